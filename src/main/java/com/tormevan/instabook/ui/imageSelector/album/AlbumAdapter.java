/*
 * Shows a growing list of albums in a RecyclerView and reports taps through an
 * ImageSelectListener. addAlbums appends to the adapter's own list and notifies only the inserted
 * range. onCreateViewHolder inflates the item layout and binds three required child views. Each
 * AlbumViewHolder fills those views in bind and handles its own clicks, reading the shared list
 * through getAlbums.
 */
package com.tormevan.instabook.ui.imageSelector.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ItemCardBinding;

import com.bumptech.glide.Glide;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.Album;
import com.tormevan.instabook.ui.imageSelector.ImageSelectListener;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public final class AlbumAdapter extends RecyclerView.Adapter{
    /**
     * The only data source: positions, the item count and click lookups all index into this list.
     */
    private final ArrayList<Album> albums;
    private final ImageSelectListener imageSelectListener;

    /**
     * The listener may be null, in which case album taps do nothing.
     */
    public AlbumAdapter(ImageSelectListener imageSelectListener) {
        this.imageSelectListener=imageSelectListener;
        this.albums=new ArrayList<>();
    }

    /**
     * New albums go at the end, so existing positions never change. An empty list passes a count
     * of zero.
     */
    public final void addAlbums(List<Album> albums) {
        this.albums.addAll(albums);
        // The sizes are read after addAll, so the first argument is the old size. For example, 3
        // held plus 2 added gives 3 and 2.
        this.notifyItemRangeInserted(this.albums.size()-albums.size(),albums.size());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder, so the cast always matches.
        AlbumViewHolder viewHolder=(AlbumViewHolder) holder;
        Object obj =this.albums.get(position);
        viewHolder.bind((Album) obj);
    }



    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v=LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_album_item,parent,false);
        // Tracks the view being looked up so a missing one can be reported by name
        int missingId=R.id.imgAlbumThumbnail;
        AppCompatImageView imgThumbnail=(AppCompatImageView) ViewBindings.findChildViewById(v,missingId);
        if (imgThumbnail!=null){
            missingId=R.id.tvAlbumCount;
            TextView tvCount=(TextView) ViewBindings.findChildViewById(v,missingId);
            if (tvCount!=null){
                missingId=R.id.tvAlbumName;
                TextView tvAlbumName=(TextView) ViewBindings.findChildViewById(v,missingId);



                if (tvAlbumName!=null){
                    ItemCardBinding binding=new ItemCardBinding((ConstraintLayout)v, imgThumbnail, tvCount, tvAlbumName);

                    return new AlbumViewHolder(binding);
                }
            }
        }
        // The message carries the resource entry name of the first view not found.
        String str=v.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    /**
     * Returns the adapter's own list, so changes made through it bypass the insert notifications.
     */
    public static final ArrayList getAlbums(AlbumAdapter adapter) {
        return adapter.albums;
    }

    public final class AlbumViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private final ItemCardBinding binding;


        public AlbumViewHolder(ItemCardBinding binding){
            super(binding.root);
            this.binding=binding;
            // The click listener is set once per holder, and it is not set again when the holder
            // is rebound to another album.
            itemView.setOnClickListener(this);
        }

        public final void bind(Album album) {
            View v=this.itemView;
            // The dimension resource is converted to whole pixels for the corner radius.
            int dpEight = v.getContext().getResources().getDimensionPixelSize(R.dimen.eight_dp);
            // The image is center-cropped before its corners are rounded, so the rounding applies
            // to the cropped square. The placeholder shows while loading, and the error drawable
            // shows if the load fails.
            Glide.with(v.getContext()).load(album.getThumbnailUri()).transform(new CenterCrop(), new RoundedCorners(dpEight)).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_error).into(this.binding.imageView);
            binding.textView2.setText(album.getName());
            // The count is an int, so it is turned into a String to avoid being read as a resource
            // id.
            binding.textView.setText(String.valueOf(album.getCount()));
        }

        @Override
        public final void onClick(View view) {
            // The position is read when the click happens, not captured at bind time.
            int position=this.getAdapterPosition();
            Object object=AlbumAdapter.getAlbums(AlbumAdapter.this).get(position);
             Album album=(Album) object;
            final ImageSelectListener imageSelectListener= AlbumAdapter.this.getImageSelectListener();
            if (imageSelectListener!=null){
                imageSelectListener.onImageSelected(album.getId(),album.getName(),album.getPhotoType());
            }

        }
    }

    public final ImageSelectListener getImageSelectListener() {
        return this.imageSelectListener;
    }

    @Override
    public final int getItemCount() {
        // Tracks the list directly, so the count rises by the size of each batch that addAlbums
        // appends.
        return this.albums.size();
    }
}
