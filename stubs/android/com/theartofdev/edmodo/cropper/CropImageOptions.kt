/*
 * Stand-in for the crop library's options (see CropImage.kt): the fields the app sets.
 */
package com.theartofdev.edmodo.cropper

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * Unlike the library, this holds only five options, validate checks only their aspect ratio, and
 * toCropper leaves every other option at the served cropper's defaults.
 */
class CropImageOptions() : Parcelable {
    @JvmField var outputUri: Uri? = null
    @JvmField var fixAspectRatio = false
    @JvmField var aspectRatioX = 1
    @JvmField var aspectRatioY = 1
    @JvmField var allowRotation = true

    fun validate() {
        require(aspectRatioX > 0 && aspectRatioY > 0) { "Cannot set aspect ratio value to a number less than or equal to 0." }
    }

    /** The same options for the cropper that does the work. */
    fun toCropper() = com.canhub.cropper.CropImageOptions().also {
        it.customOutputUri = outputUri
        it.fixAspectRatio = fixAspectRatio
        it.aspectRatioX = aspectRatioX
        it.aspectRatioY = aspectRatioY
        it.allowRotation = allowRotation
    }

    private constructor(parcel: Parcel) : this() {
        outputUri = parcel.readParcelable(Uri::class.java.classLoader)
        fixAspectRatio = parcel.readInt() != 0
        aspectRatioX = parcel.readInt()
        aspectRatioY = parcel.readInt()
        allowRotation = parcel.readInt() != 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(outputUri, flags)
        dest.writeInt(if (fixAspectRatio) 1 else 0)
        dest.writeInt(aspectRatioX)
        dest.writeInt(aspectRatioY)
        dest.writeInt(if (allowRotation) 1 else 0)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CropImageOptions> {
            override fun createFromParcel(source: Parcel) = CropImageOptions(source)
            override fun newArray(size: Int) = arrayOfNulls<CropImageOptions>(size)
        }
    }
}
