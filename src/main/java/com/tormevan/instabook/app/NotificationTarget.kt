/*
 * Glide target that posts a notification that is already built up, once the image request ends. On
 * success the bitmap becomes the large icon and the expanded big picture. On failure the
 * notification is posted as it is, under the same ID.
 */
package com.tormevan.instabook.app

import android.app.NotificationManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import androidx.core.app.NotificationCompat
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

class NotificationTarget(
    private val builder: NotificationCompat.Builder,
    private val manager: NotificationManager,
    private val notificationId: Int
) :
    CustomTarget<Bitmap>() {


    override fun onResourceReady(resource: Bitmap, _transition: Transition<in Bitmap>?) {
        builder.setLargeIcon(resource)
        val notification = NotificationCompat.BigPictureStyle()
        notification.bigPicture(resource)
        // The cast picks the Bitmap overload over the Icon one. It hides the large icon in the
        // expanded view so the picture is not shown twice.
        notification.bigLargeIcon(null as Bitmap?)
        builder.setStyle(notification)
        val notify = builder.build()
        manager.notify(notificationId, notify)
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        val notify = builder.build()
        manager.notify(notificationId, notify)
    }

    /**
     * Nothing needs releasing, because the bitmap has already been handed to the notification.
     */
    override fun onLoadCleared(placeholder: Drawable?) {
    }

}
