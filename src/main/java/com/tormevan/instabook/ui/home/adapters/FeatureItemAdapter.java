/*
 * Feeds a carousel of featured items, where each card shows a Glide-loaded thumbnail and carries a
 * click listener. setItems copies the supplied list into the adapter's own list and triggers a
 * full rebind. With two or more items the adapter reports Integer.MAX_VALUE positions and maps
 * each position back onto the list by remainder, so scrolling appears to wrap around endlessly.
 * With zero or one item it reports the real size.
 */
package com.tormevan.instabook.ui.home.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.card.MaterialCardView;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.FeatureItemModel;
import com.tormevan.instabook.ui.home.HomeListener;

import app.binding.CardImageBinding;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;

import address.AddressItemClickListener;

public final class FeatureItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<FeatureItemModel> featuredItems;

    private final HomeListener homeListener;

    public FeatureItemAdapter(HomeListener homeListener) {
        this.homeListener = homeListener;
        featuredItems = new ArrayList();
    }

    /**
     * Clears before adding, so the adapter holds exactly the new items. The elements are copied
     * into its own list, so later edits to the caller's list are not seen until setItems is called
     * again.
     */
    public final void setItems(List<FeatureItemModel> featuredItems) {
        this.featuredItems.clear();
        this.featuredItems.addAll(featuredItems);
        this.notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        // More than one item: report an effectively endless list so it can loop
        if (this.featuredItems.size() > 1) return Integer.MAX_VALUE;
        else return this.featuredItems.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int index) {
        FeaturedItemViewHolder cast = (FeaturedItemViewHolder) viewHolder;
        // Folds the large virtual position onto a real item: with 3 items, position 7 gives 7 % 3
        // = 1. With an empty list getItemCount is 0, so no bind happens and no division by zero is
        // reached.
        int newIndex = index % this.featuredItems.size();
        FeatureItemModel item = this.featuredItems.get(newIndex);
        cast.bind(item);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The card layout must contain imgFeatureItem; its root is cast to MaterialCardView for
        // the binding.
        View viewInflated = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_feature_item, parent, false);
        int id = R.id.imgFeatureItem;
        AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(viewInflated, id);
        // Fails immediately when the image view is missing, naming the missing resource in the
        // exception message.
        if(imageView == null){
            String missingId = viewInflated.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        CardImageBinding binding = new CardImageBinding((MaterialCardView) viewInflated, imageView);
        return new FeaturedItemViewHolder(binding);
    }

    /**
     * Static accessor that lets code outside the adapter reach the listener held by the given
     * adapter.
     */
    public static final HomeListener getHomeListener(FeatureItemAdapter adapter) {
        return adapter.homeListener;
    }

    public final class FeaturedItemViewHolder extends RecyclerView.ViewHolder {
        public static final int INITIAL_INDEX = 0;

        private final CardImageBinding binding;
        public final void bind(FeatureItemModel item) {
            RecyclerView.ViewHolder viewHolder = this;
            // The same placeholder drawable is shown while the thumbnail loads and also if loading
            // fails.
            RequestBuilder builder = (RequestBuilder) ((RequestBuilder) Glide.with(this.itemView.getContext()).load(item.getThumbnailUrl()).placeholder(R.drawable.ic_placeholder_feature_item)).error(R.drawable.ic_placeholder_feature_item);
            builder.into(this.binding.imageView);
            // A new listener is set on every bind, replacing the previous one, so a recycled
            // card's listener is always built with the item it currently shows.
            AddressItemClickListener addressItemClickListener = new AddressItemClickListener(this, FeatureItemAdapter.this, item, 1);
            this.itemView.setOnClickListener(addressItemClickListener);
        }

        public FeaturedItemViewHolder(CardImageBinding binding) {
            super(binding.card);
            this.binding = binding;
        }
    }
}
