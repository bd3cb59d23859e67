package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tormevan.instabook.R;

/**
 * Binding for the one-line hint row of the preview lists (layout_edit_album_item): "tap an album
 * page to edit it" in the album preview, "edit photo" under each print.
 */
public final class EditAlbumItemBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final TextView tvEditAlbum;

	public EditAlbumItemBinding(@NonNull ConstraintLayout root, @NonNull TextView tvEditAlbum) {
		this.root = root;
		this.tvEditAlbum = tvEditAlbum;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return root;
	}

	/** Inflates without attaching: the list attaches the row itself. */
	@NonNull
	public static EditAlbumItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		View rootView = inflater.inflate(R.layout.layout_edit_album_item, parent, false);
		int id = R.id.tvEditAlbum;
		TextView tvEditAlbum = ViewBindings.findChildViewById(rootView, id);
		if (tvEditAlbum == null) {
			throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
		}
		return new EditAlbumItemBinding((ConstraintLayout) rootView, tvEditAlbum);
	}
}
