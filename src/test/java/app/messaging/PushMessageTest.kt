/*
 * Hands a RemoteMessage straight to MyFirebaseMessagingService.onMessageReceived, with
 * ShadowFirebaseMessaging installed and the Firebase messaging package instrumented so that
 * Robolectric applies the shadow. The test first checks the posted notification's channel, title
 * and big picture. It then replays the notification's content intent, which targets
 * SplashActivity, until the app comes to rest on ProductDetailActivity. The catalogue, the English
 * language setting and pref_db_sync_key are all set before the message arrives.
 */
package app.messaging

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import app.data.repo.AppRepo
import com.google.firebase.messaging.RemoteMessage
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.app.MyFirebaseMessagingService
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import com.tormevan.instabook.ui.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.Loads
import start.Settings
import start.ShadowFirebaseMessaging
import start.StandIns

/** A push message about a product: its notification, and the product screen the notification opens. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowFirebaseMessaging::class], instrumentedPackages = ["com.google.firebase.messaging"])
class PushMessageTest : StandIns() {
    private val app get() = RuntimeEnvironment.getApplication() as MyApp

    @Test
    fun theNotificationOpensTheProductOfTheMessage() {
        Settings.goOnline()
        // a catalogue synced before, as after the first start
        runBlocking { (app.appComponent.imageLibraryProviderSwitch.get() as AppRepo).loadAppData(null) }
        Loads.catalogue(app)
        app.appComponent.sessionManager().setLanguage("en")
        app.appComponent.sessionManager().storage.putBoolean("pref_db_sync_key", true)

        // The gcm.n.* keys carry the notification's title, body and image, while product_id and
        // category_id travel as plain string data.
        val message = RemoteMessage.Builder("shop@fcm.googleapis.com")
            .addData("gcm.n.e", "1")
            .addData("gcm.n.title", "New: Canvas")
            .addData("gcm.n.body", "Your photos on canvas")
            .addData("gcm.n.image", stubs.url("images/push_canvas.png"))
            .addData("product_id", "3")
            .addData("category_id", "6")
            .build()
        // The service is created through Robolectric and the callback is invoked directly; nothing
        // goes through Firebase delivery.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onMessageReceived(message)
        val manager = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // The notification is posted asynchronously, presumably because the big picture is fetched
        // from the stubs URL first.
        Settings.waitFor("the notification", 10_000, 0) { manager.allNotifications.isNotEmpty() }
        val notification = manager.allNotifications.single()
        assertEquals(app.getString(R.string.app_name), notification.channelId)
        assertEquals("New: Canvas", shadowOf(notification).contentTitle.toString())
        // the picture of the message, shown when expanded
        assertNotNull(shadowOf(notification).bigPicture)

        // savedIntent is the Intent wrapped by the notification's PendingIntent.
        val open = shadowOf(notification.contentIntent).savedIntent
        assertEquals(SplashActivity::class.java.name, open.component!!.className)
        assertEquals("3", open.getStringExtra("product_id"))
        assertEquals("6", open.getStringExtra("category_id"))

        // A copy of the intent is started, so the one read from the notification stays unchanged.
        val shown = Settings.runUntilRest(Intent(open), 20_000)
        assertTrue(shown is ProductDetailActivity)
        // The ids reached the splash screen as the strings "3" and "6" and reach the product
        // screen as ints; the default 0 would mean the extra was missing.
        assertEquals(3, shown.intent.getIntExtra("product_id", 0))
        assertEquals(6, shown.intent.getIntExtra("category_id", 0))
        assertTrue(shown.intent.getBooleanExtra("is_notification", false))
    }
}
