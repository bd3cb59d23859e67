/*
 * Binds the change-password screen. bind checks eleven views in a fixed order, wraps the loader
 * and the toolbar in their own bindings and builds one object. The constructor stores each view
 * under a generic name and again under the name the screen uses, so pairs such as titleInput and
 * currentPasswordInput, or toolbar and toolbarLay, are the same object. A missing view makes bind
 * throw a NullPointerException that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.tormevan.instabook.R;

/**
 * Binding class for an edit form layout with three text inputs, layout containers,
 * a save button and an app bar.
 */
public final class EditFormBinding {

	@NonNull
	public final MaterialButton saveButton;

	@NonNull
	public final ConstraintLayout formLayout;

	@NonNull
	public final TextInputEditText titleInput;

	@NonNull
	public final TextInputEditText descriptionInput;

	@NonNull
	public final TextInputEditText dateInput;

	/**
	 * The loader view wrapped by FriendsCoverBinding.bind.
	 */
	@NonNull
	public final FriendsCoverBinding navigationView;

	/**
	 * Scrollable container holding form content.
	 */
	@NonNull
	public final NestedScrollView scrollView;

	/**
	 * bind passes clMainLay here too, so contentLayout and formLayout are the same view.
	 */
	@NonNull
	public final ConstraintLayout contentLayout;

	/**
	 * Layout wrapping the title input field.
	 */
	@NonNull
	public final TextInputLayout titleLayout;

	/**
	 * Layout wrapping the description input field.
	 */
	@NonNull
	public final TextInputLayout descriptionLayout;

	/**
	 * Layout wrapping the date input field.
	 */
	@NonNull
	public final TextInputLayout dateLayout;

	/**
	 * Same object as toolbarLay.
	 */
	@NonNull
	public final LayoutToolbarBinding toolbar;

	/**
	 * The names the change-password screen and its observers use: the root layout, the three
	 * password inputs (current, new, confirmation = title, description, date) and the toolbar.
	 */
	@NonNull
	public final ConstraintLayout root;

	/**
	 * Same view as root; both take the root argument.
	 */
	@NonNull
	public final ConstraintLayout rootLay;

	/**
	 * Same object as titleInput; likewise newPasswordInput is descriptionInput and
	 * confirmPasswordInput is dateInput.
	 */
	@NonNull
	public final TextInputEditText currentPasswordInput;

	@NonNull
	public final TextInputEditText newPasswordInput;

	@NonNull
	public final TextInputEditText confirmPasswordInput;

	@NonNull
	public final LayoutToolbarBinding toolbarLay;

	public EditFormBinding(@NonNull ConstraintLayout root,
				@NonNull MaterialButton saveButton,
				@NonNull ConstraintLayout formLayout,
				@NonNull TextInputEditText titleInput,
				@NonNull TextInputEditText descriptionInput,
				@NonNull TextInputEditText dateInput,
				@NonNull FriendsCoverBinding navigationView,
				@NonNull NestedScrollView scrollView,
				@NonNull ConstraintLayout contentLayout,
				@NonNull TextInputLayout titleLayout,
				@NonNull TextInputLayout descriptionLayout,
				@NonNull TextInputLayout dateLayout,
				@NonNull LayoutToolbarBinding toolbar) {

		this.saveButton = saveButton;
		this.formLayout = formLayout;
		this.titleInput = titleInput;
		this.descriptionInput = descriptionInput;
		this.dateInput = dateInput;
		this.navigationView = navigationView;
		this.scrollView = scrollView;
		this.contentLayout = contentLayout;
		this.titleLayout = titleLayout;
		this.descriptionLayout = descriptionLayout;
		this.dateLayout = dateLayout;
		this.toolbar = toolbar;
		// The aliases are set from the same arguments as the generic fields, so each pair always
		// names one object.
		this.root = root;
		this.rootLay = root;
		this.currentPasswordInput = titleInput;
		this.newPasswordInput = descriptionInput;
		this.confirmPasswordInput = dateInput;
		this.toolbarLay = toolbar;
	}

	/**
	 * Inflates with no parent and unattached, then binds.
	 */
	@NonNull
	public static EditFormBinding inflate(@NonNull LayoutInflater inflater) {
		return bind(inflater.inflate(R.layout.activity_change_password, null, false));
	}

	/** Binds activity_change_password; the exception names the first view that is missing. */
	@NonNull
	public static EditFormBinding bind(@NonNull View rootView) {
		// id is set before each lookup, so at a break it holds the id that failed.
		int id;
		// A break leaves the labelled block and runs the throw below; the return inside the block
		// is the only way out when every view is found.
		missingId: {
			id = R.id.btnSave;
			// The order of the checks decides the message: with both btnSave and clMainLay absent,
			// the message names btnSave.
			MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
			if (btnSave == null) {
				break missingId;
			}
			id = R.id.clMainLay;
			ConstraintLayout clMainLay = ViewBindings.findChildViewById(rootView, id);
			if (clMainLay == null) {
				break missingId;
			}
			id = R.id.etCurrentPassword;
			TextInputEditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
			if (etCurrentPassword == null) {
				break missingId;
			}
			id = R.id.etNewPassword;
			TextInputEditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
			if (etNewPassword == null) {
				break missingId;
			}
			id = R.id.etConfirmPassword;
			TextInputEditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
			if (etConfirmPassword == null) {
				break missingId;
			}
			// Checked only for presence as a plain View; its contents are bound by
			// FriendsCoverBinding.bind in the constructor call.
			id = R.id.loader;
			View loader = ViewBindings.findChildViewById(rootView, id);
			if (loader == null) {
				break missingId;
			}
			id = R.id.nestedScrollView;
			NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
			if (nestedScrollView == null) {
				break missingId;
			}
			id = R.id.tl_current_password;
			TextInputLayout tlCurrentPassword = ViewBindings.findChildViewById(rootView, id);
			if (tlCurrentPassword == null) {
				break missingId;
			}
			id = R.id.tl_new_password;
			TextInputLayout tlNewPassword = ViewBindings.findChildViewById(rootView, id);
			if (tlNewPassword == null) {
				break missingId;
			}
			id = R.id.tl_confirm_password;
			TextInputLayout tlConfirmPassword = ViewBindings.findChildViewById(rootView, id);
			if (tlConfirmPassword == null) {
				break missingId;
			}
			// Same pattern as the loader: the included root is found here and bound with
			// LayoutToolbarBinding.bind.
			id = R.id.toolbarLay;
			View toolbarLay = ViewBindings.findChildViewById(rootView, id);
			if (toolbarLay == null) {
				break missingId;
			}
			// rootView is cast to ConstraintLayout, so a layout whose root is another type throws
			// ClassCastException here; clMainLay is passed twice, as formLayout and as
			// contentLayout.
			return new EditFormBinding((ConstraintLayout) rootView, btnSave, clMainLay, etCurrentPassword,
				etNewPassword, etConfirmPassword, FriendsCoverBinding.bind(loader), nestedScrollView, clMainLay,
				tlCurrentPassword, tlNewPassword, tlConfirmPassword, LayoutToolbarBinding.bind(toolbarLay));
		}
		// getResourceName gives the full resource name of the failed id for the message.
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
