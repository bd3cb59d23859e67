/*
 * Binds an included tips overlay. bind collects four tip rows, each with an icon text and a
 * description text, plus a picture, a title, a LinearLayout row and a button. The constructor
 * unpacks the per-row arrays into numbered fields. root, clIntroLay, tipsPanel and container are
 * four names for one ConstraintLayout. Lookups run row by row, then the picture, title, extra row
 * and button, and the first missing ID ends binding with a NullPointerException naming it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding for the included tips overlay (layout_intro) under the names the preview screen uses:
 * the overlay root (also clIntroLay, tipsPanel and container), its picture and title, the four
 * tip rows with their icon and text, the do-not-show row (extraView) and the OK button
 * (actionButton).
 */
public final class PageBar implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final ConstraintLayout clIntroLay;

	@NonNull
	public final ConstraintLayout tipsPanel;

	@NonNull
	public final ConstraintLayout container;

	@NonNull
	public final AppCompatImageView categoryIcon;

	@NonNull
	public final TextView categoryTitle;

	@NonNull
	public final LinearLayout tipRow1;

	@NonNull
	public final LinearLayout tipRow2;

	@NonNull
	public final LinearLayout tipRow3;

	@NonNull
	public final LinearLayout tipRow4;

	@NonNull
	public final TextView tipIcon1;

	@NonNull
	public final TextView tipIcon2;

	@NonNull
	public final TextView tipIcon3;

	@NonNull
	public final TextView tipIcon4;

	@NonNull
	public final TextView tipText1;

	@NonNull
	public final TextView tipText2;

	@NonNull
	public final TextView tipText3;

	@NonNull
	public final TextView tipText4;

	@NonNull
	public final LinearLayout extraView;

	@NonNull
	public final TextView actionButton;

	/**
	 * Each array must have at least four entries. Index 0 to 3 map to fields 1 to 4, a shorter
	 * array throws ArrayIndexOutOfBoundsException, and entries past index 3 are ignored.
	 */
	public PageBar(@NonNull ConstraintLayout root, @NonNull AppCompatImageView categoryIcon,
		@NonNull TextView categoryTitle, @NonNull LinearLayout[] tipRows,
		@NonNull TextView[] tipIcons, @NonNull TextView[] tipTexts,
		@NonNull LinearLayout extraView, @NonNull TextView actionButton) {
		this.root = root;
		// All four root names are set to the same object, so visibility changed through any of
		// them affects the whole overlay.
		this.clIntroLay = root;
		this.tipsPanel = root;
		this.container = root;
		this.categoryIcon = categoryIcon;
		this.categoryTitle = categoryTitle;
		// Index i fills field i plus 1. For example, tipRows[2] becomes tipRow3.
		this.tipRow1 = tipRows[0];
		this.tipRow2 = tipRows[1];
		this.tipRow3 = tipRows[2];
		this.tipRow4 = tipRows[3];
		this.tipIcon1 = tipIcons[0];
		this.tipIcon2 = tipIcons[1];
		this.tipIcon3 = tipIcons[2];
		this.tipIcon4 = tipIcons[3];
		this.tipText1 = tipTexts[0];
		this.tipText2 = tipTexts[1];
		this.tipText3 = tipTexts[2];
		this.tipText4 = tipTexts[3];
		this.extraView = extraView;
		this.actionButton = actionButton;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	@NonNull
	public static PageBar bind(@NonNull View rootView) {
		// These three arrays are parallel: index i holds the row, icon and text IDs of tip i plus
		// 1. They must stay aligned and at least as long as the loop bound of 4.
		int[] rowIds = {R.id.textLay1, R.id.textLay2, R.id.textLay3, R.id.textLay4};
		int[] iconIds = {R.id.tvIntroEmoji1, R.id.tvIntroEmoji2, R.id.tvIntroEmoji3, R.id.tvIntroEmoji4};
		int[] textIds = {R.id.tvIntroInfo1, R.id.tvIntroInfo2, R.id.tvIntroInfo3, R.id.tvIntroInfo4};
		// Sized 4 to match the loop bound and the four indexes the constructor reads.
		LinearLayout[] rows = new LinearLayout[4];
		TextView[] icons = new TextView[4];
		TextView[] texts = new TextView[4];
		int id;
		missingId: {
			// Within each row the order is row, icon, then text. For example, if the second icon
			// is absent, row 1 and the second row were found, id is R.id.tvIntroEmoji2, and that
			// name is reported.
			for (int i = 0; i < 4; i++) {
				id = rowIds[i];
				rows[i] = ViewBindings.findChildViewById(rootView, id);
				if (rows[i] == null) {
					break missingId;
				}
				id = iconIds[i];
				icons[i] = ViewBindings.findChildViewById(rootView, id);
				if (icons[i] == null) {
					break missingId;
				}
				id = textIds[i];
				texts[i] = ViewBindings.findChildViewById(rootView, id);
				if (texts[i] == null) {
					break missingId;
				}
			}
			// The picture and title are only looked up after all four rows succeed, so a missing
			// row is reported before them.
			id = R.id.imgIntro;
			AppCompatImageView categoryIcon = ViewBindings.findChildViewById(rootView, id);
			if (categoryIcon == null) {
				break missingId;
			}
			id = R.id.tvIntroTitle;
			TextView categoryTitle = ViewBindings.findChildViewById(rootView, id);
			if (categoryTitle == null) {
				break missingId;
			}
			id = R.id.llDoNotShow;
			LinearLayout extraView = ViewBindings.findChildViewById(rootView, id);
			if (extraView == null) {
				break missingId;
			}
			id = R.id.btnOk;
			TextView actionButton = ViewBindings.findChildViewById(rootView, id);
			if (actionButton == null) {
				break missingId;
			}
			// The cast assumes the overlay root is a ConstraintLayout.
			return new PageBar((ConstraintLayout) rootView, categoryIcon, categoryTitle, rows, icons,
				texts, extraView, actionButton);
		}
		// Reached only by a break, with id still holding the ID that failed.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
