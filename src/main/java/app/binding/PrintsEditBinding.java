/*
 * Holds the fifteen views of the prints edit screen, which the caller finds and passes in, since
 * this class has no inflate or bind step of its own. The constructor stores each reference once,
 * and the fields are final, so one instance always points at the same views. getRoot satisfies
 * ViewBinding with root. getProgressOverlay and getRootLay hand out llLoaderLay and rootLayout to
 * code that asks for them by those names.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for activity_prints_edit. The root is also kept as rootLayout.
 */
public final class PrintsEditBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnDone;

	@NonNull
	public final ConstraintLayout clEditItem;

	@NonNull
	public final AppCompatImageView imgEditItem;

	@NonNull
	public final LinearLayout llCropLay;

	@NonNull
	public final RelativeLayout llLoaderLay;

	@NonNull
	public final LinearLayout llResetLay;

	@NonNull
	public final LinearLayout llRotateLay;

	@NonNull
	public final LinearLayout llTextLay;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final TextView tvCrop;

	@NonNull
	public final AppCompatTextView tvEditInfo;

	@NonNull
	public final TextView tvPrintsTitle;

	@NonNull
	public final TextView tvReset;

	@NonNull
	public final TextView tvRotate;

	public PrintsEditBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnDone,
		@NonNull ConstraintLayout clEditItem, @NonNull AppCompatImageView imgEditItem,
		@NonNull LinearLayout llCropLay, @NonNull RelativeLayout llLoaderLay,
		@NonNull LinearLayout llResetLay, @NonNull LinearLayout llRotateLay,
		@NonNull LinearLayout llTextLay, @NonNull ConstraintLayout rootLayout, @NonNull TextView tvCrop,
		@NonNull AppCompatTextView tvEditInfo, @NonNull TextView tvPrintsTitle,
		@NonNull TextView tvReset, @NonNull TextView tvRotate) {
		this.root = root;
		this.btnDone = btnDone;
		this.clEditItem = clEditItem;
		this.imgEditItem = imgEditItem;
		this.llCropLay = llCropLay;
		this.llLoaderLay = llLoaderLay;
		this.llResetLay = llResetLay;
		this.llRotateLay = llRotateLay;
		this.llTextLay = llTextLay;
		this.rootLayout = rootLayout;
		this.tvCrop = tvCrop;
		this.tvEditInfo = tvEditInfo;
		this.tvPrintsTitle = tvPrintsTitle;
		this.tvReset = tvReset;
		this.tvRotate = tvRotate;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// Returns root, the view given first, and not rootLayout; the two are the same view only
		// if the caller passes the same object twice.
		return root;
	}

	/** The loader overlay, under the name the save job reads. */
	@NonNull
	public RelativeLayout getProgressOverlay() {
		return llLoaderLay;
	}

	/** The whole screen, under the name the save job reads. */
	@NonNull
	public ConstraintLayout getRootLay() {
		return rootLayout;
	}
}
