/*
 * Inflates layout_organize_button and finds its add-pages and organize buttons by id. If either is
 * missing, inflate throws a NullPointerException naming it; otherwise it returns a binding with
 * the root and both buttons.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tormevan.instabook.R;

import androidx.viewbinding.ViewBindings;

/**
 * Provides the buttons inside layout_organize_button.
 */
public final class OrganizeButtonBinding {

	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton addPagesButton;

	@NonNull
	public final MaterialButton organizeButton;

	/**
	 * b1 becomes addPagesButton and b2 organizeButton; inflate passes them in that order.
	 */
	public OrganizeButtonBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton b1, @NonNull MaterialButton b2, int variant) {

		this.root = rootView;
		this.addPagesButton = b1;
		this.organizeButton = b2;
	}

	@NonNull
	public static OrganizeButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.view.ViewGroup parent) {
		int id;
		// Inflated unattached: parent only supplies layout parameters, and the caller adds the
		// view itself.
		View rootView = inflater.inflate(R.layout.layout_organize_button, parent, false);

		// The id is assigned inside the call so the error branch can name the view that was looked
		// up.
		MaterialButton addPagesButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.btnAddPages);
		if (addPagesButton == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// Checked only after the first button was found, so with both absent the message names
		// btnAddPages.
		MaterialButton organizeButton = (MaterialButton) ViewBindings.findChildViewById(rootView, id = R.id.btnOrganizeBook);
		if (organizeButton == null) {
			String missingId = rootView.getResources().getResourceName(id);
			throw new NullPointerException("Missing required view with ID: ".concat(missingId));
		}

		// The root is cast to ConstraintLayout; a different root type throws ClassCastException.
		return new OrganizeButtonBinding((ConstraintLayout) rootView, addPagesButton, organizeButton, 0);
	}

}
