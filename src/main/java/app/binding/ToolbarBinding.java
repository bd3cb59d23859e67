package app.binding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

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
	}
}
