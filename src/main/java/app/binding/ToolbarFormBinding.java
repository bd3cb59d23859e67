/*
 * Bundles the views of a form screen: two buttons, a frame, six images, a page bar, two layouts,
 * an app bar binding and one text. Every view is handed to the constructor and stored once, and
 * nothing is inflated or looked up. imageTwo, imageFive, imageSix and titleText are marked
 * nullable, so code that reads them checks for null first.
 */
package app.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

public final class ToolbarFormBinding {

	@NonNull
	public final MaterialButton saveButton;

	@NonNull
	public final MaterialButton cancelButton;

	@NonNull
	public final FrameLayout frameLayout;

	@NonNull
	public final ConstraintLayout rootLayout;

	@NonNull
	public final AppCompatImageView imageOne;

	@Nullable
	public final AppCompatImageView imageTwo;

	@NonNull
	public final AppCompatImageView imageThree;

	@NonNull
	public final AppCompatImageView imageFour;

	@Nullable
	public final AppCompatImageView imageFive;

	@Nullable
	public final AppCompatImageView imageSix;

	@NonNull
	public final PageBar pageBar;

	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final appbar.AppBarBinding toolbar;

	@Nullable
	public final TextView titleText;

	/**
	 * The root argument is taken, but only the other views are stored; rootLayout comes from its
	 * own separate argument.
	 */
	public ToolbarFormBinding(@NonNull ConstraintLayout root,
		@NonNull MaterialButton saveButton,
		@NonNull MaterialButton cancelButton,
		@NonNull FrameLayout frameLayout,
		@NonNull ConstraintLayout rootLayout,
		@NonNull AppCompatImageView imageOne,
		@Nullable AppCompatImageView imageTwo,
		@NonNull AppCompatImageView imageThree,
		@Nullable AppCompatImageView imageFour,
		@Nullable AppCompatImageView imageFive,
		@Nullable AppCompatImageView imageSix,
		@NonNull PageBar pageBar,
		@NonNull ConstraintLayout headerLayout,
		@NonNull ConstraintLayout contentLayout,
		@NonNull appbar.AppBarBinding toolbar,
		@NonNull TextView radioText) {

		this.saveButton = saveButton;
		this.cancelButton = cancelButton;
		this.frameLayout = frameLayout;
		this.rootLayout = rootLayout;
		this.imageOne = imageOne;
		this.imageTwo = imageTwo;
		this.imageThree = imageThree;
		this.imageFour = imageFour;
		this.imageFive = imageFive;
		this.imageSix = imageSix;
		this.pageBar = pageBar;
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.toolbar = toolbar;
		// The radioText argument is the one stored as titleText.
		this.titleText = radioText;
	}
}
