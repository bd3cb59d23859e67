/*
 * Wraps a row's constraint root and its single material button; the constructor only stores what
 * it is given and points the second name at the same button.
 */
package app.binding;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ButtonRowBinding {
  public final ConstraintLayout root;

  public final MaterialButton btnAction;

  /**
   * btnAction under the name the account list reads.
   */
  public final MaterialButton actionButton;

  public ButtonRowBinding(ConstraintLayout root, MaterialButton btnAction) {
    this.root = root;
    this.btnAction = btnAction;
    this.actionButton = btnAction;
  }
}
