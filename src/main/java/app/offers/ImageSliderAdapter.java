/*
 * Feeds the product image slider with an endless item count whenever there is more than one image.
 * The owning header holder fills images and notifies the adapter. Each bind maps the virtual
 * position back onto the list with a modulo, then Glide loads that image's URL, showing a
 * placeholder while loading or on error.
 */
package app.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.db.ProductImage;

import app.binding.ImageCardBinding;

import java.util.ArrayList;

public final class ImageSliderAdapter extends RecyclerView.Adapter<ImageSliderAdapter.ImageViewHolder> {

    /**
     * Filled in place by the header holder, which must notify afterwards. The adapter keeps no
     * copy of its own.
     */
    public final ArrayList<ProductImage> images = new ArrayList<>();

    @Override
    public int getItemCount() {
        // More than one image makes the slider endless
        if (images.size() > 1) {
            // An effectively endless count lets a start near the middle scroll either way. With
            // zero or one image the real size is returned, so an empty list is never bound and the
            // modulo below never divides by zero.
            return Integer.MAX_VALUE;
        }
        return images.size();
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.layout_slider_item, parent, false);
        // A layout without imgProductSlider fails here at creation, with the resource name in the
        // message.
        AppCompatImageView imgProductSlider = ViewBindings.findChildViewById(view, R.id.imgProductSlider);
        if (imgProductSlider == null) {
            String resourceName = view.getResources().getResourceName(R.id.imgProductSlider);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ImageViewHolder(new ImageCardBinding((ConstraintLayout) view, imgProductSlider, 1));
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        // With 4 images, position 1073741821 gives 1073741821 % 4 = 1, the second image.
        ProductImage productImage = images.get(position % images.size());
        Glide.with(holder.itemView.getContext())
                .load(productImage.getImageUrl())
                .placeholder(R.drawable.ic_placeholder_product)
                .error(R.drawable.ic_placeholder_product)
                .into(holder.binding.imageView);
    }

    public final class ImageViewHolder extends RecyclerView.ViewHolder {

        public final ImageCardBinding binding;

        public ImageViewHolder(@NonNull ImageCardBinding imageCardBinding) {
            super(imageCardBinding.root);
            this.binding = imageCardBinding;
        }
    }
}
