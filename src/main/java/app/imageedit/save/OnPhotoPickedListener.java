/*
 * Callback receiving the string of a photo chosen from a list.
 */
package app.imageedit.save;

public interface OnPhotoPickedListener {
    void onPhotoSelected(String str);
}
