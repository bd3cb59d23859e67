/*
 * Inflates layout_footer unattached and keeps only its root; no child views are looked up.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.R;

import java.util.Objects;

public final class FooterBinding {

	@NonNull
	public final View root;

	public FooterBinding(@NonNull View root) {
		this.root = root;
	}

	@NonNull
	public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
		View root = inflater.inflate(R.layout.layout_footer, parent, false);

		// requireNonNull throws NullPointerException with the message rootView if the inflater
		// returned null.
		Objects.requireNonNull(root, "rootView");
		return new FooterBinding(root);
	}

}
