/*
 * Shows a list of offers in a RecyclerView, one row per Offer in the list passed in.
 * onCreateViewHolder inflates the row layout and wraps its five child views in a binding.
 * onBindViewHolder fills a row with the offer's localized name and, when the offer has a saving, a
 * ribbon and a save label built from AppSession.appContent. A click on the row goes to a
 * MultiActionClickListener holding the holder, this adapter and the offer. The adapter keeps the
 * caller's list itself, so changes to it show only after the adapter is notified.
 */
package app.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.db.Offer;

import app.binding.LayoutPrintsOfferItemBinding;
import app.ixritra.MultiActionClickListener;
import app.session.AppSession;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;
import productui.OfferSelectionCallback;

import java.util.ArrayList;

public final class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.OfferViewHolder> {
    public final OfferSelectionCallback listener;
    /**
     * The caller's list, held by reference; getItemCount and binding read it live.
     */
    public final ArrayList<Offer> offers;
    /**
     * The same callback as listener, under the name the row click reads.
     */
    public final OfferSelectionCallback callback;

    public final class OfferViewHolder extends RecyclerView.ViewHolder {
        public static final int ID = 0;
        public final LayoutPrintsOfferItemBinding binding;

        public OfferViewHolder(LayoutPrintsOfferItemBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public OfferAdapter(ArrayList<Offer> offers, OfferSelectionCallback offerSelectionCallback) {
        this.offers = offers;
        this.listener = offerSelectionCallback;
        this.callback = offerSelectionCallback;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.offers.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(OfferViewHolder holder, int i) {
        Object obj = this.offers.get(i);
        // A null entry at this position fails here rather than later inside a setter.
        Intrinsics.checkNotNullExpressionValue(obj, "offers[position]");
        Offer offer = (Offer) obj;
        holder.binding.tvOffer.setText(offer.getLocalizedName());
        if (offer.getSave() != null) {
            holder.binding.imgRibbon.setVisibility(View.VISIBLE);
            LayoutPrintsOfferItemBinding binding = holder.binding;
            StringBuilder sb = new StringBuilder();
            AppSession.INSTANCE.getClass();
            AppContent appContent = AppSession.appContent;
            // Joins the localized save label, a space and the offer's saving: a label Save and a
            // saving of 20% give Save 20%, and a null appContent gives null 20%, since
            // StringBuilder writes null as that text.
            sb.append(appContent != null ? appContent.getSave().getLocalizedText() : null);
            sb.append(' ');
            sb.append(offer.getSave());
            binding.tvSave.setText(sb.toString());
        } else {
            // GONE leaves the ribbon no layout space.
            holder.binding.imgRibbon.setVisibility(View.GONE);
            // Rows are recycled, so without clearing, a row reused from an offer with a saving
            // would keep its old save text.
            holder.binding.tvSave.setText("");
        }
        // A new listener on each bind ties the click to this row's current offer, and the fixed
        // code 2 is passed through as is.
        holder.itemView.setOnClickListener(new MultiActionClickListener(holder, this, offer, 2));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final OfferViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row itself; parent still
        // supplies the layout params.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_prints_offer_item, parent, false);
        // i2 always holds the id being looked up, so when a lookup returns null it names the
        // missing view.
        int i2 = R.id.bgView;
        View findChildViewById = ViewBindings.findChildViewById(inflate, i2);
        if (findChildViewById != null) {
            i2 = R.id.imgRibbon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(inflate, i2);
            if (appCompatImageView != null) {
                i2 = R.id.spacer;
                Space space = (Space) ViewBindings.findChildViewById(inflate, i2);
                if (space != null) {
                    i2 = R.id.tvOffer;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, i2);
                    if (textView != null) {
                        i2 = R.id.tvSave;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, i2);
                        if (textView2 != null) {
                            LayoutPrintsOfferItemBinding layoutPrintsOfferItemBinding = new LayoutPrintsOfferItemBinding((ConstraintLayout) inflate, findChildViewById, appCompatImageView, space, textView, textView2);
                            return new OfferViewHolder(layoutPrintsOfferItemBinding);
                        }
                    }
                }
            }
        }
        // For example, a missing tvOffer gives a message ending with that view's resource name.
        String resourceName = inflate.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
