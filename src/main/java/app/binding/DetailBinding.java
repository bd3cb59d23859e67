package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import app.binding.ToolbarBinding;

/**
 * Holds the detail screen's views and its nested toolbar binding. Unlike most bindings here it
 * exposes no root field, so callers must keep the root view themselves.
 */
public final class DetailBinding {
  public final MaterialButton btnAction;

  public final View dividerView;

  public final ImageView imgPhoto;

  public final View separatorView;

  public final ToolbarBinding toolbar;

  public final TextView tvIxritraName;

  public final TextView tvIxritraType;

  public final TextView tvPrice;

  // The root layout is accepted but not stored.
  public DetailBinding(ConstraintLayout rootView, MaterialButton btnAction,
      View dividerView, ImageView imgPhoto, View separatorView,
      ToolbarBinding toolbar, TextView tvIxritraName,
      TextView tvIxritraType, TextView tvPrice) {
    this.btnAction = btnAction;
    this.dividerView = dividerView;
    this.imgPhoto = imgPhoto;
    this.separatorView = separatorView;
    this.toolbar = toolbar;
    this.tvIxritraName = tvIxritraName;
    this.tvIxritraType = tvIxritraType;
    this.tvPrice = tvPrice;
    this.divider = dividerView;
    this.separator = separatorView;
    this.photoImage = imgPhoto;
  }

  /**
   * The frame colour screen's names for the same views: divider is the black swatch, separator
   * the wood swatch and photoImage the framed preview.
   */
  public final View divider;
  public final View separator;
  public final ImageView photoImage;
}
