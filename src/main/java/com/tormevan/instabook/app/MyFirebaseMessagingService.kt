/*
 * Turns each message handed to this service into a notification. Every data entry becomes a string
 * extra on an intent to SplashActivity. That intent goes into a one-shot PendingIntent, and a
 * notification builder is set up on the channel named after app_name. The builder then goes to
 * NotificationTarget, which posts it once Glide has loaded the message image or failed to. When
 * the app is in the background, FCM shows messages that carry a notification payload itself,
 * without calling onMessageReceived.
 */
package com.tormevan.instabook.app

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.splash.SplashActivity
import java.util.Random

class MyFirebaseMessagingService: FirebaseMessagingService() {

    override fun onMessageReceived(p0: RemoteMessage) {
        val intent = Intent(this, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val pendingIntent: PendingIntent
        // A number from 0 to 2999 that serves as both the PendingIntent request code and the
        // notification ID. Different request codes keep FLAG_UPDATE_CURRENT from overwriting the
        // extras of another pending notification. Two messages that draw the same number share one
        // notification slot, and the later one replaces the earlier.
        val id = Random().nextInt(3000)
        val builder = NotificationCompat.Builder(
            this,
            applicationContext.getString(R.string.app_name)
        )
        val bundle = Bundle()

        // hand the message data over to the launched activity
        for ((key, value) in p0.data.entries) {
            bundle.putString(key, value)
        }
        intent.putExtras(bundle)


        // Android 12 and above require a mutability flag. ONE_SHOT lets the intent be sent only
        // once.
        pendingIntent = PendingIntent.getActivity(
            this, id, intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        builder.setSmallIcon(R.drawable.ic_notification)
        // The title and text are null for messages that have only data.
        builder.setContentTitle(p0.notification?.title)
        builder.setContentText(p0.notification?.body)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setContentIntent(pendingIntent)
        builder.setAutoCancel(true)
        builder.setColor(
            ContextCompat.getColor(applicationContext, R.color.colorPrimary)
        )
        // A null image URL makes the Glide load fail, so the notification is posted without a
        // picture.
        val images =
            Glide.with(this).asBitmap().load(p0.notification?.imageUrl)

        images.into(NotificationTarget(builder, notificationManager, id))


    }

    override fun onNewToken(p0: String) {
        Log.d("MyFirebaseMessaging", "New messaging token received")
    }

}
