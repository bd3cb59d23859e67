package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One binding class for the photo book cover (layout_ixritra_cover: imgCoverPhoto, rootCoverLay,
 * tvCoverTitle, tvCoverTitleVertical) and the floral pattern cover
 * (layout_ixritra_floral_pattern_cover: imgFloralPatternPhoto, imgFloralPatternTemplate,
 * rootCoverLay, tvFloralPatternCoverTitle). The first view is the picture and the last a title.
 */
public final class IxriTraItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final AppCompatImageView imageView;

	@NonNull
	public final View second;

	@NonNull
	public final View third;

	@NonNull
	public final TextView titleText;

	public IxriTraItemBinding(@NonNull ConstraintLayout root, @NonNull AppCompatImageView imageView,
		@NonNull View second, @NonNull View third, @NonNull TextView titleText) {
		this.root = root;
		this.imageView = imageView;
		this.second = second;
		this.third = third;
		this.titleText = titleText;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
