package callbacks

import app.dispatch.RuleManager
import app.dispatch.RuleRegistry
import com.facebook.appevents.internal.FileDownloadTask
import java.io.File

/**
 * Called with the downloaded rule file of rule (kind 1): gives the rule its model weights and the
 * file, then runs the rule's onPostExecute.
 */
class RuleRunnable(
    private val kind: Int,
    private val rule: RuleManager.Rule,
    private val registry: RuleRegistry
) : FileDownloadTask.Callback {

    override fun onComplete(file: File) {
        rule.registry = registry
        rule.ruleFile = file
        rule.onPostExecute?.run()
    }
}
