package com.tormevan.instabook.ui.imageSelector

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.binding.IntroBinding
import app.dispatch2.CallbackRouter
import app.extensions.setupToolbar
import app.injection.ImageSelectComponent
import app.injection.ImageSelectModule
import app.ixritra.DispatchClickListener
import app.observer.DialogDispatchClickListener
import app.observer.ObserverDispatcher
import app.session.AppPreferences
import app.session.AppSession
import app.ui.MessageDialogFragment
import address.ClickDispatcher
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.model.SortType
import com.tormevan.instabook.model.db.CartProductImage
import com.tormevan.instabook.ui.base.BaseActivity
import com.tormevan.instabook.ui.imagePreview.ImagePreviewActivity
import com.tormevan.instabook.ui.imageSelector.album.AlbumFragment
import com.tormevan.instabook.ui.imageSelector.album.DropboxAlbumFragment
import com.tormevan.instabook.ui.imageSelector.album.FBAlbumFragment
import com.tormevan.instabook.ui.imageSelector.imageDownload.ErrorFragment
import com.tormevan.instabook.ui.imageSelector.imageSort.ImageSortFragment
import com.tormevan.instabook.ui.imageSelector.photo.common.PhotoFragment
import com.tormevan.instabook.ui.imageSelector.photo.google.GooglePhotosFragment
import com.tormevan.instabook.ui.imageSelector.photo.insta.InstagramPhotosFragment
import java.io.Serializable

/**
 * Picks the photos for a product from the phone, Facebook, Google Photos, Instagram or Dropbox.
 *
 * Extras: product_id, category_id, offer_id (the product to fill), or draft_id (a draft to add
 * photos to); page_count (photos already chosen, when the preview asks for more), frame_color,
 * is_single_selection (one photo to replace another). On continue the chosen social photos are
 * downloaded in full size to cache/, then the photos go to ImagePreviewActivity as
 * selected_photos, or back to the caller when it asked for more or for one photo. Leaving with a
 * selection offers to save it as a draft, which returns is_draft.
 */
