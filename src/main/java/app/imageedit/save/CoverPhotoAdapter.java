/*
 * Shows a list of photo strings as fixed-width image rows in a RecyclerView, loading each with
 * Glide and attaching a click listener per row. onCreateViewHolder inflates the cover-photo item
 * layout, binds its image view and overrides the row width from a dimension resource.
 * onBindViewHolder loads the string at the row's position and gives the row a listener built from
 * this adapter and that string. A null photo list counts as empty.
 */
package app.imageedit.save;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ImageRowBinding;
import com.tormevan.instabook.R;
import com.tormevan.instabook.ui.cart.CartActionClickListener;
import com.tormevan.instabook.ui.imageEdit.ImageEditActivity;

import java.util.ArrayList;

public final class CoverPhotoAdapter extends RecyclerView.Adapter {
    /**
     * The constructor stores the edit activity here, so that activity must implement
     * OnPhotoPickedListener.
     */
    public final OnPhotoPickedListener host;
    public final ArrayList<String> photos;

    public CoverPhotoAdapter(ArrayList<String> photos, ImageEditActivity imageEditActivity) {
        this.photos = photos;
        this.host = imageEditActivity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CoverPhotoViewHolder coverPhotoViewHolder = (CoverPhotoViewHolder) holder;
        ArrayList<String> list = this.photos;
        // A null list yields a null photo rather than an exception. Because getItemCount returns 0
        // for a null list, no row is normally bound then.
        String photo = list != null ? list.get(position) : null;
        com.bumptech.glide.Glide.with(coverPhotoViewHolder.itemView.getContext()).load(photo).into(coverPhotoViewHolder.binding.imageView);
        // Code 4 plus this adapter and the row's photo go to the shared listener, so the tap is
        // tied to the string bound at this position.
        coverPhotoViewHolder.itemView.setOnClickListener(new CartActionClickListener(4, this, photo));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.layout_cover_photo_item, recyclerView, false);
        int missingId = R.id.imgCoverPhoto;
        // missingId names the image view so that, if the layout lacks it, the throw below reports
        // which ID was absent.
        AppCompatImageView appCompatImageView = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.imgCoverPhoto);
        if (appCompatImageView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            ImageRowBinding imageRowBinding = new ImageRowBinding(constraintLayout, appCompatImageView, 0);
            // Replaces the inflated width with a fixed pixel offset, so every row has the same
            // width whatever the layout declares.
            constraintLayout.getLayoutParams().width = recyclerView.getContext().getResources().getDimensionPixelOffset(R.dimen.replace_photo_width);
            return new CoverPhotoViewHolder(imageRowBinding);
        }
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final int getItemCount() {
        // A null list gives 0 rows instead of throwing.
        ArrayList<String> list = this.photos;
        if (list != null) {
            return list.size();
        }
        return 0;
    }

    public final class CoverPhotoViewHolder extends RecyclerView.ViewHolder {
        public static final int viewType = 0;
        public final ImageRowBinding binding;

        public CoverPhotoViewHolder(ImageRowBinding imageRowBinding) {
            super(imageRowBinding.root);
            this.binding = imageRowBinding;
        }
    }
}
