package com.tormevan.instabook.ui.imageEdit;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.theartofdev.edmodo.cropper.CropImage;
import com.tormevan.instabook.R;
import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.db.CartProductImage;
import com.tormevan.instabook.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Locale;

import app.binding.MainScreenBinding;
import app.imageedit.save.ActionClickListener;
import app.imageedit.save.AddTextListener;
import app.imageedit.save.ImageEditActionListener;
import app.imageedit.save.ImageEditPhotoListener;
import app.imageedit.save.NextImageClickListener;
import app.imageedit.save.OnPhotoPickedListener;
import app.imageedit.save.PreviousImageClickListener;
import app.imageedit.save.ProductImageAdapter;
import app.imageedit.save.SelectionCallback;
import app.session.AppSession;
import app.util.CoroutineUtils;
import kotlin.Pair;

/**
 * Edits the pages of an album one at a time, or its cover. Pages come as selected_photos (the
 * page images) with selected_index, font_family, product_id and page_count; the cover comes as
 * cover_photo with product_type, product_id and selected_photos (the album's photo URLs, offered
 * when the cover photo is replaced). A page can be cropped, rotated, titled, reset, replaced (by
 * one of the album's photos or a new one) or deleted. Done or back returns selected_photos,
 * is_photo_replaced and deleted_ids (pages), or cover_photo (cover), when something was edited.
 */
