/*
 * Routes callbacks from several unrelated interfaces through one object. The constructor's kind
 * number chooses which branch of a method runs, and target is cast to the type that branch
 * expects, so each kind must be paired with a matching target or the cast throws
 * ClassCastException. The cursor functions either group rows into a map or record dropped events.
 * The critical section either cleans up an event store or resets metrics. The LiveData observer
 * drives navigation, messages and loading states for many screens, while the content-commit,
 * task-continuation, completion and restore-state callbacks ignore kind and use target directly.
 */
package app.dispatch2

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.database.Cursor
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputContentInfo
import android.widget.RelativeLayout
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.Address
import com.tormevan.instabook.model.HomeData
import com.tormevan.instabook.model.db.Category
import com.tormevan.instabook.model.db.ProductDetail
import com.tormevan.instabook.ui.addDeliveryAddress.AddDeliveryAddressActivity
import com.tormevan.instabook.ui.changepassword.ChangePasswordActivity
import com.tormevan.instabook.ui.deliveryAddress.DeliveryAddressActivity
import com.tormevan.instabook.ui.home.HomeActivity
import com.tormevan.instabook.ui.home.HomeFragment
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.imageSelector.album.AlbumFragment
import com.tormevan.instabook.ui.languageSelector.LanguageSelectActivity
import com.tormevan.instabook.ui.main.MainActivity
import com.tormevan.instabook.ui.myorder.MyOrderActivity
import com.tormevan.instabook.ui.order.PlaceOrderActivity
import com.tormevan.instabook.ui.product.ProductActivity
import com.tormevan.instabook.ui.productdetail.ProductDetailActivity
import com.tormevan.instabook.ui.signup.SignUpActivity
import com.tormevan.instabook.ui.signup_new.AddressSignUpActivity
import com.tormevan.instabook.ui.splash.SplashActivity
import com.tormevan.instabook.ui.upload.UploadActivity
import app.offers.ProductDetailAdapter
import app.session.AppSession
import app.ixritra.DispatchClickListener
import app.ixritra.MultiActionClickListener
import app.imageedit.save.ActionClickListener
import app.binding.LayoutBinding
import bundles.BundleListener
import com.facebook.internal.instrument.errorreport.ErrorReportData
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped as DroppedEvent
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore as EventRepository
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore as EventStore
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore as MetricsStore
import com.facebook.internal.FeatureManager as FeatureGate
import forwarding.BundleForwarder
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard as SyncGuard
import com.google.android.datatransport.runtime.retries.Function as RetryFunction
import productui.ProductClickListener
import com.google.android.gms.tasks.Task as PendingTask
import com.google.android.gms.tasks.Continuation as TaskContinuation
import app.util.matchesText
import app.extensions.setInteractive
import app.extensions.showColoredMessage
import upload.DialogClickHandler
import java.util.HashSet
import java.util.concurrent.CountDownLatch

/**
 * A single callback object for several interfaces; [kind] selects the behaviour and
 * [target] is the object the callback works on.
 */
