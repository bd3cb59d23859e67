package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.FriendsCoverBinding;
import app.binding.ToolbarBinding;

// Holds either a cover and toolbar binding pair or an image and text view pair.
public final class HolderBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout root;

  /**
   * Typed as Object because the two constructors store different types here. Callers must know or
   * check the type before casting.
   */
  public final Object imgIxritraCover;

  public final Object tvIxritraName;

  /**
   * Cover-and-toolbar form. The other constructor stores an image view and a text view in the same
   * two fields.
   */
  public HolderBinding(ConstraintLayout rootView, ConstraintLayout root,
      FriendsCoverBinding imgIxritraCover, ToolbarBinding tvIxritraName) {
    this.rootView = rootView;
    this.root = root;
    this.imgIxritraCover = imgIxritraCover;
    this.tvIxritraName = tvIxritraName;
    this.primary = imgIxritraCover;
    this.secondary = tvIxritraName;
  }

  public HolderBinding(ConstraintLayout rootView, ConstraintLayout root,
      AppCompatImageView imgIxritraCover, TextView tvIxritraName) {
    this.rootView = rootView;
    this.root = root;
    this.imgIxritraCover = imgIxritraCover;
    this.tvIxritraName = tvIxritraName;
    this.primary = imgIxritraCover;
    this.secondary = tvIxritraName;
  }

  /**
   * The photo (or cover binding) and the title (or toolbar binding) again under the names the
   * adapters read.
   */
  public Object primary;

  public Object secondary;
}
