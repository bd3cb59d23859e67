/*
 * Fragment that shows the cart title and the empty-cart message. onCreateView inflates
 * fragment_cart, checks that its three required views exist, and stores a PairTextBinding of the
 * root and both text views. onViewCreated, which the fragment lifecycle runs afterwards, fills
 * both texts from AppSession.appContent.
 */
package com.tormevan.instabook.ui.cart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;

import app.binding.PairTextBinding;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import app.session.AppSession;

public final class CartFragment extends Fragment {
    /**
     * Set in onCreateView and read in onViewCreated, which throws if it is still null.
     */
    private PairTextBinding binding;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container is passed for layout parameters, but attachToRoot is false because the
        // fragment manager attaches the returned root itself.
        View view = getLayoutInflater().inflate(R.layout.fragment_cart, viewGroup, false);
        // missingId follows the view being looked up, so the exception names the first absent
        // view. llEmptyCart is only checked for presence and is not kept.
        int missingId = R.id.llEmptyCart;
        if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llEmptyCart) != null) {
            missingId = R.id.tvCartTitle;
            TextView cartTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvCartTitle);
            if (cartTitle != null) {
                missingId = R.id.tvEmptyCart;
                TextView emptyCartText = (TextView) ViewBindings.findChildViewById(view, R.id.tvEmptyCart);
                if (emptyCartText != null) {
                    // The root of the layout must be a ConstraintLayout, or this cast fails.
                    ConstraintLayout root = (ConstraintLayout) view;
                    this.binding = new PairTextBinding(root, cartTitle, emptyCartText);
                    Intrinsics.checkNotNullExpressionValue(root, "binding.root");
                    return root;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        PairTextBinding pairTextBinding = this.binding;
        String emptyCartText = null;
        if (pairTextBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // When app content is not loaded, the title becomes null and shows empty. When content is
        // loaded but has no cart item, the lateinit check throws.
        AppContent appContent = AppSession.appContent;
        String cartText;
        if (appContent != null) {
            LanguageItem cart = appContent.cart;
            if (cart == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cart");
                throw null;
            }
            cartText = cart.getLocalizedText();
        } else {
            cartText = null;
        }
        pairTextBinding.firstText.setText(cartText);
        PairTextBinding pairTextBinding2 = this.binding;
        if (pairTextBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The same rule applies to the empty-cart message.
        AppContent appContent2 = AppSession.appContent;
        if (appContent2 != null) {
            LanguageItem emptyCart = appContent2.emptyCart;
            if (emptyCart == null) {
                Intrinsics.throwUninitializedPropertyAccessException("emptyCart");
                throw null;
            }
            emptyCartText = emptyCart.getLocalizedText();
        }
        pairTextBinding2.secondText.setText(emptyCartText);
    }
}
