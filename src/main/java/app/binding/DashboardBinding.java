package app.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

/**
 * Binding class for a screen layout containing panels, a list, two buttons,
 * a page bar and an app bar.
 */
public final class DashboardBinding {

	/**
	 * Every field is required and final. The binding only stores references and never looks views
	 * up.
	 */
	@NonNull
	public final ConstraintLayout headerLayout;

	@NonNull
	public final MaterialButton firstButton;

	@NonNull
	public final MaterialButton secondButton;

	@NonNull
	public final ImageView leftImage;

	/**
	 * PageBar is used without an import, so it resolves from this package.
	 */
	@NonNull
	public final PageBar pageBar;

	@NonNull
	public final ConstraintLayout contentLayout;

	@NonNull
	public final ImageView rightImage;

	@NonNull
	public final LinearLayout sectionOne;

	@NonNull
	public final LinearLayout sectionTwo;

	@NonNull
	public final LinearLayout sectionThree;

	@NonNull
	public final RelativeLayout panelLayout;

	@NonNull
	public final LinearLayout sectionFour;

	@NonNull
	public final LinearLayout sectionFive;

	@NonNull
	public final RecyclerView recyclerView;

	/**
	 * The app bar is held as its own binding, so its views are reached through toolbar.
	 */
	@NonNull
	public final appbar.AppBarBinding toolbar;

	@NonNull
	public final TextView titleText;

	@NonNull
	public final TextView subtitleText;

	@NonNull
	public final TextView captionText;

	@NonNull
	public final TextView footerText;

	@NonNull
	public final TextView counterText;

	/**
	 * Parameter order differs from field order. sectionThree and sectionFour come before
	 * panelLayout, sectionTwo follows it, and the parameter named sectionSix fills sectionFive.
	 * Many arguments share LinearLayout or TextView types, so a misplaced one compiles silently.
	 */
	public DashboardBinding(
		@NonNull ConstraintLayout rootView,
		@NonNull MaterialButton buttonFirst,
		@NonNull MaterialButton buttonSecond,
		@NonNull ConstraintLayout headerLayout,
		@NonNull ConstraintLayout contentLayout,
		@NonNull ImageView leftImage,
		@NonNull ImageView rightImage,
		@NonNull PageBar pageBar,
		@NonNull LinearLayout sectionOne,
		@NonNull LinearLayout sectionThree,
		@NonNull LinearLayout sectionFour,
		@NonNull RelativeLayout panelLayout,
		@NonNull LinearLayout sectionTwo,
		@NonNull LinearLayout sectionSix,
		@NonNull RecyclerView recyclerView,
		@NonNull appbar.AppBarBinding toolbar,
		@NonNull TextView titleText,
		@NonNull TextView subtitleText,
		@NonNull TextView captionText,
		@NonNull TextView footerText,
		@NonNull TextView counterText) {

		this.firstButton = buttonFirst;
		this.secondButton = buttonSecond;
		this.headerLayout = headerLayout;
		this.contentLayout = contentLayout;
		this.leftImage = leftImage;
		this.rightImage = rightImage;
		this.pageBar = pageBar;
		this.sectionOne = sectionOne;
		this.sectionTwo = sectionTwo;
		this.sectionThree = sectionThree;
		this.panelLayout = panelLayout;
		this.sectionFour = sectionFour;
		this.sectionFive = sectionSix;
		this.recyclerView = recyclerView;
		this.toolbar = toolbar;
		this.titleText = titleText;
		this.subtitleText = subtitleText;
		this.captionText = captionText;
		this.footerText = footerText;
		this.counterText = counterText;
	}

}
