package app.dispatch

import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Utils
import java.io.File

/**
 * The on-device rules of the Facebook app-events model (the SDK's ModelManager task handlers, whose
 * download is private).
 */
class RuleManager {

    /**
     * One rule: its use case name, version and the address of its rule file. registry and ruleFile
     * are set once both are downloaded; onPostExecute then runs.
     */
    class Rule(val name: String, val version: Int, val sourceUri: String?) {
        var registry: RuleRegistry? = null
        var ruleFile: File? = null
        var onPostExecute: Runnable? = null

        companion object {
            /**
             * Downloads uri to fileName in the model folder and passes the file to callback. A file
             * that is already there, or no uri, is passed on at once.
             */
            fun download(uri: String?, fileName: String, callback: FileDownloadTask.Callback) {
                val file = File(Utils.getMlDir(), fileName)
                if (uri == null || file.exists()) {
                    callback.onComplete(file)
                    return
                }
                FileDownloadTask(uri, file, callback).execute()
            }
        }
    }
}
