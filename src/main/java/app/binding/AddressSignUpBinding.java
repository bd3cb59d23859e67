package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * One binding class for the product detail screen (kind 3: backArrow, btnSelect,
 * rvProductDetail) and the travel cover edit item (kind 4: bgWhite, imgTravelMemories,
 * tvTravelMemoriesTitle). Each field names a position the way its caller reads it.
 */
public final class AddressSignUpBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	/** First view. */
	@NonNull
	public final View backArrow;

	/** Second view. */
	@NonNull
	public final View btnSelect;

	@NonNull
	public final View actionButton;

	@NonNull
	public final View imageView;

	/** Third view. */
	@NonNull
	public final View rvProductDetail;

	@NonNull
	public final View recyclerView;

	@NonNull
	public final View titleView;

	public AddressSignUpBinding(@NonNull ConstraintLayout root, @NonNull View first,
		@NonNull View second, @NonNull View third, int kind) {
		this.root = root;
		this.backArrow = first;
		this.btnSelect = second;
		this.actionButton = second;
		this.imageView = second;
		this.rvProductDetail = third;
		this.recyclerView = third;
		this.titleView = third;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}
}
