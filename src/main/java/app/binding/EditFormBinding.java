package app.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Binding class for an edit form layout with three text inputs, layout containers,
 * a save button and an app bar.
 */
public final class EditFormBinding {

	/**
	 * All fields are required and final. The included toolbar and cover layouts are stored as
	 * binding objects, so their views are reached through those, not directly.
	 */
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

	@NonNull
	public final cover.FriendsCoverBinding navigationView;

	/**
	 * Scrollable container holding form content.
	 */
	@NonNull
	public final NestedScrollView scrollView;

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

	@NonNull
	public final appbar.AppBarBinding toolbar;

	/**
	 * The three inputs share a type, and so do their three wrapping layouts. The order title,
	 * description, date must match in both groups, or the wrong field binds silently.
	 */
	public EditFormBinding(@NonNull ConstraintLayout root,
				@NonNull MaterialButton saveButton,
				@NonNull ConstraintLayout formLayout,
				@NonNull TextInputEditText titleInput,
				@NonNull TextInputEditText descriptionInput,
				@NonNull TextInputEditText dateInput,
				@NonNull cover.FriendsCoverBinding navigationView,
				@NonNull NestedScrollView scrollView,
				@NonNull ConstraintLayout contentLayout,
				@NonNull TextInputLayout titleLayout,
				@NonNull TextInputLayout descriptionLayout,
				@NonNull TextInputLayout dateLayout,
				@NonNull appbar.AppBarBinding toolbar) {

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
	}
}
