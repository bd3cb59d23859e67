package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One binding class for the wedding cover (kind 1: imgWedding, rootCoverLay, tvWedding,
 * tvWeddingTitle) and the you and me edit item (kind 2: imgYouMe, rlYouMeLay, spacer,
 * tvYouMeTitle). The first view is the photo and the fourth the title.
 */
public final class WeddingBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final View imageView;

	@NonNull
	public final View second;

	@NonNull
	public final View third;

	@NonNull
	public final View titleView;

	@NonNull
	public final View titleText;

	public WeddingBinding(@NonNull ConstraintLayout root, @NonNull View imageView,
		@NonNull View second, @NonNull View third, @NonNull View titleView, int kind) {
		this.root = root;
		this.imageView = imageView;
		this.second = second;
		this.third = third;
		this.titleView = titleView;
		this.titleText = titleView;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
