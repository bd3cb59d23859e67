/*
 * Keeps two text views passed in by the caller; the binding does no lookup, so it cannot check
 * that either view exists.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class PairTextBinding {
  public final TextView firstText;

  public final TextView secondText;

  // The root layout is accepted but not stored.
  public PairTextBinding(ConstraintLayout rootView, TextView firstText,
      TextView secondText) {
    this.firstText = firstText;
    this.secondText = secondText;
  }
}
