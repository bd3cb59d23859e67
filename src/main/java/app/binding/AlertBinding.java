/*
 * Holds the root, OK button and message view of the photo-selection alert, all supplied by the
 * caller; it does no lookup of its own, and getRoot returns the LinearLayout passed in.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * Binding for layout_photoselection_alert.
 */
public final class AlertBinding implements ViewBinding {
	@NonNull
	public final LinearLayout root;

	@NonNull
	public final MaterialButton btnOk;

	@NonNull
	public final TextView tvAlertMessage;

	public AlertBinding(@NonNull LinearLayout root, @NonNull MaterialButton btnOk,
		@NonNull TextView tvAlertMessage) {
		this.root = root;
		this.btnOk = btnOk;
		this.tvAlertMessage = tvAlertMessage;
	}

	@Override
	@NonNull
	public LinearLayout getRoot() {
		return root;
	}
}
