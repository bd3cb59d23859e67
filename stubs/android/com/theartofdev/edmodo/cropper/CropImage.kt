/*
 * Stand-in for the members the app calls of the crop library com.theartofdev.edmodo:
 * android-image-cropper, which no registry serves. The cropping itself is handed on to the served
 * com.vanniktech:android-image-cropper (package com.canhub.cropper) by CropImageActivity.
 */
package com.theartofdev.edmodo.cropper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

object CropImage {
    const val CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203
    const val CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE"
    const val CROP_IMAGE_EXTRA_OPTIONS = "CROP_IMAGE_EXTRA_OPTIONS"
    const val CROP_IMAGE_EXTRA_BUNDLE = "CROP_IMAGE_EXTRA_BUNDLE"
    const val CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT"

    @JvmStatic
    fun activity(uri: Uri?): ActivityBuilder = ActivityBuilder(uri)

    /** Builds the intent of the crop screen for a source image. */
    class ActivityBuilder(private val source: Uri?) {
        private val options = CropImageOptions()

        fun setOutputUri(uri: Uri?) = apply { options.outputUri = uri }

        fun setAllowRotation(allow: Boolean) = apply { options.allowRotation = allow }

        fun setAspectRatio(x: Int, y: Int) = apply {
            options.aspectRatioX = x
            options.aspectRatioY = y
            options.fixAspectRatio = true
        }

        fun getIntent(context: Context): Intent {
            options.validate()
            val bundle = Bundle()
            bundle.putParcelable(CROP_IMAGE_EXTRA_SOURCE, source)
            bundle.putParcelable(CROP_IMAGE_EXTRA_OPTIONS, options)
            return Intent(context, CropImageActivity::class.java).putExtra(CROP_IMAGE_EXTRA_BUNDLE, bundle)
        }

        fun start(activity: Activity) {
            activity.startActivityForResult(getIntent(activity), CROP_IMAGE_ACTIVITY_REQUEST_CODE)
        }
    }

    /** What the crop screen returns under CROP_IMAGE_EXTRA_RESULT: the cropped file's URI or the error. */
    class ActivityResult(val uri: Uri?, val error: Exception?) : Parcelable {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(uri, flags)
            dest.writeSerializable(error)
        }

        override fun describeContents() = 0

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<ActivityResult> {
                override fun createFromParcel(source: Parcel) = ActivityResult(
                    source.readParcelable(Uri::class.java.classLoader),
                    source.readSerializable() as Exception?
                )

                override fun newArray(size: Int) = arrayOfNulls<ActivityResult>(size)
            }
        }
    }
}
