/*
 * Callback for entered text; AddTextDialogFragment casts its host context to this type.
 */
package app.imageedit.save;

public interface AddTextListener {
    void onTextEntered(String str);
}
