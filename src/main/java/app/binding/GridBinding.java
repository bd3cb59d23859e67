/*
 * Holds a root, five images and an included FriendsCoverBinding. imageOne, imageThree, imageFour
 * and footer are nullable, so callers check them before use, while imageTwo and imageFive are
 * always given.
 */
package app.binding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding for a grid layout with five images and an included layout.
 */
public final class GridBinding {

	@NonNull
	public final ConstraintLayout root;

	@Nullable
	public final AppCompatImageView imageOne;

	@NonNull
	public final AppCompatImageView imageTwo;

	@Nullable
	public final AppCompatImageView imageThree;

	@Nullable
	public final AppCompatImageView imageFour;

	@NonNull
	public final AppCompatImageView imageFive;

	@Nullable
	public final cover.FriendsCoverBinding footer;

	/**
	 * Each stored field takes the argument of the same name unchanged.
	 */
	public GridBinding(@NonNull ConstraintLayout root,
		@Nullable ConstraintLayout contentLayout, @Nullable AppCompatImageView imageOne,
		@NonNull AppCompatImageView imageTwo, @Nullable AppCompatImageView imageThree,
		@Nullable AppCompatImageView imageFour, @NonNull AppCompatImageView imageFive,
		@Nullable cover.FriendsCoverBinding footer) {

		this.root = root;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.imageThree = imageThree;
		this.imageFour = imageFour;
		this.imageFive = imageFive;
		this.footer = footer;
	}
}
