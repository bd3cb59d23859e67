/*
 * Routes callbacks from several libraries and screens through one class: the constructor's kind
 * picks the branch, and target is cast to the object that branch works on. apply either posts a
 * gzip-compressed JSON request over HTTP and turns the reply into a Response, or records rows from
 * a cursor of dropped-event counts into an event store. onComplete parses a downloaded weights
 * file, renames its tensors through RuleRegistry.keyMapping, builds a RuleRegistry and then starts
 * one download per rule. then forwards a task's outcome to a TaskCompletionSource, onSuccess hands
 * a sign-in account to a fragment, and onChanged updates screens from observed values. Each
 * instance must be built with a kind and target that match the method it will serve, or the casts
 * throw ClassCastException.
 */
package app.dispatch

import android.view.View
import analytics.PurchaseEventLogger
import android.content.Intent
import android.database.Cursor
import android.os.Bundle
import android.util.Log
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.facebook.appevents.internal.AutomaticAnalyticsLogger as InAppPurchaseChecker
import com.facebook.appevents.internal.FileDownloadTask as TaskCallbacks
import callbacks.RuleRunnable
import cct.CctTransportBackend
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.firebase.encoders.EncodingException
import com.tormevan.instabook.R
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.ui.account.AccountFragment
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity
import com.tormevan.instabook.ui.deliveryAddress.DeliveryAddressActivity
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.home.HomeFragment
import com.tormevan.instabook.ui.imageSelector.photo.google.GooglePhotosFragment
import com.tormevan.instabook.ui.languageSelector.LanguageSelectActivity
import com.tormevan.instabook.ui.main.MainActivity
import com.tormevan.instabook.ui.myorder.MyOrderActivity
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import com.tormevan.instabook.ui.orderSucess.OrderSuccessActivity
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import com.tormevan.instabook.ui.signup_new.AddressSignUpActivity
import com.tormevan.instabook.ui.splash.SplashActivity
import app.session.AppSession
import addaddress.AreaNotFoundAction
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.math.BigDecimal
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Currency
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.util.LifecycleScopes
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped as DroppedEvent
import org.json.JSONArray
import org.json.JSONObject
import com.google.android.datatransport.cct.internal.LogResponse as LongParser
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore as EventStore
import com.google.android.datatransport.runtime.retries.Function as RetryFunction
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import app.util.CoroutineUtils

