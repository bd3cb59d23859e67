/*
 * Stand-in for the crop library's screen (see CropImage.kt): the served cropper's screen, given
 * the app's options and answering with this library's result.
 */
package com.theartofdev.edmodo.cropper

import android.content.Intent
import android.net.Uri
import android.os.Bundle

class CropImageActivity : com.canhub.cropper.CropImageActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        intent.getBundleExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE)?.let { bundle ->
            bundle.classLoader = CropImageOptions::class.java.classLoader
            val options = bundle.getParcelable<CropImageOptions>(CropImage.CROP_IMAGE_EXTRA_OPTIONS)
            bundle.putParcelable(CropImage.CROP_IMAGE_EXTRA_OPTIONS, (options ?: CropImageOptions()).toCropper())
            intent.putExtra(CropImage.CROP_IMAGE_EXTRA_BUNDLE, bundle)
        }
        super.onCreate(savedInstanceState)
    }

    override fun getResultIntent(uri: Uri?, error: Exception?, sampleSize: Int): Intent =
        Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(uri, error))
}
