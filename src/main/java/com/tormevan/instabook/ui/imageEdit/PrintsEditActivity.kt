/*
 * Lets the user edit one cart photo before ordering. It inflates and binds the layout by hand,
 * then reads the image, product id and product type from the launching intent, and loads a preview
 * with Glide. Rotate and reset change only the preview view's transform. Crop sends the image to
 * the cropper activity and, on success, stores the cropped path in the image and reloads the
 * preview. Text edits set the image title through AddTextDialogFragment, which calls back
 * onTextEntered. The landscape flag is set whenever a preview finishes loading, and it picks the
 * classic-print crop ratio, so it is only accurate once a preview has loaded.
 */
package com.tormevan.instabook.ui.imageEdit

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.appcompat.widget.AppCompatTextView as EmojiAppCompatTextView

import androidx.viewbinding.ViewBindings

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.firebase.analytics.FirebaseAnalytics
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.db.CartProductImage
import com.theartofdev.edmodo.cropper.CropImageActivity
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageOptions

import app.binding.PrintsEditBinding

import app.session.AppSession

import app.util.CoroutineUtils

import app.imageedit.save.AddTextDialogFragment
import app.imageedit.save.AddTextListener
import app.imageedit.save.CropInfoDialogFragment
import app.imageedit.save.EditIntroPrefSetterAlt
import app.imageedit.save.PrintsEditDoneListener

import java.io.File

/**
 * Implements AddTextListener so the text dialog can hand the entered title back through
 * onTextEntered.
 */
class PrintsEditActivity : AppCompatActivity(), AddTextListener {

    /**
     * Built by hand in onCreate, so every method that touches views needs onCreate to have run
     * first.
     */
    lateinit var binding: PrintsEditBinding
    /**
     * Stays 0 until onCreate reads "product_id", where -1 means the extra was absent.
     */
    private var productId: Int = 0
    /**
     * Overwritten in onCreate. Decides whether text editing is offered, the preview scale type and
     * the crop ratio.
     */
    private var productType: String = "VINTAGE_PRINTS"
    /**
     * Null when the "selected_photos" extra is absent or is not a CartProductImage. Most callers
     * use safe calls on it.
     */
    @JvmField var productImage: CartProductImage? = null
    /**
     * Set true only after a successful crop or a text change. Rotate and reset leave it untouched.
     */
    @JvmField var imageEdited = false
    /**
     * True when the last loaded preview bitmap was wider than tall. It is false until a load
     * completes.
     */
    private var landscape = false

