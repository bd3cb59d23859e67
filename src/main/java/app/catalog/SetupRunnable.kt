package app.catalog

import app.injection.AppComponent
import com.tormevan.instabook.ui.subcategory.SubCategoryActivity

/**
 * Setup posted to a screen's root view, so it runs once onCreate has returned. kind 6: the
 * sub-category screen takes its view-model factory from the app component.
 */
class SetupRunnable(private val kind: Int, private val first: Any, private val second: Any) : Runnable {

    override fun run() {
        if (kind == 6) {
            val component = first as AppComponent
            val activity = second as SubCategoryActivity
            activity.viewModelProvider = component.viewModelFactories()
        }
    }
}
