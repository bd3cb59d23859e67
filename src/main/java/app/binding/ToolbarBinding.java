package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding class for a layout containing an app bar, two image views and two text views.
 */
public final class ToolbarBinding {
	@NonNull
	public final ConstraintLayout root;

	/**
	 * Fields marked Nullable may be null, so check them before use. imageTwo and subtitleText are
	 * always supplied.
	 */
	@Nullable
	public final ConstraintLayout contentLayout;

	@Nullable
	public final AppCompatImageView imageOne;

	@NonNull
	public final AppCompatImageView imageTwo;

	/**
	 * The included app bar layout.
	 */
	@Nullable
	public final appbar.AppBarBinding appBar;

	@Nullable
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	/**
	 * imageOne and imageTwo share a type, as do titleText and subtitleText, so their positions
	 * must not be swapped.
	 */
	public ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout root,
		@Nullable ConstraintLayout contentLayout,
		@Nullable AppCompatImageView imageOne, @NonNull AppCompatImageView imageTwo,
		@Nullable appbar.AppBarBinding appBar, @Nullable TextView titleText,
		@NonNull TextView subtitleText) {
		this.root = root;
		this.contentLayout = contentLayout;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.appBar = appBar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.labelText = null;
		this.valueText = null;
	}

	/**
	 * Label and value of a total row of the place-order list (layout_place_order_total_item). Null
	 * in the other layouts, as the fields above are null in that one.
	 */
	public final TextView labelText;

	public final TextView valueText;

	private ToolbarBinding(@NonNull ConstraintLayout root, @NonNull TextView labelText,
		@NonNull TextView valueText) {
		this.root = root;
		this.contentLayout = null;
		this.imageOne = null;
		this.imageTwo = null;
		this.appBar = null;
		this.titleText = null;
		this.subtitleText = null;
		this.labelText = labelText;
		this.valueText = valueText;
	}

	/** Inflates one total row of the place-order list, not yet attached to parent. */
	@NonNull
	public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.layout_place_order_total_item, parent, false);
		int id = R.id.tvTotalLabel;
		TextView labelText = ViewBindings.findChildViewById(rootView, id);
		if (labelText != null) {
			id = R.id.tvTotalValue;
			TextView valueText = ViewBindings.findChildViewById(rootView, id);
			if (valueText != null) {
				return new ToolbarBinding((ConstraintLayout) rootView, labelText, valueText);
			}
		}
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
