package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

/**
 * One binding class for several layouts that each hold three views under a ConstraintLayout root:
 * the crop info dialog (kind 1), the price info dialog (kind 2), the forever floral and wedding
 * cover edit items (kinds 4 and 6), the sub-category row (kind 5) and the included error layout
 * (layout_error, built by bind). The three views are kept as first, second and third; the other
 * fields name the same views the way each caller reads them.
 */
public final class CoverItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final View first;

	@NonNull
	public final View second;

	@NonNull
	public final View third;

	/** First view: the dialog button, the cover photo or the see-all button. */
	@NonNull
	public final View imageView;

	@NonNull
	public final View actionView;

	@NonNull
	public final View btnSeeAll;

	/** Second view: the dialog message or the product list. */
	@NonNull
	public final View messageText;

	@NonNull
	public final View bodyView;

	@NonNull
	public final View rvProducts;

	/** Third view: the dialog title, the cover title or the row title. */
	@NonNull
	public final View titleView;

	@NonNull
	public final View titleText;

	@NonNull
	public final View headerView;

	@NonNull
	public final View tvCategoryTitle;

	/** The first view when it is a button (dialogs, sub-category row, error layout), else null. */
	public final MaterialButton button;

	/**
	 * Views of the error layout, set by bind only: the layout root, its message and its retry
	 * button, each under the names its callers use.
	 */
	public final ConstraintLayout clMain;

	public final ConstraintLayout container;

	public final ConstraintLayout content;

	public final ConstraintLayout errorLayout;

	public final ConstraintLayout clError;

	public final TextView tvError;

	public final TextView message;

	public final TextView errorText;

	public final TextView tvErrorMessage;

	public final MaterialButton tvRetry;

	public final MaterialButton retryButton;

	public final MaterialButton btnRetry;

	public CoverItemBinding(int kind, @NonNull View first, @NonNull View second,
		@NonNull View third, @NonNull ConstraintLayout root) {
		this(kind, first, second, third, root, null, null, null);
	}

	private CoverItemBinding(int kind, @NonNull View first, @NonNull View second,
		@NonNull View third, @NonNull ConstraintLayout root, @Nullable ConstraintLayout errorRoot,
		@Nullable TextView errorMessage, @Nullable MaterialButton retry) {
		this.root = root;
		this.first = first;
		this.second = second;
		this.third = third;
		this.imageView = first;
		this.actionView = first;
		this.btnSeeAll = first;
		this.messageText = second;
		this.bodyView = second;
		this.rvProducts = second;
		this.titleView = third;
		this.titleText = third;
		this.headerView = third;
		this.tvCategoryTitle = third;
		this.button = first instanceof MaterialButton ? (MaterialButton) first : null;
		this.clMain = errorRoot;
		this.container = errorRoot;
		this.content = errorRoot;
		this.errorLayout = errorRoot;
		this.clError = errorRoot;
		this.tvError = errorMessage;
		this.message = errorMessage;
		this.errorText = errorMessage;
		this.tvErrorMessage = errorMessage;
		this.tvRetry = retry;
		this.retryButton = retry;
		this.btnRetry = retry;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/**
	 * Binds an included layout_error: the root is the error layout itself, so the include's id is
	 * not looked up.
	 */
	@NonNull
	public static CoverItemBinding bind(@NonNull View rootView) {
		int id = R.id.btnRetry;
		MaterialButton btnRetry = ViewBindings.findChildViewById(rootView, id);
		if (btnRetry != null) {
			id = R.id.tvErrorMessage;
			TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
			if (tvErrorMessage != null) {
				ConstraintLayout root = (ConstraintLayout) rootView;
				return new CoverItemBinding(3, btnRetry, tvErrorMessage, root, root, root,
					tvErrorMessage, btnRetry);
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