public final class ImageEditActivity extends BaseActivity
        implements OnPhotoPickedListener, AddTextListener, SelectionCallback {
    public static final int START_POSITION = 0;
    public static final int STATIC_INIT = 0;
    public static final int $stable = 0;

    /** Request code of the photo picker that replaces the current page with a new photo. */
    public static final int REQUEST_CODE_REPLACE_PHOTO = 1301;

    public MainScreenBinding binding;
    public FirebaseAnalytics firebaseAnalytics;
    public ArrayList<CartProductImage> cartProductImages;
    /** Ids of the pages deleted here, for the caller to drop from its stored images. */
    public final ArrayList<Integer> deletedIds = new ArrayList<>();
    /** The page shown, an index into cartProductImages. */
    public int currentPosition = START_POSITION;
    public boolean isCoverPhoto;
    /** Set by every change that has to go back to the caller. */
    public boolean imagesEdited;
    public boolean hasChanges;
    public boolean photoReplaced;
    /** In cover mode the replacement photos are the album's photo URLs passed in (localPhotos). */
    public boolean isLocalPhotos;
    public ArrayList<String> localPhotos;
    public int productId;
    /** The item id of the analytics events: the product. */
    public int itemId;
    public String fontFamily;
    /** The album's minimum page count: pages cannot be deleted below it. */
    public int pageCount;
    public String productType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = inflateBinding();
        setContentView(binding.mainLayout);
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        CoroutineUtils.setupToolbar(this, toolbar);
        toolbar.setNavigationOnClickListener(view -> onBackPressed());

        Intent intent = getIntent();
        Bundle state = savedInstanceState != null ? savedInstanceState : intent.getExtras();
        if (state == null) {
            state = new Bundle();
        }
        productId = state.getInt("product_id", -1);
        itemId = productId;
        fontFamily = state.getString("font_family");
        pageCount = state.getInt("page_count", 0);
        CartProductImage cover = state.getParcelable("cover_photo");
        if (savedInstanceState != null) {
            cartProductImages = savedInstanceState.getParcelableArrayList("cart_product_images");
            currentPosition = savedInstanceState.getInt("current_position", START_POSITION);
            imagesEdited = savedInstanceState.getBoolean("images_edited", false);
            photoReplaced = savedInstanceState.getBoolean("is_photo_replaced", false);
            int[] deleted = savedInstanceState.getIntArray("deleted_ids");
            if (deleted != null) {
                for (int id : deleted) {
                    deletedIds.add(id);
                }
            }
        }
        if (cover != null) {
            isCoverPhoto = true;
            productType = state.getString("product_type");
            isLocalPhotos = true;
            localPhotos = state.getStringArrayList("selected_photos");
            if (cartProductImages == null) {
                cartProductImages = new ArrayList<>();
                cartProductImages.add(cover);
            }
        } else if (cartProductImages == null) {
            cartProductImages = state.getParcelableArrayList("selected_photos");
            currentPosition = state.getInt("selected_index", START_POSITION);
        }
        if (cartProductImages == null) {
            cartProductImages = new ArrayList<>();
        }
        if (productType == null) {
            productType = "";
        }
        if (productId == -1 || cartProductImages.isEmpty()) {
            finish();
            return;
        }

        AppContent content = AppSession.appContent;
        TextView title = findViewById(R.id.tvTitle);
        title.setText(text(content != null ? (isCoverPhoto ? content.editCover : content.editPage) : null));
        ((TextView) binding.titleText).setText(text(content != null ? content.crop : null));
        ((TextView) binding.subtitleText).setText(text(content != null ? content.rotate : null));
        ((TextView) binding.captionText).setText(text(content != null ? content.editText : null));
        ((TextView) binding.footerText).setText(text(content != null ? content.reset : null));
        ((TextView) findViewById(R.id.tvReplace)).setText(text(content != null ? content.replacePhoto : null));
        ((TextView) findViewById(R.id.tvDelete)).setText(text(content != null ? content.deletePage : null));
        binding.addButton.setText(text(content != null ? content.done : null));
        // The scissors sign (U+2702) goes in front of the hint, as on the prints editor.
        String editInfo = text(content != null ? content.editInfo : null);
        binding.emojiText.setText(editInfo != null ? new String(Character.toChars(0x2702)) + ' ' + editInfo : null);

        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new ProductImageAdapter(cartProductImages, this, productType, null));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int position = layoutManager.findFirstCompletelyVisibleItemPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        currentPosition = position;
                        updateCounter();
                    }
                }
            }
        });
        if (currentPosition < 0 || currentPosition >= cartProductImages.size()) {
            currentPosition = START_POSITION;
        }
        recyclerView.scrollToPosition(currentPosition);

        binding.leftImage.setOnClickListener(new PreviousImageClickListener(this, 0));
        binding.rightImage.setOnClickListener(new NextImageClickListener(this, 0));
        binding.sectionOne.setOnClickListener(new PreviousImageClickListener(this, 1));
        binding.sectionTwo.setOnClickListener(new NextImageClickListener(this, 1));
        binding.sectionThree.setOnClickListener(new ImageEditPhotoListener(this, 0));
        binding.sectionFour.setOnClickListener(new ImageEditPhotoListener(this, 1));
        binding.leftPanel.setOnClickListener(new ImageEditActionListener(this, 1));
        binding.rightPanel.setOnClickListener(view -> confirmDelete());
        binding.addButton.setOnClickListener(new ImageEditActionListener(this, 0));
        // The cover is edited alone: there is nothing to page through or delete.
        if (isCoverPhoto) {
            binding.leftImage.setVisibility(View.GONE);
            binding.rightImage.setVisibility(View.GONE);
            binding.rightPanel.setVisibility(View.GONE);
            ((View) binding.counterText).setVisibility(View.GONE);
        }
        updateCounter();
    }

    /**
     * Binds activity_image_edit to MainScreenBinding's panel form, failing on the first missing
     * view.
     */
    private MainScreenBinding inflateBinding() {
        View rootView = getLayoutInflater().inflate(R.layout.activity_image_edit, null, false);
        int[] ids = {R.id.btnDone, R.id.clImageEdit, R.id.imgPrevious, R.id.imgNext, R.id.llReplaceLay,
                R.id.llDeleteLay, R.id.rlEditInfoLay, R.id.llCropLay, R.id.llRotateLay, R.id.llTextLay,
                R.id.llResetLay, R.id.rlImageEditLoader, R.id.rvImageEdit, R.id.tvCrop, R.id.tvEditInfo,
                R.id.tvRotate, R.id.tvEditText, R.id.tvReset, R.id.tvImageCount};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
            }
        }
        return new MainScreenBinding((RelativeLayout) rootView, (MaterialButton) views[0],
                (ConstraintLayout) views[1], (AppCompatImageView) views[2], (AppCompatImageView) views[3],
                (LinearLayout) views[4], (LinearLayout) views[5], (RelativeLayout) views[6],
                (LinearLayout) views[7], (LinearLayout) views[8], (LinearLayout) views[9],
                (LinearLayout) views[10], (RelativeLayout) views[11], (RecyclerView) views[12],
                (TextView) views[13], (AppCompatTextView) views[14], (TextView) views[15],
                (TextView) views[16], (TextView) views[17], (TextView) views[18]);
    }

    private static String text(LanguageItem item) {
        return item != null ? item.getLocalizedText() : null;
    }

    private void updateCounter() {
        ((TextView) binding.counterText).setText(String.format(Locale.ENGLISH, "%d / %d",
                Math.min(currentPosition + 1, cartProductImages.size()), cartProductImages.size()));
    }

    private CartProductImage currentImage() {
        if (currentPosition < 0 || currentPosition >= cartProductImages.size()) {
            return null;
        }
        return cartProductImages.get(currentPosition);
    }

    private void notifyCurrentChanged() {
        RecyclerView.Adapter adapter = ((RecyclerView) binding.recyclerView).getAdapter();
        if (adapter != null) {
            adapter.notifyItemChanged(currentPosition);
        }
    }

    /**
     * Asks before deleting the current page. The album keeps at least page_count pages: below
     * that the minimum-order message is shown instead.
     */
    private void confirmDelete() {
        AppContent content = AppSession.appContent;
        if (cartProductImages.size() <= Math.max(pageCount, 1)) {
            String format = text(content != null ? content.minimumOrder : null);
            if (format != null) {
                CoroutineUtils.showMessage(this, String.format(Locale.ENGLISH, format, pageCount), () -> kotlin.Unit.INSTANCE);
            }
            return;
        }
        new AlertDialog.Builder(this)
                .setMessage(text(content != null ? content.deleteItem : null))
                .setPositiveButton(text(content != null ? content.yes : null), new ActionClickListener(this, 0))
                .setNegativeButton(text(content != null ? content.no : null), null)
                .show();
    }

    /**
     * After a page was removed (ActionClickListener): keeps the position within the list and
     * shows the new count. A removal is returned to the caller like any other edit.
     */
    public final void refreshImages() {
        if (currentPosition >= cartProductImages.size()) {
            currentPosition = Math.max(cartProductImages.size() - 1, 0);
        }
        imagesEdited = true;
        updateCounter();
    }

    /**
     * Opens the crop screen for the current page; the cropped file comes back under request code
     * 203 and replaces the page's photo.
     */
    public final void saveEdits() {
        CartProductImage image = currentImage();
        if (image == null) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt(FirebaseAnalytics.Param.ITEM_ID, itemId);
        firebaseAnalytics.logEvent("click_crop", bundle);
        Pair<Uri, File> output = createCropOutput();
        CropImage.activity(output.getFirst())
                .setOutputUri(Uri.fromFile(output.getSecond()))
                .setAllowRotation(false)
                .start(this);
    }

    /**
     * The current page's photo and a new file for its edited copy, under images/ in the app's
     * external files folder, named after the product and the current time.
     */
    public final Pair<Uri, File> createCropOutput() {
        CartProductImage image = currentImage();
        Uri uri = image != null ? image.getUri() : Uri.EMPTY;
        File dir = new File(getExternalFilesDir(null), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, productId + "-" + System.currentTimeMillis() + ".jpg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            // The writer creates the file itself; only the empty placeholder is missing.
        }
        return new Pair<>(uri, file);
    }

    /**
     * The edited copy of the current page (rotated or cropped) at path; null when writing it
     * failed, which changes nothing.
     */
    public final void onImageSaved(String path) {
        CartProductImage image = currentImage();
        if (path == null || image == null) {
            return;
        }
        image.applyEditedPhotoUrl(path);
        imagesEdited = true;
        notifyCurrentChanged();
    }

    private void replacePhoto(String photoUrl) {
        CartProductImage image = currentImage();
        if (photoUrl == null || image == null) {
            return;
        }
        image.updatePhotoUrl(photoUrl);
        photoReplaced = true;
        imagesEdited = true;
        notifyCurrentChanged();
    }

    /** A photo picked from the replace sheet's list. */
    @Override
    public void onPhotoSelected(String photo) {
        replacePhoto(photo);
    }

    /** The title typed in AddTextDialogFragment, for the current page. */
    @Override
    public void onTextEntered(String text) {
        CartProductImage image = currentImage();
        if (image == null) {
            return;
        }
        image.setTitle(text);
        image.setUploaded(false);
        imagesEdited = true;
        notifyCurrentChanged();
    }

    /** A tap on the page's photo: crop it. */
    @Override
    public void onConfirm() {
        saveEdits();
    }

    /** A tap on the page's title: edit it. */
    @Override
    public void onDismiss() {
        new ImageEditPhotoListener(this, 0).onClick(binding.addButton);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = data.getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_RESULT);
            if (result != null && result.getUri() != null) {
                onImageSaved(result.getUri().getPath());
            }
        } else if (requestCode == REQUEST_CODE_REPLACE_PHOTO) {
            ArrayList<CartProductImage> picked = data.getParcelableArrayListExtra("selected_photos");
            if (picked != null && !picked.isEmpty()) {
                replacePhoto(picked.get(0).getEffectivePhotoUrl());
            }
        }
    }

    @Override
    public void onBackPressed() {
        new ImageEditActionListener(this, 0).onClick(binding.addButton);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("product_id", productId);
        outState.putString("font_family", fontFamily);
        outState.putInt("page_count", pageCount);
        outState.putString("product_type", productType);
        if (isCoverPhoto && !cartProductImages.isEmpty()) {
            outState.putParcelable("cover_photo", cartProductImages.get(0));
            outState.putStringArrayList("selected_photos", localPhotos);
        }
        outState.putParcelableArrayList("cart_product_images", cartProductImages);
        outState.putInt("current_position", currentPosition);
        outState.putBoolean("images_edited", imagesEdited);
        outState.putBoolean("is_photo_replaced", photoReplaced);
        outState.putIntArray("deleted_ids", kotlin.collections.CollectionsKt.toIntArray(deletedIds));
    }
}
