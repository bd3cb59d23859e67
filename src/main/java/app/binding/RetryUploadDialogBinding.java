/*
 * Keeps the root and five child views of the retry-upload dialog, all handed in by the caller and
 * fixed for the instance's life, and exposes root through ViewBinding.getRoot.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for fragment_retry_upload_dialog.
 */
public final class RetryUploadDialogBinding implements ViewBinding {
	@NonNull
	public final ConstraintLayout root;

	@NonNull
	public final MaterialButton btnRetry;

	@NonNull
	public final ImageView ivRetry;

	@NonNull
	public final TextView tvCountDesc;

	@NonNull
	public final TextView tvRetry;

	@NonNull
	public final AppCompatTextView tvRetryTitle;

	/**
	 * Assigns the arguments as given, with no lookup and no null check.
	 */
	public RetryUploadDialogBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnRetry,
		@NonNull ImageView ivRetry, @NonNull TextView tvCountDesc, @NonNull TextView tvRetry,
		@NonNull AppCompatTextView tvRetryTitle) {
		this.root = root;
		this.btnRetry = btnRetry;
		this.ivRetry = ivRetry;
		this.tvCountDesc = tvCountDesc;
		this.tvRetry = tvRetry;
		this.tvRetryTitle = tvRetryTitle;
	}

	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		// The view a dialog or fragment should show.
		return root;
	}
}
