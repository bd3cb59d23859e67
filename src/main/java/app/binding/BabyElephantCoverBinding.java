package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.R;

import androidx.viewbinding.ViewBindings;

/**
 * BabyElephantCoverBinding is a custom View Binding class for a photo book cover layout
 * featuring a baby elephant image with background and caption text.
 */
public final class BabyElephantCoverBinding {

	/**
	 * The root view of the layout.
	 */
	@NonNull
	public final ConstraintLayout root;

	/**
	 * The baby elephant image view.
	 */
	@NonNull
	public final AppCompatImageView elephantImage;

	/**
	 * The background image behind the baby elephant.
	 */
	@NonNull
	public final AppCompatImageView elephantBackground;

	/**
	 * Layout container for the baby elephant views.
	 */
	@NonNull
	public final RelativeLayout elephantLayout;

	/**
	 * TextView displaying text associated with the baby elephant.
	 */
	@NonNull
	public final TextView elephantText;

	public BabyElephantCoverBinding(
		@NonNull ConstraintLayout rootView,
		@NonNull AppCompatImageView imgBabyElephant,
		@NonNull AppCompatImageView imgBabyElephantBg,
		@NonNull RelativeLayout rlBabyElephantLay,
		@NonNull TextView tvBabyElephant
	) {
		this.root = rootView;
		this.elephantImage = imgBabyElephant;
		this.elephantBackground = imgBabyElephantBg;
		this.elephantLayout = rlBabyElephantLay;
		this.elephantText = tvBabyElephant;
		this.elephantPhoto = imgBabyElephantBg;
	}

	/**
	 * Inflates the layout and binds the views.
	 *
	 * @param inflater LayoutInflater used to inflate the XML.
	 * @param parent   Optional parent used for the layout parameters; the layout is not attached to it.
	 * @return A fully bound BabyElephantCoverBinding instance.
	 * @throws NullPointerException if a required view ID is missing.
	 */
	@NonNull
	public static BabyElephantCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent) {
		// attachToRoot is false, so the view stays detached and parent only supplies layout
		// parameters, as RecyclerView needs for item views.
		View rootView = inflater.inflate(R.layout.layout_ixritra_baby_elephant_cover, parent, false);

		// id is reassigned at each lookup so a failure reports the ID just searched.
		int id;

		// Casting null succeeds, so a missing view reaches the null check. A view of a different
		// type throws ClassCastException here instead.
		AppCompatImageView imgBabyElephant = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.imgBabyElephant);
		if (imgBabyElephant == null) throw missingId(rootView, id);

		AppCompatImageView imgBabyElephantBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id = R.id.imgBabyElephantBg);
		if (imgBabyElephantBg == null) throw missingId(rootView, id);

		RelativeLayout rlBabyElephantLay = (RelativeLayout) ViewBindings.findChildViewById(rootView, id = R.id.rlBabyElephantLay);
		if (rlBabyElephantLay == null) throw missingId(rootView, id);

		// Not stored in binding, just validated
		CardView rootCoverLay = (CardView) ViewBindings.findChildViewById(rootView, id = R.id.rootCoverLay);
		// A missing card still aborts inflation.
		if (rootCoverLay == null) throw missingId(rootView, id);

		// Lookups run in a fixed order, so the exception names only the first missing ID, not all
		// of them.
		TextView tvBabyElephant = (TextView) ViewBindings.findChildViewById(rootView, id = R.id.tvBabyElephant);
		if (tvBabyElephant == null) throw missingId(rootView, id);

		return new BabyElephantCoverBinding(
			(ConstraintLayout) rootView,
			imgBabyElephant,
			imgBabyElephantBg,
			rlBabyElephantLay,
			tvBabyElephant
		);
	}

	/**
	 * Creates a descriptive NullPointerException for a missing view ID.
	 *
	 * @param view Root view (used for resource name lookup)
	 * @param id   Resource ID that was not found
	 * @return NullPointerException to throw
	 */
	private static NullPointerException missingId(View view, int id) {
		// This returns the exception rather than throwing it, so each caller writes throw and the
		// compiler sees that path end. getResourceName yields the full package:type/entry name for
		// the message.
		String missingId = view.getResources().getResourceName(id);
		return new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	/**
	 * The photo in the bordered frame (imgBabyElephantBg) under the name the adapters read.
	 */
	public AppCompatImageView elephantPhoto;
}
