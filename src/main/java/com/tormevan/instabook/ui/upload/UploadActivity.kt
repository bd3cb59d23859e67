/*
 * Runs a photo upload screen: it loads each photo with Glide at a resized size, hands the bitmap
 * to upload helpers that push it to S3 inside a coroutine scope, and shows progress against the
 * total for the round. The flow shares state through uploadModels, the alias pair
 * currentUploadIndex/uploadIndex, uploadSize and uploadScope. onCreate must set the view model
 * factory before the lazy viewModel is touched, then registers observers and starts the fetch. The
 * upload scope is made by the first startUpload and torn down by the cancel dialog or onDestroy.
 * While it exists, pausing without finishing posts a notification that reopens this screen, and
 * onResume removes it.
 */
package com.tormevan.instabook.ui.upload

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.binding.PhotoItemBinding
import app.dispatch2.CallbackRouter
import app.observer.ObserverDispatcher
import app.session.AppSession
import app.thumbnail.ResizeTransformation
import app.ui.CustomTypefaceSpan
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferService
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.RegionUtils
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.ObjectMetadata
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.UploadModel
import com.tormevan.instabook.model.VerifyUploads
import com.tormevan.instabook.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import app.extensions.setupToolbar
import app.util.remoteStorageClient
import upload.ThumbnailTarget
import upload.fetchItemsForUpload
import upload.startUploadContinuation
import upload.uploadThumbnail
import upload.UploadListObserver
import upload.UploadStateObserver
import upload.UploadViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class UploadActivity : BaseActivity() {

    /**
     * Resolved on first access through the lateinit viewModelProvider, so any read before onCreate
     * assigns that factory throws.
     */
    val viewModel by lazy {
        ViewModelProvider(this, viewModelProvider).get(UploadViewModel::class.java)
    }

    /**
     * Built once, on first access, from the cart items at that moment and never refreshed.
     * joinToString uses ", ", so product IDs 3 and 7 give "3, 7". A missing user stores a null
     * string.
     */
    val bundle by lazy {
        val bundle = Bundle()
        bundle.putString("userID", AppSession.user?.userID?.toString())
        bundle.putString("cartIDs", viewModel.cartItems.map { it.cart.productID }.joinToString())
        bundle
    }

    @JvmField var analytics: FirebaseAnalytics? = null

    /**
     * Total for the current round, shown in the count text. loadCurrentThumbnail sets it to
     * uploadModels.size and loadThumbnail to the retry list size.
     */
    @JvmField
    var uploadSize = 0

    lateinit var viewModelProvider: ViewModelProvider.Factory
    lateinit var binding: PhotoItemBinding
    lateinit var tempFile: File

    lateinit var uploadModels: List<UploadModel>
    var pendingUploads: ArrayList<VerifyUploads>? = null

    /**
     * Plain alias: reads and writes go straight to uploadIndex, so both names always hold the same
     * value.
     */
    var currentUploadIndex: Int
        get() = uploadIndex
        set(value) {
            uploadIndex = value
        }

    /**
     * Null until the first startUpload and again after cancelUploadScope; onPause treats non-null
     * as an upload in progress.
     */
    var uploadScope: CoroutineScope? = null

    /**
     * The transfer utility of the shared S3 client, made on first use.
     */
    val transferUtility: TransferUtility by lazy {
            val s3Client = remoteStorageClient()

            TransferUtility.builder()
                    .s3Client(s3Client)
                    .context(application.applicationContext)
                    .defaultBucket(AppSession.awsBucket)
                    .build()
    }

    /**
     * Photos uploaded so far in this round, and the failed uploads of a retry round.
     */
    @JvmField
    var uploadIndex = 0

    lateinit var retryUploadModels: ArrayList<VerifyUploads>

    lateinit var firebaseAnalytics: FirebaseAnalytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = PhotoItemBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // Must run before any use of viewModel, because the lazy provider reads this lateinit
        // factory.
        viewModelProvider = (application as MyApp).appComponent.viewModelFactories()

        // Fixed name in the app's external files directory, so each use overwrites the same file.
        tempFile = File(getExternalFilesDir(null), "temp_file.jpg")

        analytics = Firebase.analytics
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        setupToolbar(this, binding.toolbarLay.toolbar)

        binding.tvDoNotSwitchOff.text = AppSession.appContent?.doNotSwitchOff?.localizedText
        binding.tvUploading.text = "${AppSession.appContent?.uploading?.localizedText}..."
        binding.tvWait.text = AppSession.appContent?.picturesUpload?.localizedText
        binding.tvOneMoment.text = AppSession.appContent?.oneMomentUploading?.localizedText

        binding.toolbarLay.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        with(binding.loader) {
            root.setBackgroundColor(ContextCompat.getColor(this@UploadActivity, R.color.transparent_black))
        }

        // Obtained here so S3 transfers can react to network loss while this screen runs.
        TransferNetworkLossHandler.getInstance(this)

        // Started here and stopped in onDestroy, so the transfer service lives as long as the
        // activity.
        startService(Intent(this, TransferService::class.java))

        // LiveData observers bound to this activity only get updates while it is started, and they
        // are removed on destroy. Each observer gets the activity so it can call back into these
        // methods and fields.
        viewModel.uploadsLiveData.observe(this, UploadListObserver(this, 0))
        viewModel.loadingLiveData.observe(this, UploadStateObserver(this, 0))
        viewModel.messageLiveData.observe(this, CallbackRouter(24, this))
        viewModel.finishedLiveData.observe(this, ObserverDispatcher(20, this))
        viewModel.addressesLiveData.observe(this, UploadListObserver(this, 1))
        viewModel.verifiedUploadsLiveData.observe(this, UploadStateObserver(this, 1))

        // Observers are registered first so the fetch's results reach them.
        viewModel.fetchItemsForUpload()
    }

    /**
     * The bar's max always comes from uploadModels, but the text uses uploadSize, which is the
     * retry list size in a retry round. With 10 models, index 3 and uploadSize 10, the bar shows 3
     * of 10 and the text is msg_current_count filled with 3 and 10. Needs uploadModels to be set.
     */
    fun updateProgress() {
        binding.pbUpload.max = uploadModels.size
        binding.pbUpload.progress = currentUploadIndex
        binding.tvUploadCount.text = String.format(Locale.ENGLISH, getString(R.string.msg_current_count, currentUploadIndex, uploadSize))
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.upload_menu_item, menu)
        // The first menu item gets the localized cancel text, with the avenir_book typeface
        // spanning its whole length.
        val menuItem: MenuItem? = menu.getItem(0)

        val string = SpannableString(AppSession.appContent?.cancel?.localizedText)
        val typeFace = ResourcesCompat.getFont(this, R.font.avenir_book)
        string.setSpan(CustomTypefaceSpan(typeFace), 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        menuItem?.title = string

        super.onCreateOptionsMenu(menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Cancel only opens the dialog. The event still goes to super, and super's result is
        // returned.
        if (item.itemId == R.id.btnCancel) {
            showCancelDialog()
        }
        return super.onOptionsItemSelected(item)
    }

    fun showCancelDialog() {

        AlertDialog.Builder(this)
                .setTitle(AppSession.appContent?.cancelUpload?.localizedText)
                .setPositiveButton(AppSession.appContent?.yes?.localizedText) { dialog, _ ->

                    dialog.dismiss()

                    // The scope is cancelled and cleared before finish, so running uploads stop
                    // and onPause finds no scope and posts no notification.
                    cancelUploadScope()

                    finish()
                }
                .setNegativeButton(AppSession.appContent?.no?.localizedText, null)
                .show()
    }

    /**
     * Resets uploadSize to the full model count. When the index is past the end, for example index
     * 5 with 5 models, nothing is loaded. Otherwise the current photo is resized to its model's
     * uploadSize and passed to uploadThumbnail with retry false.
     */
    fun loadCurrentThumbnail() {
        uploadSize = uploadModels.size
        if(currentUploadIndex >= uploadSize) {
            return
        }

        val current = uploadModels[currentUploadIndex]

        Glide.with(this)
                .asBitmap()
                .load(current.photoUrl)
                .transform(ResizeTransformation(current.uploadSize))
                .into(object: CustomTarget<Bitmap>() {

                    // The bitmap is never placed in a view, so there is nothing to release.
                    override fun onLoadCleared(drawable: Drawable?) {

                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        // lifecycleScope stops this step if the activity is destroyed before it
                        // ends.
                        lifecycleScope.launch {
                            uploadThumbnail(current, resource, false)
                        }
                    }
                })
    }

    /**
     * Uploads file as model's object in the upload scope, verifies it with the shop and goes on to
     * the next photo (see startUploadContinuation).
     */
    fun startUpload(file: File, model: UploadModel, retry: Boolean) {
        val metadata = ObjectMetadata().also {
            it.userMetadata = viewModel.buildRequestMetadata(model)
        }
        // One scope with one Job on the IO dispatcher is reused for every upload, so a single
        // cancel stops them all.
        if (uploadScope == null) {
            uploadScope = CoroutineScope(Dispatchers.IO + Job())
        }
        uploadScope?.launch {
            startUploadContinuation(model.storagePath, metadata, file, model, retry)
        }
    }

    /**
     * Loads and uploads the next photo of the retry round.
     */
    fun loadThumbnail(pendingUploads: ArrayList<VerifyUploads>) = loadThumbnail(this, pendingUploads)

    /**
     * Clearing the field lets the next startUpload build a fresh scope, because coroutines
     * launched in a cancelled scope are cancelled at once.
     */
    fun cancelUploadScope() {
        uploadScope?.cancel()
        uploadScope = null
    }

    override fun onPause() {
        super.onPause()

        // Posts the notification only when leaving the screen without finishing while an upload
        // scope exists.
        if(!isFinishing && uploadScope != null) {
            val resultIntent = TaskStackBuilder.create(this).run {
                addNextIntentWithParentStack(Intent(this@UploadActivity, UploadActivity::class.java))
                // Request code 99 with FLAG_UPDATE_CURRENT reuses one pending intent that reopens
                // this activity on top of its parent stack.
                getPendingIntent(99,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }

            // The channel id is the app name string. Id 5000 must match the cancel in onResume.
            val builder = NotificationCompat.Builder(this, getString(R.string.app_name))
                    .setContentText(AppSession.appContent?.finishUploading?.localizedText)
                    .setContentIntent(resultIntent)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setAutoCancel(true)
                    .setColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))

            with(NotificationManagerCompat.from(this)) {
                notify(5000, builder.build())
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Uploads are cancelled before the transfer service is stopped.
        cancelUploadScope()
        stopService(Intent(this, TransferService::class.java))
    }

    override fun onResume() {
        super.onResume()

        with(NotificationManagerCompat.from(this)) {
            cancel(5000)
        }
    }

    companion object {

        const val START_INDEX = 0

        // Loads the thumbnail of the upload model that matches the current verified upload
        @JvmStatic
        fun loadThumbnail(activity: UploadActivity, pendingUploads: ArrayList<VerifyUploads>) {
            // The retry round counts against the pending list, so uploadSize and the index both
            // refer to that list rather than to uploadModels.
            activity.uploadSize = pendingUploads.size

            if(activity.currentUploadIndex >= pendingUploads.size) {
                return
            }

            val current = pendingUploads[activity.currentUploadIndex]

            // Precondition: each pending upload's awsThumbnailUploadPath must equal some model's
            // storagePath, or the !! below throws.
            val model = activity.uploadModels.firstOrNull {
                it.storagePath == current.awsThumbnailUploadPath
            }

            Glide.with(activity)
                    .asBitmap()
                    .load(model?.photoUrl)
                    .transform(ResizeTransformation(model!!.uploadSize))
                    .into(ThumbnailTarget(activity, model))
        }

        /**
         * Uses the same scope setup as the member startUpload, but calls
         * TransferUtilityUtils.upload directly and then reports completion itself.
         */
        fun startUpload(activity: UploadActivity, file: File, model: UploadModel, isOriginal: Boolean) {

            val key = model.storagePath

            Log.d("UploadActivity", "Uploading $key")

            val metadata = ObjectMetadata().also {
                it.userMetadata = activity.viewModel.buildRequestMetadata(model)
            }

            if(activity.uploadScope == null) {
                val job = Job()

                activity.uploadScope = CoroutineScope(Dispatchers.IO + job)
            }

            activity.uploadScope?.launch {

                val remoteUri = TransferUtilityUtils.upload(file,
                        key,
                        metadata,
                        activity)

                // The US locale keeps the digits ASCII whatever the device locale, and the time is
                // taken when the upload returns.
                val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
                Log.d("AsyncUpload", timeStamp + " \t File uploaded successfully: $remoteUri")

                // Runs on the IO dispatcher, and only after the upload call returns normally. If
                // the scope is cancelled first, completion is never reported.
                activity.viewModel.updateCompletion(model)
            }
        }

    }
}