class CallbackRouter(
    @JvmField val kind: Int, @JvmField val target: Any
) : InputConnectionCompat.OnCommitContentListener, FeatureGate.Callback, SyncGuard.CriticalSection<Any?>,
    RetryFunction<Any?, Any?, Throwable>, BundleListener, TaskContinuation<Any?, Any?>, Observer<Any?> {
    /**
     * Reads the given cursor from its current position to the end and returns null in every
     * branch; kind 6 fills a map supplied as target, and any other kind writes to a metrics store.
     */
    override fun apply(arg1: Any?): Any? {
        when (kind) {
            6 -> {
                // The map is filled in place, so the caller sees the grouped rows through the same
                // object it passed as target.
                val ungrouped = target as MutableMap<Long, MutableSet<Pair<String, String>>>
                val r1 = arg1 as Cursor

                // Columns are read by position: column 0 as the long key, then columns 1 and 2 as
                // strings. An empty cursor leaves the map untouched.
                while (r1.moveToNext()) {
                    var index = 0
                    // The post-increment reads column 0 and leaves index at 1 for the two string
                    // reads below.
                    val id = r1.getLong(index++)
                    // The set is created only on the first row for an id. For example, rows
                    // (5,"a","b"), (5,"c","d") and (5,"a","b") give {5: {("a","b"), ("c","d")}},
                    // because the HashSet drops the repeated pair.
                    var val0 = ungrouped[id]
                    if (val0 == null) {
                        val0 = HashSet()
                        ungrouped[id] = val0
                    }
                    val0.add(
                        Pair(
                            r1.getString(index++), r1.getString(index)
                        )
                    )
                }
            }

            else -> {
                // In the fallback branch the target must be a client health metrics store, and
                // each row is recorded on it as soon as it is read.
                val dDao = target as EventStore
                val r1 = arg1 as Cursor
                while (r1.moveToNext()) {
                    var index = 0
                    // Column 0 is read as an int and column 1 as a string.
                    val id = r1.getInt(index++)
                    val status = r1.getString(index)
                    // The int is widened to long and passed first, the string third, with
                    // MAX_RETRIES_REACHED as the reason for every row.
                    dDao.recordLogEventDropped(id.toLong(), DroppedEvent.Reason.MAX_RETRIES_REACHED, status)
                }
            }
        }
        return null
    }

    /**
     * Turns content committed by an input method into a ContentInfoCompat and hands it to the
     * target view's receive-content pipeline, returning whether the view consumed all of it.
     */
    override fun onCommitContent(cAdapter: InputContentInfoCompat, f2: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // Bit 1 of the flags is InputConnectionCompat's read-URI-permission grant, and the infix
        // and binds tighter than !=, so this tests (1 and f2) != 0. Permission is requested only
        // on API 25 and above.
        if (Build.VERSION.SDK_INT >= 25 && 1 and f2 != 0) {
            try {
                // If the permission request throws, the commit is reported as not handled and no
                // content reaches the view.
                cAdapter.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // On API 25 and above the wrapped object is the platform InputContentInfo, which is
            // attached to the extras so receivers can reach it.
            val inputContentInfo = cAdapter.unwrap() as InputContentInfo
            // The caller's bundle is copied rather than changed; a null bundle becomes a new empty
            // one.
            val bundle: Bundle = if (opts == null) {
                Bundle()
            } else {
                Bundle(opts)
            }
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
            extras = bundle
        }
        // The clip carries the content description and one item holding the content URI.
        val clipData = ClipData(
            cAdapter.description, ClipData.Item(
                cAdapter.contentUri
            )
        )
        val contentInfo: ContentInfoCompat.Builder
        // Source 2 is ContentInfoCompat.SOURCE_INPUT_METHOD, so receivers can tell the content
        // came from the keyboard.
        contentInfo = if (Build.VERSION.SDK_INT >= 31) {
            ContentInfoCompat.Builder(clipData, 2)
        } else {
            ContentInfoCompat.Builder(clipData, 2)
        }
        contentInfo.setLinkUri(cAdapter.linkUri)
        // When the permission branch was skipped, these are the original extras, which may be
        // null.
        contentInfo.setExtras(extras)
        // The content counts as handled when nothing is left over.
        return ViewCompat.performReceiveContent(view, contentInfo.build()) == null
    }

    /**
     * Releases one count on the latch when the task finishes, whether or not it succeeded, so a
     * thread blocked in await can continue; the result is always null.
     */
    override fun then(task: PendingTask<Any?>): Any? {
        val dl = target as CountDownLatch
        dl.countDown()
        return null
    }

    /**
     * Only on success is the target string wrapped in ErrorReportData and saved, and the save
     * happens only if the report says it is valid.
     */
    override fun onCompleted(succeeded: Boolean) {
        val urlApp = target as String
        if (succeeded) {
            try {
                val link = ErrorReportData(urlApp)
                if (link.isValid) {
                    link.save()
                }
            } catch (e: Exception) {
                // Failures while saving the report are ignored.
            }
        }
    }

    /**
     * Kind 3 runs cleanUp on an event store and any other kind resets the client metrics; the
     * store's return value is passed back unchanged.
     */
    override fun execute(): Any? {
        val value: Any?
        when (kind) {
            3 -> value = (target as EventRepository).cleanUp()
            else -> value = (target as MetricsStore).resetClientMetrics()
        }
        return value
    }

    /**
     * Delegates straight to the forwarder's listener, passing a null bundle through as null.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        val helper = target as BundleForwarder
        helper.listener.restoreState(savedInstanceState)
    }

    /**
     * Each kind from 10 to 23 handles one screen's LiveData, and any other kind falls through to
     * the upload screen; value is cast to what that screen's LiveData emits.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            10 -> {
                // Kind 10 ignores a null address. Otherwise edit mode opens the order screen with
                // a one-element list under "address_list", or else returns the address as a
                // RESULT_OK result under "address"; the screen finishes in both cases.
                val _self = target as AddDeliveryAddressActivity
                val address = value as Address?
                if (address != null) {
                    if (_self.isEditMode) {
                        val intent: Intent = Intent(
                            _self,
                            PlaceOrderActivity::class.java
                        )
                        intent.putExtra(
                            "address_list",
                            ArrayList(listOf(address))
                        )
                        _self.startActivity(intent)
                    } else {
                        val intent = Intent()
                        intent.putExtra("address", address)
                        _self.setResult(Activity.RESULT_OK, intent)
                    }
                    _self.finish()
                }
            }
            11 -> {
                val _self = target as ChangePasswordActivity
                val response = value as String?
                if (response != null) {
                    // The message is shown in the primary colour.
                    showColoredMessage(
                        ContextCompat.getColor(
                            _self, R.color.colorPrimary
                        ), _self, response
                    )
                    // Clearing the LiveData stops the message from showing again when observation
                    // restarts, and the null this emits is skipped by the check above.
                    _self.viewModel.message.value = null
                }
            }
            12 -> {
                val _self = target as DeliveryAddressActivity
                val isDeleted = value as Boolean
                if (isDeleted!!) {
                    // The item is removed from the list before the adapter is told about it, so
                    // the adapter's count matches the list; selectedPosition must still point at
                    // the deleted entry.
                    _self.addressList.removeAt(_self.selectedPosition)
                    _self.deliveryAddressBinding.recyclerView.adapter
                        ?.notifyItemRemoved(_self.selectedPosition)
                }
            }
            13 -> {
                val _self = target as HomeFragment
                // A null value is passed on as-is to the fragment's helper.
                val homeData = value as HomeData?
                HomeFragment.showHomeData(_self, homeData)
            }
            14 -> {
                val _self = target as ImageSelectActivity
                val downloadCount = value as Int?
                ImageSelectActivity.onDownloadCountChanged(_self, downloadCount)
            }
            15 -> {
                val _self = target as AlbumFragment
                val isLoading = value as Boolean?
                AlbumFragment.onLoadingChanged(_self, isLoading)
            }
            16 -> {
                val _self = target as LanguageSelectActivity
                // Kind 16 requires a non-null value, because the cast to a non-null Boolean throws
                // on null.
                val isLoading = value as Boolean
                // INVISIBLE hides the progress bar but keeps its layout space, and the root is
                // disabled for as long as loading lasts.
                _self.binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.INVISIBLE
                setInteractive(_self.binding.rootLay, !isLoading)
            }
            17 -> {
                val _self = target as MainActivity
                val isLoaded = value as Boolean

                // Only true acts. The sync flag is stored before home is started and this screen
                // is finished; false is ignored.
                if (isLoaded) {
                    val application = _self.application
                    (application as MyApp).appComponent.sessionManager().preferences.putBoolean(
                        "pref_db_sync_key",
                        true
                    )
                    _self.startActivity(
                        Intent(
                            _self,
                            HomeActivity::class.java
                        )
                    )
                    _self.finish()
                }
            }
            18 -> {
                val _self = target as MyOrderActivity
                val isLoading = value as Boolean

                // Only a false value starts sign-up, and this screen stays open underneath it.
                if (!isLoading) {
                    val intent = Intent(_self, SignUpActivity::class.java)
                    _self.startActivity(intent)
                }
            }
            19 -> {
                val _self = target as PlaceOrderActivity
                val isLoggedIn = value as Boolean

                // True shows the progress cover and blocks input to the root, and false undoes
                // both steps.
                if (isLoggedIn) {
                    ((_self.binding.progressBarCover as LayoutBinding).mainView as RelativeLayout).visibility =
                        View.VISIBLE
                    setInteractive(_self.binding.rootLay, false)
                } else {
                    ((_self.binding.progressBarCover as LayoutBinding).mainView as RelativeLayout).visibility =
                        View.INVISIBLE
                    setInteractive(_self.binding.rootLay, true)
                }
            }

            20 -> {
                val _self = target as ProductActivity
                // A null category clears the toolbar title.
                val category = value as Category?
                _self.binding.toolbar.toolbarTitle.text =
                    if (category != null) category.localizedName else null
            }

            21 -> {
                val _self = target as ProductDetailActivity
                val detail = value as ProductDetail?
                if (detail != null) {
                    (_self.binding.recyclerView as RecyclerView).adapter = ProductDetailAdapter(
                        detail, _self
                    )
                    // Auto-scroll is enabled only for more than one image, for example 3 images
                    // enables it and 1 does not; productImages must be non-null here.
                    _self.autoScrollEnabled = detail.productImages!!.size > 1
                    _self.startAutoScroll()

                    // A null product or product type skips the framed check and falls to the
                    // variant test.
                    val productType = detail.product?.productType

                    // Framed products pick a frame colour, products without variants go to
                    // photo selection, all others to album selection.
                    if (productType != null && matchesText(productType, "FRAMED_PICTURES")) {
                        (_self.binding.actionButton as MaterialButton).text =
                            AppSession.appContent?.chooseFrameColor?.localizedText
                        (_self.binding.actionButton as MaterialButton).setOnClickListener(
                            DispatchClickListener(
                                4, _self, detail
                            )
                        )
                    } else if (detail.product?.variantListJson.isNullOrEmpty()) {
                        (_self.binding.actionButton as MaterialButton).text =
                            AppSession.appContent?.photoSelection?.localizedText
                        (_self.binding.actionButton as MaterialButton).setOnClickListener(
                            MultiActionClickListener(
                                _self, detail, productType, 1
                            )
                        )
                    } else {
                        (_self.binding.actionButton as MaterialButton).text =
                            AppSession.appContent?.proceedToAlbumSelection?.localizedText
                        (_self.binding.actionButton as MaterialButton).setOnClickListener(ProductClickListener(_self, 1))
                    }
                } else {
                    // A null detail closes the screen, first opening the splash screen if the
                    // screen was launched from a notification.
                    if (_self.isNotification) {
                        val intent = Intent(_self, SplashActivity::class.java)
                        _self.startActivity(intent)
                    }
                    _self.finish()
                }
            }

            22 -> {
                val _self = target as SignUpActivity
                val response = value as String?
                if (response != null) {
                    showColoredMessage(
                        ContextCompat.getColor(
                            _self, R.color.colorPrimary
                        ), _self, response
                    )
                    // The error is cleared after it is shown, in the same way as kind 11.
                    _self.viewModel.errorMessage.value = null
                }
            }

            23 -> {
                val _self = target as AddressSignUpActivity
                val isSignUp = value as Boolean

                if (isSignUp) {
                    val bundle = Bundle()
                    // The user ID is converted with toString on a nullable value, so a missing
                    // user gives the text "null".
                    bundle.putString("userID", AppSession.user?.userID.toString())
                    _self.analytics.setUserId(AppSession.user?.userID.toString())
                    // The same event name and bundle are sent to both loggers before the result is
                    // set.
                    _self.eventsLogger.logEvent("sign_up", bundle)
                    _self.analytics.logEvent("sign_up", bundle)
                    _self.setResult(Activity.RESULT_OK)
                    _self.finish()
                }
            }

            else -> {
                // Every kind not matched above lands here, so the target must be an
                // UploadActivity.
                val _self = target as UploadActivity
                val message = value as String?

                if (message != null) {
                    // The message is cleared before the dialog is built, so a later re-observation
                    // does not open a second dialog.
                    _self.viewModel.messageLiveData.value = null
                    val builder = AlertDialog.Builder(_self)
                    builder.setMessage(message)
                    // The positive button is labelled with the retry text and the negative button
                    // with the cancel text; a missing label passes null to the builder.
                    builder.setPositiveButton(
                        AppSession.appContent?.retry?.localizedText,
                        ActionClickListener(_self, 1)
                    )
                    builder.setNegativeButton(
                        AppSession.appContent?.cancel?.localizedText,
                        DialogClickHandler(0, _self)
                    )
                    builder.show()
                }
            }
        }
    }
}
