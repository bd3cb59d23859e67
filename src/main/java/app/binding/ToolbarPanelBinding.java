/*
 * Groups four material buttons, four image views and a nested toolbar binding passed by the
 * caller, storing each in a final field; there is no inflation or lookup, so the caller must
 * already have found every view.
 */
package app.binding;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.binding.ToolbarBinding;

public final class ToolbarPanelBinding {
  public final MaterialButton btnOne;

  public final MaterialButton btnTwo;

  public final MaterialButton butten3;

  public final MaterialButton btnOne4;

  public final AppCompatImageView imgOne;

  public final AppCompatImageView imgTwo;

  public final AppCompatImageView imgThree;

  public final AppCompatImageView imgOne4;

  /**
   * iconLay is a binding, not a view, so its own child views are reached through the
   * ToolbarBinding it holds.
   */
  public final ToolbarBinding iconLay;

  // The root layout is accepted but not stored.
  public ToolbarPanelBinding(ConstraintLayout rootView, MaterialButton btnOne,
      MaterialButton btnTwo, MaterialButton butten3,
      MaterialButton btnOne4, AppCompatImageView imgOne,
      AppCompatImageView imgTwo, AppCompatImageView imgThree,
      AppCompatImageView imgOne4, ToolbarBinding iconLay) {
    this.btnOne = btnOne;
    this.btnTwo = btnTwo;
    this.butten3 = butten3;
    this.btnOne4 = btnOne4;
    this.imgOne = imgOne;
    this.imgTwo = imgTwo;
    this.imgThree = imgThree;
    this.imgOne4 = imgOne4;
    this.iconLay = iconLay;
  }
}