    private lateinit var firebaseAnalytics: FirebaseAnalytics

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // bind the layout's views, failing on the first missing id
        val rootView = layoutInflater.inflate(R.layout.activity_prints_edit, null, false)
        // Builds the exception with the resource name, so a missing view is reported by its id
        // name rather than a number.
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))
        val btnDone = ViewBindings.findChildViewById<View>(rootView, R.id.btnDone) as MaterialButton?
            ?: throw missingView(R.id.btnDone)
        val clEditItem = ViewBindings.findChildViewById<View>(rootView, R.id.clEditItem) as ConstraintLayout?
            ?: throw missingView(R.id.clEditItem)
        val imgEditItem = ViewBindings.findChildViewById<View>(rootView, R.id.imgEditItem) as AppCompatImageView?
            ?: throw missingView(R.id.imgEditItem)
        val llCropLay = ViewBindings.findChildViewById<View>(rootView, R.id.llCropLay) as LinearLayout?
            ?: throw missingView(R.id.llCropLay)
        // llEditLay and tvEditText are only checked for presence. They are not passed into the
        // binding.
        ViewBindings.findChildViewById<View>(rootView, R.id.llEditLay) as ConstraintLayout?
            ?: throw missingView(R.id.llEditLay)
        val llLoaderLay = ViewBindings.findChildViewById<View>(rootView, R.id.llLoaderLay) as RelativeLayout?
            ?: throw missingView(R.id.llLoaderLay)
        val llResetLay = ViewBindings.findChildViewById<View>(rootView, R.id.llResetLay) as LinearLayout?
            ?: throw missingView(R.id.llResetLay)
        val llRotateLay = ViewBindings.findChildViewById<View>(rootView, R.id.llRotateLay) as LinearLayout?
            ?: throw missingView(R.id.llRotateLay)
        val llTextLay = ViewBindings.findChildViewById<View>(rootView, R.id.llTextLay) as LinearLayout?
            ?: throw missingView(R.id.llTextLay)
        // The root is used both as the binding root and as a layout argument. This cast throws if
        // the layout's root is not a ConstraintLayout.
        val rootLayout = rootView as ConstraintLayout
        val tvCrop = ViewBindings.findChildViewById<View>(rootView, R.id.tvCrop) as TextView?
            ?: throw missingView(R.id.tvCrop)
        val tvEditInfo = ViewBindings.findChildViewById<View>(rootView, R.id.tvEditInfo) as EmojiAppCompatTextView?
            ?: throw missingView(R.id.tvEditInfo)
        ViewBindings.findChildViewById<View>(rootView, R.id.tvEditText) as TextView?
            ?: throw missingView(R.id.tvEditText)
        val tvPrintsTitle = ViewBindings.findChildViewById<View>(rootView, R.id.tvPrintsTitle) as TextView?
            ?: throw missingView(R.id.tvPrintsTitle)
        val tvReset = ViewBindings.findChildViewById<View>(rootView, R.id.tvReset) as TextView?
            ?: throw missingView(R.id.tvReset)
        val tvRotate = ViewBindings.findChildViewById<View>(rootView, R.id.tvRotate) as TextView?
            ?: throw missingView(R.id.tvRotate)
        binding = PrintsEditBinding(
            rootLayout, btnDone, clEditItem, imgEditItem, llCropLay, llLoaderLay, llResetLay,
            llRotateLay, llTextLay, rootLayout, tvCrop, tvEditInfo, tvPrintsTitle, tvReset, tvRotate
        )
        setContentView(binding.root)

        firebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // Below Android O the screen is locked to portrait. Newer versions keep the manifest or
        // default orientation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        productImage = intent.getParcelableExtra<Parcelable>("selected_photos") as? CartProductImage
        productId = intent.getIntExtra("product_id", -1)
        // "product_type" must be present, because a missing value makes this non-null cast throw.
        productType = intent.getStringExtra("product_type") as String
        // finish() only schedules closing, so the rest of onCreate still runs for a missing
        // product id.
        if (productId == -1) finish()

        binding.tvRotate.text = AppSession.appContent?.rotate?.localizedText
        binding.tvCrop.text = AppSession.appContent?.crop?.localizedText
        binding.btnDone.text = AppSession.appContent?.done?.localizedText
        binding.tvReset.text = AppSession.appContent?.reset?.localizedText
        // Prefixes the info text with a single character built from a code point, followed by a
        // space.
        binding.tvEditInfo.text =
            String(Character.toChars(0x2702)) + ' ' + AppSession.appContent?.editInfo?.localizedText
        title = AppSession.appContent?.edit?.localizedText

        binding.btnDone.setOnClickListener { onBackPressed() }
        binding.llCropLay.setOnClickListener { callCrop() }
        binding.imgEditItem.setOnClickListener { callCrop() }
        binding.llTextLay.setOnClickListener { setText() }
        binding.llRotateLay.setOnClickListener { rotateImage() }
        binding.llResetLay.setOnClickListener { resetImage() }

        // For example, a 2340x1080 screen gives about 2.17, which is above the threshold: the edit
        // area then takes 65% of the height with bias 0.15. A 1280x800 screen gives 1.6, which
        // falls to 60% with bias 0.075.
        val aspectRatio =
            1.0f * AppSession.screenHeight / AppSession.screenWidth
        val layoutParams: ConstraintLayout.LayoutParams = binding.clEditItem.layoutParams as ConstraintLayout.LayoutParams
        if (aspectRatio > 1.7777778f) {
            layoutParams.matchConstraintPercentHeight = 0.65f
            layoutParams.verticalBias = 0.15f
        } else {
            layoutParams.matchConstraintPercentHeight = 0.6f
            layoutParams.verticalBias = 0.075f
        }
        binding.clEditItem.layoutParams = layoutParams

        // Only vintage prints and any INSTABOX type get the title label and text editing. All of
        // them crop the preview to fill.
        if (productType == "VINTAGE_PRINTS" || productType.contains("INSTABOX")) {
            binding.tvPrintsTitle.visibility = View.VISIBLE
            binding.imgEditItem.scaleType =
                ImageView.ScaleType.CENTER_CROP
            updateLabelText()
            binding.tvPrintsTitle.setOnClickListener { onTitleClick() }
        } else {
            binding.tvPrintsTitle.visibility = View.GONE
            binding.llTextLay.visibility = View.GONE
            binding.clEditItem.setBackgroundColor(Color.TRANSPARENT)
            // Wall tiles also fill their frame. Other non-text types keep the view's default scale
            // type.
            if (productType == "STICK_ON_WALL_TILES")
                binding.imgEditItem.scaleType =
                    ImageView.ScaleType.CENTER_CROP
        }

        // Loading the preview also sets landscape, which a later crop depends on.
        loadPreviewImage();

        val sessionManager = (application as MyApp).appComponent.sessionManager()
        // The intro dialog shows while "pref_edit_intro" is true, and a missing key counts as
        // true. The session manager is handed to the dialog's callback.
        if (sessionManager.storage.getBoolean("pref_edit_intro", true)) {
            CropInfoDialogFragment().apply {
                callback = EditIntroPrefSetterAlt(sessionManager)
            }.show(supportFragmentManager, null)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar Up button finishes directly, so unlike Back and Done it skips
        // PrintsEditDoneListener.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    //for add text
    override fun onTextEntered(text: String?) {
        // Stores the new title and clears isUploaded, then refreshes the label and marks the image
        // as edited.
        productImage?.title = text
        productImage?.isUploaded = false
        updateLabelText()
        imageEdited = true
    }

    private fun rotateImage() {
        // Adds 90 degrees each tap, wrapping at 360: for example, 270 + 90 = 360 becomes 0. Only
        // the view turns; the image file is unchanged.
        binding.imgEditItem.rotation = (binding.imgEditItem.rotation + 90) % 360
    }

    /**
     * Also clears translation and scale, although nothing in this class sets those values.
     */
    private fun resetImage() {
        binding.imgEditItem.rotation = 0f
        binding.imgEditItem.translationX = 0f
        binding.imgEditItem.translationY = 0f
        binding.imgEditItem.scaleX = 1f
        binding.imgEditItem.scaleY = 1f
    }

    internal fun callCrop() {
        // Images whose effective URL contains "asset" cannot be cropped, so the user is asked to
        // choose another picture.
        if (productImage?.getEffectivePhotoUrl()
                ?.let { it.contains("asset") } == true
        )
            CoroutineUtils.showMessage(this, AppSession.appContent?.plsChooseAnotherPicture?.localizedText) { }
        else
            startCrop()
    }

    fun startCrop() {
        firebaseAnalytics.logEvent("click_crop",
            Bundle().apply { putInt(FirebaseAnalytics.Param.ITEM_ID, productId) })
        // Returns the source URI and an empty target file, or null when there is no productImage.
        val outPutUri = createCropOutput()
        val selectedUri = outPutUri?.first

        val options = CropImageOptions()
        options.outputUri = Uri.fromFile(outPutUri?.second)
        // Rotation inside the cropper is turned off, so the cropped file carries no extra
        // rotation.
        options.allowRotation = false
        // Classic prints lock to 3:2 when the preview is landscape and 2:3 otherwise. Other types
        // lock the ratio using the cropper's default ratio values.
        if (productType == "CLASSIC_PRINTS") {
            if (landscape) {
                options.aspectRatioX = 3
                options.aspectRatioY = 2
                options.fixAspectRatio = true
            } else {
                options.aspectRatioX = 2
                options.aspectRatioY = 3
                options.fixAspectRatio = true
            }
        } else {
            options.fixAspectRatio = true
        }
        options.validate()
        options.validate()

        // The source URI and options go inside a nested bundle under the key the cropper activity
        // reads.
        val intent = Intent()
        intent.setClass(this, CropImageActivity::class.java)
        val args = Bundle().apply {
            putParcelable("CROP_IMAGE_EXTRA_SOURCE", selectedUri)
            putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options)
        }
        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", args)
        // The result comes back to onActivityResult under REQUEST_CODE_IMAGE_CROP.
        startActivityForResult(intent, REQUEST_CODE_IMAGE_CROP)
    }

    /**
     * Creates an "images" folder under the app's external files directory if needed, then creates
     * an empty output file named from the product id and the current time in milliseconds. For
     * example, product 42 gives "42-" followed by the milliseconds and ".jpg".
     */
    fun createCropOutput(): Pair<Uri?, File>? {
        val image = productImage ?: return null
        val uri = image.uri
        val externalPath: File? = getExternalFilesDir(null)
        val imagePath = File(externalPath, "images")
        if (!imagePath.exists()) imagePath.mkdirs()
        val nameFile = "$productId-${System.currentTimeMillis()}.jpg"
        val newFile = File(imagePath, nameFile)
        if (!newFile.exists()) newFile.createNewFile()
        return Pair(uri, newFile)
    }

    /**
     * Shows the stored title, or "+ " followed by the localized edit-text prompt when the title is
     * null or empty.
     */
    private fun updateLabelText() {
        binding.tvPrintsTitle.text =
            if (productImage?.title.isNullOrEmpty()) "+ ${AppSession.appContent?.editText?.localizedText}" else productImage?.title
    }

    /**
     * Opens the text dialog without a type check. It is wired only for types that show the title
     * label.
     */
    private fun onTitleClick() {
        //add text
        AddTextDialogFragment().apply {
            listener = this@PrintsEditActivity
        }.show(supportFragmentManager, null)
    }

    /**
     * Non-text product types get a toast instead of the dialog.
     */
    private fun setText() {
        //add text
        if (productType == "VINTAGE_PRINTS" || productType.contains("INSTABOX"))
            AddTextDialogFragment().apply {
                listener = this@PrintsEditActivity
            }.show(supportFragmentManager, null)
        else
            Toast.makeText(
                this@PrintsEditActivity,
                AppSession.appContent?.noChangeForText?.localizedText,
                Toast.LENGTH_LONG
            ).show()
    }

    /**
     * Both listener methods return false, so Glide still puts the bitmap into the view or shows
     * its failure handling. Each successful load recomputes landscape.
     */
    fun loadPreviewImage() {
        Glide.with(this).asBitmap().load(productImage?.getEffectivePhotoUrl())
            .listener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                    return false
                }

                override fun onResourceReady(model: Bitmap, source: Any, target: Target<Bitmap>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    model
                    landscape = model.width > model.height
                    return false
                }
            })
            .into(binding.imgEditItem)
    }

    /**
     * Only a RESULT_OK for the crop request is handled. Cancelled crops leave the image and
     * imageEdited unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CODE_IMAGE_CROP -> if (resultCode == RESULT_OK) {
                // Stays null if the result extra or its URI is missing, and is then passed to
                // applyEditedPhotoUrl as null.
                var newUri : String? = null
                //handle image cropping result
                (data?.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT") as CropImage.ActivityResult?)?.uri?.let {
                    newUri = it.path
                }

                // Reloading after storing the edited URL shows the cropped image and refreshes
                // landscape for the next crop.
                productImage?.applyEditedPhotoUrl(newUri)
                loadPreviewImage()
                imageEdited = true
            }
        }
    }

    companion object {
        /**
         * Must match the request code passed to startActivityForResult in startCrop.
         */
        const val REQUEST_CODE_IMAGE_CROP = 203

        @JvmField
        val `$stable`: Int = 0
    }

    /**
     * Back and Done close the editor through PrintsEditDoneListener, which returns the image as
     * selected_photos when it was edited.
     */
    override fun onBackPressed() {
        PrintsEditDoneListener(this, 0).onClick(binding.btnDone)
    }
}
