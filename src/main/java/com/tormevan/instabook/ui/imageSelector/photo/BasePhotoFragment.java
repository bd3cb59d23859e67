/*
 * Shows photos of one PhotoType in a three-column grid and routes the grid's taps to an
 * activity-scoped PhotoViewModel and to the host's ImageSelectListener. onAttach takes the
 * listener from the context and injects viewModelProvider, which the view model lazy needs on its
 * first getViewModel call. onCreate reads the selection mode from the arguments, and onViewCreated
 * builds the layout, the adapter and the observer of the limit flag, in that order. While the
 * limit flag is set, adapter selection is disabled and certain taps clear the selection instead.
 * Some selections of low-resolution photos raise a warning dialog.
 */
package com.tormevan.instabook.ui.imageSelector.photo;

import android.app.AlertDialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.model.AppContent;
import com.tormevan.instabook.model.LanguageItem;
import com.tormevan.instabook.model.PhotoListItem;
import com.tormevan.instabook.model.PhotoType;
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity;
import com.tormevan.instabook.ui.imageSelector.ImageSelectListener;

import app.observers.ResultObserver;

import app.session.AppSession;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import androidx.fragment.app.FragmentViewModelLazyKt;

import java.util.List;

import kotlin.Lazy;

public abstract class BasePhotoFragment extends Fragment {
    public PhotoAdapter photoAdapter;
    public ViewModelProvider.Factory viewModelProvider;
    /**
     * Resolved on the first getViewModel call from the activity's store, so the PhotoViewModel is
     * shared with the activity; its factory is viewModelProvider, which must already be injected
     * or the factory lambda throws.
     */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PhotoViewModel.class), new ActivityViewModelStoreLambda(this), new ActivityCreationExtrasLambda(this), new ViewModelFactoryLambda());
    /**
     * Set in onCreate from the is_photo_replaced argument; it is false when there are no
     * arguments.
     */
    private boolean isSingleSelection;
    private ImageSelectListener imageSelectListener;
    /**
     * Copied from the view model's limit LiveData by onLimitReachedChanged; it starts false.
     */
    private boolean isLimitReached;

    /**
     * Adapter callbacks; each change of selection goes to the view model together with this
     * fragment's PhotoType.
     */
    private PhotoItemClickListener photoItemClickListener = new PhotoItemClickListener() {

        @Override
        public boolean onDateChecked(PhotoListItem.DateItem dateItem, List<PhotoListItem.PhotoItem> selectedPhotos) {
            boolean hasLowResImage;
            boolean checked = BasePhotoFragment.this.getViewModel().selectDatePhotos(dateItem, selectedPhotos, BasePhotoFragment.this.getPhotoType());
            // The view model update above runs in both modes; single-selection mode only skips the
            // low-resolution scan.
            if (BasePhotoFragment.this.isSingleSelection) {
                return checked;
            }
            hasLowResImage = false;
            // One low-resolution photo among selectedPhotos is enough, so the loop breaks and the
            // dialog shows once.
            for (PhotoListItem.PhotoItem photoItem : selectedPhotos) {
                if (photoItem.isLowResImage()) {
                    hasLowResImage = true;
                    break;
                }
            }
            if (hasLowResImage) {
                BasePhotoFragment.showLowResolutionDialog(BasePhotoFragment.this);
            }
            return checked;
        }

        @Override
        public void onPhotoClick(AppCompatImageView imageView, Uri photoUrl, boolean selectClicked) {
            // At the limit, a tap that is not on the select control clears the selection instead
            // of passing the image on.
            if (BasePhotoFragment.this.isLimitReached && !selectClicked) {
                ImageSelectListener imageSelectListener = BasePhotoFragment.this.imageSelectListener;
                if (imageSelectListener != null) {
                    imageSelectListener.onSelectionCleared();
                    return;
                } else {
                    // Throws UninitializedPropertyAccessException if used before onAttach set the
                    // listener; the throw null after it is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("imageSelectListener");
                    throw null;
                }
            }
            ImageSelectListener imageSelectListener2 = BasePhotoFragment.this.imageSelectListener;
            if (imageSelectListener2 != null) {
                imageSelectListener2.onImageClick(imageView, photoUrl.toString(), selectClicked);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("imageSelectListener");
                throw null;
            }
        }

        @Override
        public boolean onPhotoChecked(PhotoListItem.PhotoItem photoItem, PhotoListItem.DateItem dateItem) {
            // A true result from togglePhoto returns with nothing more. On false, below the limit
            // a low-resolution photo shows the warning, and at the limit the listener clears the
            // selection instead.
            boolean checked = BasePhotoFragment.this.getViewModel().togglePhoto(photoItem, dateItem, BasePhotoFragment.this.getPhotoType());
            if (!checked) {
                boolean isLowRes = false;
                if (!BasePhotoFragment.this.isLimitReached) {
                    if (photoItem.isLowResImage()) {
                        isLowRes = true;
                    }
                    if (isLowRes) {
                        BasePhotoFragment.showLowResolutionDialog(BasePhotoFragment.this);
                    }
                } else {
                    ImageSelectListener imageSelectListener = BasePhotoFragment.this.imageSelectListener;
                    if (imageSelectListener != null) {
                        imageSelectListener.onSelectionCleared();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("imageSelectListener");
                        throw null;
                    }
                }
            }
            return checked;
        }

        @Override
        public boolean onDateClick(PhotoListItem.DateItem dateItem) {
            // A date tap only toggles the date in the view model, with no dialog and no listener
            // call.
            return BasePhotoFragment.this.getViewModel().toggleDateItem(dateItem, BasePhotoFragment.this.getPhotoType());
        }
    };

    /** Supplies the injected factory to the view model lazy. */
    private final class ViewModelFactoryLambda extends Lambda implements Function0 {
        ViewModelFactoryLambda() {
            super(0);
        }

        @Override
        public final Object invoke() {
            // Throws if the lazy is resolved before onAttach injected the factory.
            ViewModelProvider.Factory factory = BasePhotoFragment.this.viewModelProvider;
            if (factory != null) {
                return factory;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModelProvider");
            throw null;
        }
    }

    /**
     * Copies the flag into the fragment and enables adapter selection only while the limit is not
     * reached; getPhotoAdapter requires onViewCreated to have created the adapter.
     */
    public static void onLimitReachedChanged(BasePhotoFragment fragment, Boolean isLimitReached) {
        fragment.isLimitReached = isLimitReached;
        fragment.getPhotoAdapter().setSelectionEnabled(!isLimitReached);
    }

    /**
     * Builds the dialog from AppSession.appContent texts. With appContent null the title, message
     * and button text are all null, while an appContent whose warning or imageResolutionIsLow is
     * null throws instead. The button has no listener, so it only dismisses the dialog.
     */
    public static final void showLowResolutionDialog(BasePhotoFragment fragment) {
        AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
        AppContent appContent = AppSession.appContent;
        String warningText;
        if (appContent != null) {
            LanguageItem warning = appContent.warning;
            if (warning == null) {
                Intrinsics.throwUninitializedPropertyAccessException("warning");
                throw null;
            }
            warningText = warning.getLocalizedText();
        } else {
            warningText = null;
        }
        AlertDialog.Builder title = builder.setTitle(warningText);
        AppContent appContent2 = AppSession.appContent;
        String lowResolutionText;
        if (appContent2 != null) {
            LanguageItem imageResolutionIsLow = appContent2.imageResolutionIsLow;
            if (imageResolutionIsLow == null) {
                Intrinsics.throwUninitializedPropertyAccessException("imageResolutionIsLow");
                throw null;
            }
            lowResolutionText = imageResolutionIsLow.getLocalizedText();
        } else {
            lowResolutionText = null;
        }
        AlertDialog.Builder message = title.setMessage(lowResolutionText);
        AppContent appContent3 = AppSession.appContent;
        message.setPositiveButton(appContent3 != null ? appContent3.getOk().getLocalizedText() : null, null).create().show();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context must implement ImageSelectListener and be an ImageSelectActivity, or these
        // casts throw ClassCastException. The injection that follows fills viewModelProvider
        // before later lifecycle callbacks call getViewModel.
        this.imageSelectListener = (ImageSelectListener) context;
        ((ImageSelectActivity) context).getImageLibraryComponent().injectBasePhoto(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // Without arguments the fragment uses multi-selection.
        this.isSingleSelection = arguments != null ? arguments.getBoolean("is_photo_replaced") : false;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        RecyclerView recyclerView = getRecyclerView();
        recyclerView.setHasFixedSize(true);
        Context context = requireContext();
        // Three columns; PhotoSpanSizeLookup makes items of view type 0 span the full width.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        layoutManager.setSpanSizeLookup(new PhotoSpanSizeLookup(this));
        recyclerView.setLayoutManager(layoutManager);
        // The adapter takes the minimum resolution and the selection mode at construction, so it
        // is built here, after onCreate has set isSingleSelection.
        this.photoAdapter = new PhotoAdapter(this.photoItemClickListener, getViewModel().getMinimumResolution(), this.isSingleSelection);
        recyclerView.setAdapter(getPhotoAdapter());
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        getViewModel().isLimitReached().observe(getViewLifecycleOwner(), new ResultObserver(11, this));
    }

    /**
     * Throws if called before onViewCreated assigned the adapter.
     */
    public final PhotoAdapter getPhotoAdapter() {
        PhotoAdapter photoAdapter = this.photoAdapter;
        if (photoAdapter != null) {
            return photoAdapter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("photoAdapter");
        throw null;
    }

    public abstract RecyclerView getRecyclerView();

    public abstract PhotoType getPhotoType();

    /**
     * The first call creates or fetches the shared view model, so injection in onAttach must
     * already have run.
     */
    public final PhotoViewModel getViewModel() {
        return (PhotoViewModel) this.viewModelDelegate.getValue();
    }
}