// kind selects which callback this instance serves; target is the object it acts on.
class CallbackDispatcher(@JvmField val kind: Int, @JvmField val target: Any?) :
  TaskCallbacks.Callback,
  RetryFunction<Any?, Any?, Throwable>,
  Continuation<Any?, Any?>,
  Observer<Any?>,
  OnSuccessListener<Any?> {

  /**
   * Kind 1 makes one upload attempt, and connect or encode failures come back as synthetic 500 or
   * 400 responses with no redirect URL and zero wait. Every other kind treats value as a Cursor.
   */
  override fun apply(value: Any?): Any? {
    when (this.kind) {
      1 -> {
        val backend = this.target as CctTransportBackend
        val request = value as CctTransportBackend.Request
        LifecycleScopes.debug(request.url, "CctTransportBackend", "Making request to: %s")
        val connection = request.url.openConnection() as HttpURLConnection
        // Connect timeout is fixed at 30000 ms, while the read timeout comes from the backend, so
        // the two can differ.
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed here, so a 301, 302 or 307 and its Location URL reach the
        // caller inside the Response.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "3.1.0"))
        // The body is written through a GZIPOutputStream below, so this header must stay in step
        // with that wrapping.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        // The API key header is sent only when the request carries one.
        if (apiKey != null) {
          connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
          // The nested use blocks close the gzip stream before the connection stream, so the gzip
          // trailer is written before the output closes.
          connection.outputStream.use { outputStream ->
            GZIPOutputStream(outputStream).use { gzipStream ->
              backend.encoder.encode(request.body, BufferedWriter(OutputStreamWriter(gzipStream)))
            }
          }
        } catch (e: ConnectException) {
          Log.e(LifecycleScopes.tag("CctTransportBackend"), "Couldn't open connection, returning with 500", e)
          // These two exceptions mean the server was never reached, and they map to status 500.
          return CctTransportBackend.Response(500, null, 0L)
        } catch (e: UnknownHostException) {
          Log.e(LifecycleScopes.tag("CctTransportBackend"), "Couldn't open connection, returning with 500", e)
          return CctTransportBackend.Response(500, null, 0L)
        } catch (e: EncodingException) {
          Log.e(LifecycleScopes.tag("CctTransportBackend"), "Couldn't encode request, returning with 400", e)
          return CctTransportBackend.Response(400, null, 0L)
        } catch (e: IOException) {
          Log.e(LifecycleScopes.tag("CctTransportBackend"), "Couldn't encode request, returning with 400", e)
          return CctTransportBackend.Response(400, null, 0L)
        }
        // Reading responseCode is outside the try, so an IOException at this point propagates to
        // the caller.
        val responseCode: Int = connection.responseCode
        Log.i(LifecycleScopes.tag("CctTransportBackend"), "Status Code: $responseCode")
        Log.i(LifecycleScopes.tag("CctTransportBackend"), "Content-Type: " + connection.getHeaderField("Content-Type"))
        Log.i(LifecycleScopes.tag("CctTransportBackend"), "Content-Encoding: " + connection.getHeaderField("Content-Encoding"))
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
          val location: String? = connection.getHeaderField("Location")
          return CctTransportBackend.Response(responseCode, URL(location), 0L)
        }
        // Any other non-200 status, such as 404, returns without reading the body and with zero
        // wait.
        if (responseCode != 200) {
          return CctTransportBackend.Response(responseCode, null, 0L)
        }
        // The body is unzipped only when the server declares gzip. nextRequestWaitMillis from the
        // JSON reply becomes the wait field, so a reply carrying 60000 yields Response(200, null,
        // 60000).
        val nextRequestMillis = connection.inputStream.use { inputStream ->
          val stream: InputStream =
            if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
          stream.use {
            LongParser.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
          }
        }
        return CctTransportBackend.Response(responseCode, null, nextRequestMillis)
      }
      else -> {
        // Each cursor row holds a count in column 0 and a log source in column 1. Each row is
        // recorded as that many events dropped with reason MESSAGE_TOO_OLD.
        val store = this.target as EventStore
        val cursor = value as Cursor
        while (cursor.moveToNext()) {
          val count = cursor.getInt(0)
          val logSource = cursor.getString(1)
          store.recordLogEventDropped(count.toLong(), DroppedEvent.Reason.MESSAGE_TOO_OLD, logSource)
        }
        return null
      }
    }
  }

  /**
   * target must be a List of RuleManager.Rule. Rule downloads start only after the weights parse,
   * the key rename and the RuleRegistry construction all succeed; otherwise the method returns
   * without doing anything further.
   */
  override fun onComplete(file: File) {
    val slaves = this.target as List<*>
    // File layout: 4-byte little-endian JSON length, JSON of tensor shapes by name, then the float data.
    var weights: HashMap<String, FloatValues>? = null
    try {
      val stream: InputStream = FileInputStream(file)
      // available() is taken as the file length and sizes the buffer, and readFully then fills
      // exactly that many bytes.
      val available: Int = stream.available()
      val dataInputStream = DataInputStream(stream)
      val bytes = ByteArray(available)
      dataInputStream.readFully(bytes)
      dataInputStream.close()
      // Files shorter than the 4-byte header, or whose declared JSON length runs past the end,
      // leave weights null.
      if (available >= 4) {
        val header: ByteBuffer = ByteBuffer.wrap(bytes, 0, 4)
        header.order(ByteOrder.LITTLE_ENDIAN)
        val jsonLength: Int = header.getInt()
        // offset starts right after the JSON, so a jsonLength of 20 puts the first float block at
        // byte 24.
        var offset = jsonLength + 4
        if (available >= offset) {
          val jsonObject = JSONObject(String(bytes, 4, jsonLength, Charsets.UTF_8))
          val names: JSONArray = jsonObject.names()
          val keys: Array<String> = Array(names.length()) { names.getString(it) }
          // Keys are sorted so the float blocks are read in name order, and the file must store
          // its tensors in that same order.
          if (keys.size > 1) {
            keys.sort()
          }
          val parsed = HashMap<String, FloatValues>()
          var complete = true
          for (key in keys) {
            val dimensions: JSONArray = jsonObject.getJSONArray(key)
            val shape = IntArray(dimensions.length())
            var count = 1
            // The element count is the product of the dimensions, so shape [2, 3] gives 6 floats;
            // an empty shape array leaves count at 1.
            for (index in shape.indices) {
              shape[index] = dimensions.getInt(index)
              count *= shape[index]
            }
            // Each float takes 4 bytes, so [2, 3] spans 24 bytes. Starting at offset 24, that
            // block ends at 48, which becomes the next offset.
            val size = count * 4
            val end = offset + size
            // A single tensor that runs past the end of the file discards every tensor parsed so
            // far.
            if (end > available) {
              complete = false
              break
            }
            val buffer: ByteBuffer = ByteBuffer.wrap(bytes, offset, size)
            buffer.order(ByteOrder.LITTLE_ENDIAN)
            val floatValues = FloatValues(shape)
            // asFloatBuffer keeps the little-endian order set on the byte buffer just above.
            buffer.asFloatBuffer().get(floatValues.data, 0, count)
            parsed[key] = floatValues
            offset = end
          }
          if (complete) {
            weights = parsed
          }
        }
      }
    } catch (e: Exception) {
      // An unreadable weights file leaves no model.
    }
    // Keys found in keyMapping are renamed, and the rest keep their names. A key mapped to null
    // aborts the whole rename and leaves renamed null. If two keys end up with the same name, the
    // one met later in map iteration overwrites the earlier one.
    var renamed: HashMap<String, FloatValues>? = null
    if (weights != null) {
      val mapped = HashMap<String, FloatValues>()
      val keyMapping = RuleRegistry.keyMapping
      var valid = true
      for ((entryKey, entryValue) in weights) {
        var key: String = entryKey
        if (keyMapping.containsKey(entryKey)) {
          val mappedKey = keyMapping[entryKey]
          if (mappedKey == null) {
            valid = false
            break
          }
          key = mappedKey
        }
        mapped[key] = entryValue
      }
      if (valid) {
        renamed = mapped
      }
    }
    // A failure in the RuleRegistry constructor is swallowed and treated like a missing model.
    val registry: RuleRegistry? = if (renamed != null) {
      try {
        RuleRegistry(renamed)
      } catch (e: Exception) {
        null
      }
    } else {
      null
    }
    if (registry != null) {
      for (item in slaves) {
        val rule = item as RuleManager.Rule
        // Each rule is fetched into a file named name_version_rule, so rule spam at version 3
        // gives spam_3_rule, and the shared registry is handed to its RuleRunnable.
        val fileName = "${rule.name}_${rule.version}_rule"
        val runnable = RuleRunnable(1, rule, registry)
        RuleManager.Rule.Companion.download(rule.sourceUri, fileName, runnable)
      }
    }
  }

  /**
   * Copies a finished task's outcome into the TaskCompletionSource: its result on success, its
   * exception otherwise. The return value is always null, so a task chained with this continuation
   * completes with null.
   */
  override fun then(task: Task<Any?>): Any? {
    @Suppress("UNCHECKED_CAST")
    val source = this.target as TaskCompletionSource<Any?>
    if (task.isSuccessful) {
      source.setResult(task.result)
    } else {
      val exception: Exception = task.exception!!
      source.setException(exception)
    }
    return null
  }

  /**
   * kind picks the screen, and each branch casts target and value to that screen's types. Any kind
   * not listed, such as 9, falls through to the splash branch.
   */
  override fun onChanged(value: Any?) {
    when (this.kind) {
      4 -> AccountFragment.onLoadingChanged(this.target as AccountFragment, value as Boolean?)
      5 -> {
        val activity = this.target as AddDeliveryAddressActivity
        val message = value as String?
        if (message != null) {
          // The error message is reset to null once it is handled, and a null value is ignored by
          // the check above.
          activity.viewModel.errorMessage.value = null
          // The string area_not_found gets a dialog with the current language's text and an
          // AreaNotFoundAction. Any other message is shown with the primary color.
          if (message == "area_not_found") {
            CoroutineUtils.showAlertDialog(activity, LanguageItem.current().areaNotFoundMessage, AreaNotFoundAction(activity))
          } else {
            CoroutineUtils.showMessage(ContextCompat.getColor(activity, R.color.colorPrimary), activity, message)
          }
        }
      }
      6 -> {
        val activity = this.target as DeliveryAddressActivity
        val loading = value as Boolean
        // While loading, the progress overlay is shown and the root layout is disabled through
        // setViewEnabled; false reverses both steps.
        if (loading) {
          (activity.deliveryAddressBinding.progressLayout.progressView as RelativeLayout).visibility = View.VISIBLE
          val rootLay: ConstraintLayout = activity.deliveryAddressBinding.rootLay
          CoroutineUtils.setViewEnabled(rootLay, false)
        } else {
          (activity.deliveryAddressBinding.progressLayout.progressView as RelativeLayout).visibility = View.INVISIBLE
          val rootLay: ConstraintLayout = activity.deliveryAddressBinding.rootLay
          CoroutineUtils.setViewEnabled(rootLay, true)
        }
      }
      7 -> HomeActivity.onCountChanged(this.target as HomeActivity, value as Int?)
      8 -> HomeFragment.onMessageChanged(this.target as HomeFragment, value as String?)
      10 -> {
        val activity = this.target as MainActivity
        val message = value as String?
        if (message != null) {
          // The callback value is reset to null after it is handled, and null is skipped by the
          // check above.
          activity.getMainViewModel().callbackLiveData.value = null
          CoroutineUtils.showMessage(ContextCompat.getColor(activity, R.color.colorPrimary), activity, message)
        }
      }
      11 -> {
        val activity = this.target as MyOrderActivity
        val message = value as String?
        if (message != null) {
          // A non-null message hides the content and shows the message in the error layout. A null
          // leaves the screen as it is.
          activity.binding.content.visibility = View.INVISIBLE
          (activity.binding.errorLayout.container as ConstraintLayout).visibility = View.VISIBLE
          (activity.binding.errorLayout.message as TextView).text = message
        }
      }
      12 -> {
        val activity = this.target as PlaceOrderActivity
        val orderId = value as Int
        // An orderId of 0 is ignored. Any other id logs the purchase to both analytics loggers,
        // opens the success screen and finishes this activity.
        if (orderId != 0) {
          val viewModel = activity.viewModel
          val itemPrices = viewModel.orderModels.map { it.totalPrice(it.quantity) }
          var itemsTotal = 0.0
          for (price in itemPrices) {
            itemsTotal += price
          }
          // The delivery fee uses the address's shippingPrice if it parses as a number, then the
          // config's base charge, then 0. For example, items of 100 and 50 with shippingPrice "30"
          // give a total of 180, while shippingPrice "abc" with no config gives 150.
          val deliveryFee: Double = viewModel.address.shippingPrice?.toDoubleOrNull()
            ?: AppSession.config?.baseDeliveryCharge
            ?: 0.0
          val total = itemsTotal + deliveryFee
          val shipping: Double = activity.viewModel.address.shippingPrice?.toDoubleOrNull()
            ?: AppSession.config?.baseDeliveryCharge
            ?: 0.0
          val eventsHolder = activity.eventsLogger.value
          // Building the BigDecimal from total.toString() keeps the double's decimal text, such as
          // 180.0, rather than its exact binary expansion.
          val amount = BigDecimal(total.toString())
          val currency = Currency.getInstance("EGP")
          val parameters = Bundle()
          parameters.putString("fb_currency", "EGP")
          parameters.putString("fb_content_type", "product")
          val contentIds = JSONArray()
          for (productId in activity.viewModel.orderModels.map { it.productId }) {
            contentIds.put(productId)
          }
          parameters.putString("fb_content", contentIds.toString())
          val logger = eventsHolder.logger
          // This only logs a warning; the purchase is still logged below.
          if (InAppPurchaseChecker.isImplicitPurchaseLoggingEnabled()) {
            Log.w(
              PurchaseEventLogger.TAG,
              "You are logging purchase events while auto-logging of in-app purchase is enabled in the SDK. Make sure you don't log duplicate events",
            )
          }
          logger.logPurchase(amount, currency, parameters, false)
          val firebaseAnalytics = activity.firebaseAnalytics
          val purchaseParams = Bundle()
          purchaseParams.putString("currency", "EGP")
          purchaseParams.putDouble("value", total)
          purchaseParams.putString("transaction_id", orderId.toString())
          // Each order line becomes one parcelable bundle in the items array.
          val items = activity.viewModel.orderModels.map { it.toAnalyticsBundle() }.toTypedArray()
          purchaseParams.putParcelableArray("items", items)
          purchaseParams.putDouble("shipping", shipping)
          firebaseAnalytics.logEvent("purchase", purchaseParams)
          // The success screen starts before this activity finishes, so this activity is left off
          // the back stack.
          activity.startActivity(Intent(activity, OrderSuccessActivity::class.java))
          activity.finish()
        }
      }
      13 -> {
        val activity = this.target as AddressSignUpActivity
        val loading = value as Boolean
        if (loading) {
          (activity.binding.progressLayout.progressView as RelativeLayout).visibility = View.VISIBLE
          val layout: ConstraintLayout = activity.binding.root
          CoroutineUtils.setViewEnabled(layout, false)
        } else {
          (activity.binding.progressLayout.progressView as RelativeLayout).visibility = View.INVISIBLE
          val layout: ConstraintLayout = activity.binding.root
          CoroutineUtils.setViewEnabled(layout, true)
        }
      }
      else -> {
        val activity = this.target as SplashActivity
        val ready = value as Boolean
        // Nothing happens until ready is true. The FCM token is saved first, then exactly one
        // screen is chosen in this order: product detail if opened from a notification, language
        // selection if no language is stored, home if the db sync flag is set, otherwise main.
        if (ready) {
          if (activity.fcmToken != null) {
            activity.appPreferences.preferences.putString("pref_fcm_token_key", activity.fcmToken)
          }
          if (activity.isOpenedFromNotification()) {
            val intent = Intent(activity, ProductDetailActivity::class.java)
            intent.putExtra("product_id", activity.productId)
            intent.putExtra("category_id", activity.categoryId)
            intent.putExtra("is_notification", true)
            activity.startActivity(intent)
          } else if (activity.appPreferences.preferences.getString("pref_language_key", null) == null) {
            activity.startActivity(Intent(activity, LanguageSelectActivity::class.java))
          } else if (activity.appPreferences.preferences.getBoolean("pref_db_sync_key", false)) {
            activity.startActivity(Intent(activity, HomeActivity::class.java))
          } else {
            activity.startActivity(Intent(activity, MainActivity::class.java))
          }
          activity.finish()
        }
      }
    }
  }

  /**
   * A null account is passed on to handleSignInAccount as null.
   */
  override fun onSuccess(result: Any?) {
    (this.target as GooglePhotosFragment).handleSignInAccount(result as GoogleSignInAccount?)
  }
}