class ImageSelectActivity : BaseActivity(), ImageSelectListener, ImageSortFragment.SortListener,
    ErrorFragment.ErrorListener {

    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * Graph of the selection screens; the source fragments inject themselves from it when they
     * attach, which can happen while the activity is restored.
     */
    val imageLibraryComponent: ImageSelectComponent by lazy {
        ImageSelectComponent((application as MyApp).appComponent, ImageSelectModule())
    }

    val viewModel: ImageSelectViewModel by lazy {
        ViewModelProvider(this, viewModelProvider)[ImageSelectViewModel::class.java]
    }

    private lateinit var appPreferences: AppPreferences
    private lateinit var tvTitle: TextView
    private lateinit var tvSelectTab: TextView
    private lateinit var tvEditTab: TextView
    private lateinit var viewToggleSelector: View
    private lateinit var btnNext: MaterialButton
    private lateinit var progressBar: ProgressBar
    private lateinit var imgPreview: AppCompatImageView
    private lateinit var intro: IntroBinding

    private var downloadDialog: AlertDialog? = null
    private var tvDownloadCount: TextView? = null
    private var pbDownload: ProgressBar? = null

    private var productId = 0
    private var categoryId = 0
    private var offerId: Int? = null
    private var draftId = NONE
    private var pageCount = NONE
    private var isSingleSelection = false

    // Source on show in the container, by its button's id.
    private var selectedSource = 0

    // Set while a download runs, so results are handled once even after a configuration change.
    private var isDownloading = false
    private var saveToDraft = false

    override fun onCreate(savedInstanceState: Bundle?) {
        imageLibraryComponent.injectImageSelect(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_select)
        appPreferences = (application as MyApp).appComponent.sessionManager()

        productId = intent.getIntExtra("product_id", 0)
        categoryId = intent.getIntExtra("category_id", 0)
        offerId = intent.extras?.get("offer_id") as? Int
        draftId = intent.getIntExtra("draft_id", NONE)
        pageCount = intent.getIntExtra("page_count", NONE)
        isSingleSelection = intent.getBooleanExtra("is_single_selection", false)
        viewModel.frameColor = intent.getStringExtra("frame_color")
        viewModel.frameSize = intent.getStringExtra("frame_size")

        bindViews()

        if (savedInstanceState == null) {
            if (pageCount != NONE) viewModel.previousSelectionCount = pageCount
            when {
                draftId != NONE -> viewModel.fetchDraft(draftId)
                categoryId != 0 -> viewModel.fetchProduct(productId, categoryId, offerId)
                else -> viewModel.fetchProduct(productId, offerId)
            }
        } else {
            selectedSource = savedInstanceState.getInt(SELECTED_SOURCE, 0)
            isDownloading = savedInstanceState.getBoolean(IS_DOWNLOADING, false)
            saveToDraft = savedInstanceState.getBoolean(SAVE_TO_DRAFT, false)
        }

        viewModel.canSubscribeStateLive.observe(this) { loaded -> if (loaded) onProductLoaded() }
        viewModel.selectedCountText.observe(this, ImageSelectObserver(this, 0))
        viewModel.success.observe(this, ImageSelectObserver(this, 1))
        viewModel.totalCount.observe(this, CallbackRouter(14, this))
        viewModel.currentIndexState.observe(this, ImageSelectFlagObserver(this, 0))
        viewModel.draftSuccess.observe(this, ImageSelectFlagObserver(this, 1))
        viewModel.error.observe(this, ObserverDispatcher(9, this))

        if (isDownloading) showDownloadDialog()
    }

    private fun bindViews() {
        val toolbar = ActivityCompat.requireViewById<Toolbar>(this, R.id.toolbar)
        setupToolbar(this, toolbar)
        toolbar.setNavigationOnClickListener(ImageSelectBackClickListener(this, 1))
        tvTitle = ActivityCompat.requireViewById(this, R.id.tvTitle)

        ActivityCompat.requireViewById<View>(this, R.id.btnPhone).setOnClickListener(ImageSelectOptionClickListener(this, 0))
        ActivityCompat.requireViewById<View>(this, R.id.btnFacebook).setOnClickListener(ImageSelectBackClickListener(this, 0))
        ActivityCompat.requireViewById<View>(this, R.id.btnGoogle).setOnClickListener(ImageSelectButtonClickListener(this, 0))
        ActivityCompat.requireViewById<View>(this, R.id.btnInstagram).setOnClickListener { showSource(it.id) }
        ActivityCompat.requireViewById<View>(this, R.id.btnDropbox).setOnClickListener { showSource(it.id) }

        tvSelectTab = ActivityCompat.requireViewById(this, R.id.tvSelectTab)
        tvEditTab = ActivityCompat.requireViewById(this, R.id.tvEditTab)
        viewToggleSelector = ActivityCompat.requireViewById(this, R.id.viewToggleSelector)
        tvSelectTab.setOnClickListener(ImageSelectOptionClickListener(this, 1))
        tvEditTab.setOnClickListener(ImageSelectClickListener(this, 1))

        btnNext = ActivityCompat.requireViewById(this, R.id.btnNext)
        btnNext.text = AppSession.appContent?.next?.localizedText
        btnNext.setOnClickListener(ImageSelectButtonClickListener(this, 1))
        progressBar = ActivityCompat.requireViewById(this, R.id.progressBar)

        imgPreview = ActivityCompat.requireViewById(this, R.id.imgPreview)
        imgPreview.setOnClickListener(DispatchClickListener(1, this, imgPreview))

        intro = IntroBinding.bind(ActivityCompat.requireViewById(this, R.id.layIntro))
        intro.btnOk.setOnClickListener(ClickDispatcher(4, appPreferences, this))
        intro.tvDoNotShow.setOnClickListener(ImageSelectClickListener(this, 0))
    }

    /**
     * The product (or draft) is known: the labels that depend on it are set and the sources
     * open. The photo lists read the product's limits when they are first built, so no source is
     * shown before this.
     */
    private fun onProductLoaded() {
        progressBar.visibility = View.GONE
        val labels = viewModel.pickerLabels
        tvSelectTab.text = labels[0]
        tvEditTab.text = labels[1]
        tvEditTab.setCompoundDrawablesRelativeWithIntrinsicBounds(viewModel.getCategoryIconRes(), 0, 0, 0)
        // Until a photo is chosen the title names the album; the count's title may have come before
        // the category that names it.
        if (tvTitle.text.isNullOrEmpty() || viewModel.previousSelectionCount + viewModel.currentlySelectedCount == 0) {
            tvTitle.text = viewModel.getAlbumTitle()
        }
        if (supportFragmentManager.findFragmentById(R.id.flContainer) == null) {
            showSource(if (selectedSource != 0) selectedSource else R.id.btnPhone)
            showIntroIfNeeded()
        } else {
            highlightSource()
        }
    }

    private fun showIntroIfNeeded() {
        if (!appPreferences.storage.getBoolean(INTRO_KEY, true)) return
        val appContent = AppSession.appContent
        intro.tvIntroTitle.text = appContent?.selectPhotos?.localizedText
        intro.tvIntroInfo1.text = appContent?.selectPicFromGallery?.localizedText
        intro.tvIntroInfo2.text = appContent?.pressAndHold?.localizedText
        intro.tvIntroInfo3.text = appContent?.highResolution?.localizedText
        intro.textLay4.visibility = View.GONE
        intro.tvDoNotShow.text = appContent?.doNotShow?.localizedText
        intro.btnOk.text = appContent?.gotIt?.localizedText
        intro.root.visibility = View.VISIBLE
    }

    /**
     * Puts the source of the given button in the container, replacing the one on show and any
     * album opened in it.
     */
    fun showSource(sourceId: Int) {
        if (sourceId == selectedSource && supportFragmentManager.findFragmentById(R.id.flContainer) != null) return
        selectedSource = sourceId
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        val fragment: Fragment = when (sourceId) {
            R.id.btnFacebook -> FBAlbumFragment()
            R.id.btnGoogle -> GooglePhotosFragment().apply { arguments = photoArguments() }
            R.id.btnInstagram -> InstagramPhotosFragment().apply { arguments = photoArguments() }
            R.id.btnDropbox -> DropboxAlbumFragment()
            else -> AlbumFragment()
        }
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, fragment).commit()
        highlightSource()
    }

    private fun highlightSource() {
        for (id in SOURCE_IDS) {
            ActivityCompat.requireViewById<View>(this, id).alpha = if (id == selectedSource) 1f else 0.5f
        }
    }

    private fun photoArguments() = Bundle().apply { putBoolean("is_photo_replaced", isSingleSelection) }

    /**
     * Moves the bar under the tab with the given id.
     */
    fun moveToggleSelector(tabId: Int) {
        val tab = ActivityCompat.requireViewById<View>(this, tabId)
        viewToggleSelector.animate().x(tab.x).setDuration(200).start()
    }

    /**
     * The second tab continues with the selection, as the next button does.
     */
    fun selectTab(tabId: Int) {
        if (tabId == R.id.tvEditTab) {
            continueWithSelection()
            viewToggleSelector.postDelayed({ moveToggleSelector(R.id.tvSelectTab) }, 400)
        }
    }

    /**
     * Checks the selection, asks for the order when there is more than one photo, then downloads.
     */
    private fun continueWithSelection() {
        if (viewModel.canSubscribeStateLive.value != true) return
        val count = viewModel.currentlySelectedCount
        val appContent = AppSession.appContent
        when {
            count == 0 -> showMessage(appContent?.selectPhotos?.localizedText)
            isSingleSelection && count > 1 -> showMessage(appContent?.plsChooseAnotherPicture?.localizedText)
            count > 1 && !isSingleSelection -> ImageSortFragment().show(supportFragmentManager, null)
            else -> showImageDownload(false)
        }
    }

    /**
     * Downloads the chosen social photos in full size, then saves the draft (toDraft) or goes on
     * with the photos.
     */
    fun showImageDownload(toDraft: Boolean) {
        saveToDraft = toDraft
        isDownloading = true
        showDownloadDialog()
        viewModel.downloadHighResImages(toDraft)
    }

    private fun showDownloadDialog() {
        val view = LayoutInflater.from(this).inflate(R.layout.layout_image_download, null)
        tvDownloadCount = view.findViewById(R.id.tvDownloadCount)
        pbDownload = view.findViewById(R.id.pbDownload)
        downloadDialog = AlertDialog.Builder(this)
            .setView(view)
            .setOnDismissListener(ImageSelectDismissListener(this))
            .show()
    }

    private fun closeDownloadDialog() {
        downloadDialog?.setOnDismissListener(null)
        downloadDialog?.dismiss()
        downloadDialog = null
    }

    private fun showMessage(message: String?) {
        val dialog = MessageDialogFragment()
        dialog.arguments = Bundle().apply { putString("message", message) }
        dialog.show(supportFragmentManager, null)
    }

    /**
     * The downloaded photos go back to the caller when it asked for more photos or for one, and
     * on to the preview otherwise.
     */
    private fun onDownloaded(photos: ArrayList<CartProductImage>) {
        isDownloading = false
        closeDownloadDialog()
        if (isSingleSelection || pageCount != NONE) {
            setResult(Activity.RESULT_OK, Intent().putParcelableArrayListExtra("selected_photos", photos))
            finish()
            return
        }
        val intent = Intent(this, ImagePreviewActivity::class.java)
        if (draftId != NONE) {
            intent.putExtra("draft_id", draftId)
        } else {
            intent.putExtra("product_id", viewModel.product?.id ?: productId)
            intent.putExtra("category_id", categoryId)
            offerId?.let { intent.putExtra("offer_id", it) }
        }
        intent.putParcelableArrayListExtra("selected_photos", photos)
        startActivityForResult(intent, PREVIEW_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // What the preview finished with (cart, draft) is passed on to this screen's caller.
        if (requestCode == PREVIEW_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK, data)
            finish()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        when {
            imgPreview.visibility == View.VISIBLE -> imgPreview.visibility = View.GONE
            intro.root.visibility == View.VISIBLE -> intro.root.visibility = View.GONE
            supportFragmentManager.backStackEntryCount > 0 -> super.onBackPressed()
            viewModel.currentlySelectedCount > 0 && !isSingleSelection && pageCount == NONE ->
                AlertDialog.Builder(this)
                    .setMessage(AppSession.appContent?.saveYourDraft?.localizedText)
                    .setPositiveButton(AppSession.appContent?.yes?.localizedText, ImageSelectDialogClickListener(this, 0))
                    .setNegativeButton(AppSession.appContent?.no?.localizedText, DialogDispatchClickListener(1, this))
                    .show()
            else -> super.onBackPressed()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(SELECTED_SOURCE, selectedSource)
        outState.putBoolean(IS_DOWNLOADING, isDownloading)
        outState.putBoolean(SAVE_TO_DRAFT, saveToDraft)
    }

    override fun onDestroy() {
        // The download goes on in the view model; only the dialog goes with this activity.
        closeDownloadDialog()
        super.onDestroy()
    }

    /**
     * An album was tapped: its photos open over the source, Back returns to the albums.
     */
    override fun onImageSelected(id: String?, name: String?, photoType: PhotoType) {
        val fragment = PhotoFragment()
        fragment.arguments = photoArguments().apply {
            putSerializable(PhotoFragment.PHOTO_TYPE, photoType)
            putString(PhotoFragment.ALBUM_ID, id)
        }
        supportFragmentManager.beginTransaction()
            .replace(R.id.flContainer, fragment)
            .addToBackStack(name)
            .commit()
    }

    /**
     * A photo was tapped while the selection is full.
     */
    override fun onSelectionCleared() {
        showMessage(AppSession.appContent?.maxLimitReached?.localizedText)
    }

    /**
     * A long press shows the photo large; a tap on it closes it again.
     */
    override fun onImageClick(img: AppCompatImageView, url: String, isSelected: Boolean) {
        Glide.with(this).load(url).placeholder(R.drawable.ic_placeholder).error(R.drawable.ic_error).into(imgPreview)
        imgPreview.visibility = View.VISIBLE
    }

    override fun onSortSelected(sortType: SortType) {
        viewModel.sortSelection(sortType)
        showImageDownload(false)
    }

    override fun onRetryDownload() {
        showImageDownload(saveToDraft)
    }

    override fun onDownloadCancelled() = Unit

    companion object {
        private const val NONE = -1
        private const val PREVIEW_REQUEST_CODE = 1011
        private const val INTRO_KEY = "pref_select_intro"
        private const val SELECTED_SOURCE = "selected_source"
        private const val IS_DOWNLOADING = "is_downloading"
        private const val SAVE_TO_DRAFT = "save_to_draft"
        private val SOURCE_IDS = intArrayOf(R.id.btnPhone, R.id.btnFacebook, R.id.btnGoogle, R.id.btnInstagram, R.id.btnDropbox)

        /**
         * Opens the selection for a product variant (request 1004). The variant itself goes on
         * through the product; its size, title and details are not needed here.
         */
        @JvmStatic
        fun start(
            activity: Activity,
            categoryId: Int,
            productId: Int,
            size: Int,
            variant: Any?,
            title: String?,
            productDetail: Any?,
        ) {
            val intent = Intent(activity, ImageSelectActivity::class.java)
            intent.putExtra("product_id", productId)
            intent.putExtra("category_id", categoryId)
            intent.putExtra("offer_id", null as Serializable?)
            activity.startActivityForResult(intent, 1004)
        }

        @JvmStatic
        fun onPhoneSourceClicked(activity: ImageSelectActivity, view: View) = activity.showSource(view.id)

        @JvmStatic
        fun onFacebookSourceClicked(activity: ImageSelectActivity, view: View) = activity.showSource(view.id)

        @JvmStatic
        fun onGoogleSourceClicked(activity: ImageSelectActivity, view: View) = activity.showSource(view.id)

        @JvmStatic
        fun onNextClicked(activity: ImageSelectActivity) = activity.continueWithSelection()

        @JvmStatic
        fun toggleIntroCheckbox(activity: ImageSelectActivity) = activity.intro.checkboxDoNotShow.toggle()

        /**
         * Closing the download dialog (Back, or a tap outside it) stops the download.
         */
        @JvmStatic
        fun onDownloadFragmentDismissed(activity: ImageSelectActivity) {
            activity.downloadDialog = null
            activity.isDownloading = false
            activity.viewModel.reset()
        }

        @JvmStatic
        fun onDownloadCountChanged(activity: ImageSelectActivity, count: Int?) {
            activity.pbDownload?.max = count ?: 0
        }

        @JvmStatic
        fun onDownloadProgressChanged(activity: ImageSelectActivity, index: Int?) {
            val total = activity.viewModel.totalCount.value ?: 0
            val current = minOf((index ?: 0) + 1, total)
            activity.pbDownload?.progress = current
            activity.tvDownloadCount?.text = activity.getString(R.string.msg_current_count, current, total)
        }

        /**
         * The draft is saved: the caller is told so with is_draft.
         */
        @JvmStatic
        fun onDraftSaved(activity: ImageSelectActivity, saved: Boolean?) {
            if (saved != true || !activity.isDownloading) return
            activity.isDownloading = false
            activity.closeDownloadDialog()
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("is_draft", true))
            activity.finish()
        }

        /**
         * The title shows how many photos are selected, or the album name while none are.
         */
        @JvmStatic
        fun updateAlbumTitle(activity: ImageSelectActivity, text: String?) {
            activity.tvTitle.text = text ?: activity.viewModel.getAlbumTitle()
        }

        @JvmStatic
        fun onPhotosSelected(activity: ImageSelectActivity, photos: ArrayList<CartProductImage>?) {
            if (photos == null || !activity.isDownloading || activity.saveToDraft) return
            activity.onDownloaded(photos)
        }

        /**
         * A photo failed to download (the message names it): the download stops and the error
         * dialog offers to try again.
         */
        @JvmStatic
        fun onMessageChanged(activity: ImageSelectActivity, message: String?) {
            if (message == null || !activity.isDownloading) return
            activity.isDownloading = false
            activity.closeDownloadDialog()
            ErrorFragment().show(activity.supportFragmentManager, null)
        }

        /**
         * Closes the large photo.
         */
        @JvmStatic
        fun handleImageClick(activity: ImageSelectActivity, imageView: AppCompatImageView) {
            imageView.visibility = View.GONE
        }

        /**
         * The intro closes; with "do not show" ticked it stays closed from now on.
         */
        @JvmStatic
        fun onIntroDismissed(appPreferences: AppPreferences, activity: ImageSelectActivity) {
            if (activity.intro.checkboxDoNotShow.isChecked) {
                appPreferences.storage.putBoolean(INTRO_KEY, false)
            }
            activity.intro.root.visibility = View.GONE
        }
    }
}
