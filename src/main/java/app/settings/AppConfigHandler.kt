/*
 * Implements several unrelated callbacks in one class, and the constructor's mode decides what the
 * cursor reader and the toggle callback do. Failures are passed to the crash reporter. Database
 * cursors are turned into either a count or one joined byte array, and the device type is reported
 * as a short string. JSON reading is delegated to the parser. Depending on mode, the toggle
 * callback registers error handlers, sets crash-reporting or feature flags, rebuilds the
 * deprecated-event configuration from stored JSON, or fetches cloud bridge settings with a
 * blocking request.
 */
package app.settings

import android.content.Context
import android.content.pm.PackageManager
import android.database.Cursor
import android.os.Build
import android.util.JsonReader
import app.cloudbridge.CloudBridge
import app.cloudbridge.CloudSettingsCallback
import app.crash.CrashReporter
import app.data.EventStore
import app.events.DeprecatedEvents
import app.flags.FlagStore
import app.versioning.LibraryVersionRegistrar
import app.reports.JsonParser
import app.support.ConfigRepository
import app.support.ErrorReporting
import app.support.Logger
import app.support.ParamParser
import app.tasks.FailureListener
import app.util.LifecycleScopes
import org.json.JSONException
import org.json.JSONObject

class AppConfigHandler(val mode: Int) :
    FailureListener, EventStore.Callback<Cursor, Any>, LibraryVersionRegistrar.VersionProvider,
    JsonParser.Reader, ErrorReporting.ConfigCallback {

    // FailureListener
    override fun onError(e: Exception) =
        CrashReporter.instance().report(e)

    // EventStore.Callback — mode 5 reads a single count, other modes join the blob column of all rows
    override fun apply(cursor: Cursor): Any {
        return when (mode) {
            // Reads the first column of the first row as a long; an empty cursor yields 0L.
            5 -> if (!cursor.moveToNext()) 0L else cursor.getLong(0)
            else -> {
                // Works in two passes: first it collects the blobs and sums their sizes, then it
                // copies each one at a running offset. For example, blobs of 3 and 5 bytes give an
                // 8-byte array with the second blob starting at offset 3, and no rows give an
                // empty array.
                val chunks = ArrayList<ByteArray>()
                var total = 0
                while (cursor.moveToNext()) {
                    val b = cursor.getBlob(0)
                    chunks.add(b)
                    total += b.size
                }
                val result = ByteArray(total)
                var offset = 0
                for (chunk in chunks.indices) {
                    val b = chunks[chunk]
                    System.arraycopy(b, 0, result, offset, b.size)
                    offset += b.size
                }
                result
            }
        }
    }

    // LibraryVersionRegistrar.VersionProvider
    override fun resolveVersion(context: Context): String {
        val sdkInt = Build.VERSION.SDK_INT
        val pm = context.packageManager
        // The first matching feature wins, so a device reporting both TV and watch features gets
        // "tv". The embedded check runs only from API 26, and a device that matches nothing gets
        // an empty string.
        return when {
            pm.hasSystemFeature("android.hardware.type.television") -> "tv"
            pm.hasSystemFeature(PackageManager.FEATURE_WATCH) -> "watch"
            pm.hasSystemFeature(PackageManager.FEATURE_AUTOMOTIVE) -> "auto"
            sdkInt >= Build.VERSION_CODES.O &&
                pm.hasSystemFeature(PackageManager.FEATURE_EMBEDDED) -> "embedded"
            else -> ""
        }
    }

    // ErrorReporting.ConfigCallback
    override fun onToggle(enabled: Boolean) {
        when (mode) {
            0 -> {
                // All three handlers are registered only when the toggle is on and the feature
                // flags allow it.
                if (!enabled || !FeatureFlags.isEnabled()) return
                ErrorReporting.register(
                    CrashReportHandler(3),
                    ErrorReporting.Type.CrashReport
                )
                ErrorReporting.register(
                    ErrorReportHandler(4),
                    ErrorReporting.Type.ErrorReport
                )
                ErrorReporting.register(
                    AnrReportHandler(3),
                    ErrorReporting.Type.AnrReport
                )
            }
            1 -> {
                // This only turns reporting on; a false toggle leaves the current value unchanged.
                if (enabled) AppContext.crashReportingEnabled = true
            }
            2 -> {
                if (!enabled) return
                DeprecatedEvents.enabled = true
                synchronized(DeprecatedEvents.lock) {
                    try {
                        val config = ConfigRepository.load(
                            AppContext.applicationContext(),
                            false
                        ) ?: return
                        val raw = config.json
                        if (raw.isNullOrEmpty()) return
                        val root = JSONObject(raw)
                        // The configs are cleared before parsing and any exception is swallowed,
                        // so a failure part way through leaves only the entries added up to that
                        // point.
                        DeprecatedEvents.configs.clear()
                        val keys = root.keys()
                        while (keys.hasNext()) {
                            val key = keys.next()
                            val obj = root.getJSONObject(key)
                            if (obj == null) continue
                            // Events marked as fully deprecated go only into the key set. Every
                            // other event gets an entry whose param list comes from
                            // deprecated_param, or stays empty if that array is absent.
                            if (obj.optBoolean("is_deprecated_event")) {
                                DeprecatedEvents.keys.add(key)
                                continue
                            }
                            val paramsArray = obj.optJSONArray("deprecated_param")
                            val entry = DeprecatedEvents.DeprecatedEventConfig(key, ArrayList())
                            if (paramsArray != null) {
                                entry.params = ParamParser.parse(paramsArray)
                            }
                            DeprecatedEvents.configs.add(entry)
                        }
                    } catch (_: Exception) {
                    }
                }
            }
            3 -> {
                if (!enabled) return
                val tag = CloudBridge.TAG
                try {
                    // The request is logged before it runs, and executeAndWait runs it on the
                    // calling thread. Only a JSON exception is caught, and it is logged with its
                    // stack trace.
                    GraphRequest(
                        null,
                        AppContext.getApplicationId() + "/cloudbridge_settings",
                        null,
                        HttpMethod.GET,
                        CloudSettingsCallback()
                    ).also {
                        Logger.log(
                            LoggingBehavior.APP_EVENTS, tag,
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            it
                        )
                    }.executeAndWait()
                } catch (e: JSONException) {
                    Logger.log(
                        LoggingBehavior.APP_EVENTS, tag,
                        " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                        LifecycleScopes.stackTraceOf(e)
                    )
                }
            }
            else -> {
                // Any mode not matched above copies the toggle value, true or false, into the flag
                // store.
                if (enabled) FlagStore.enabled.set(true)
                else FlagStore.enabled.set(false)
            }
        }
    }

    // JsonParser.Reader
    override fun read(reader: JsonReader): Any? =
        JsonParser.read(reader)
}
