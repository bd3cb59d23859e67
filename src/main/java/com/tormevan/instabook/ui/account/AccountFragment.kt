/*
 * Shows the account settings as a RecyclerView list, sends each tapped item to another screen or
 * to a view model action, and rebuilds the list when sign-in, profile or settings state changes.
 * onAttach must run first: it takes the host as HomeListener and gets the view model factory and
 * prefs store from the application component, and the lazily created view model depends on that
 * factory. onCreateView binds the views. onViewCreated builds the adapter and item decoration from
 * one item list and starts the observers. refreshSettings later pushes a fresh list to both so
 * their rows stay matched.
 */
package com.tormevan.instabook.ui.account

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FeedBinding
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.model.SettingsListItem
import com.tormevan.instabook.ui.changeLanguage.ChangeLanguageActivity
import com.tormevan.instabook.ui.changepassword.ChangePasswordActivity
import com.tormevan.instabook.ui.home.HomeListener
import com.tormevan.instabook.ui.myorder.MyOrderActivity
import com.tormevan.instabook.ui.signup.SignUpActivity
import com.tormevan.instabook.ui.socialmedia.SocialMediaActivity
import com.tormevan.instabook.ui.splash.SplashActivity
import com.tormevan.instabook.ui.webview.WebViewActivity
import app.prefs.PrefsStore
import app.session.AppSession
import app.util.isLoggedIn
import app.util.openHelp
import app.observers.ResultObserver

class AccountFragment : Fragment(), AccountListener {

    companion object {
        /**
         * Request code that onActivityResult checks to pick out the language picker's result from
         * any other.
         */
        private const val LANGUAGE_SELECT_CODE = 1500

        /**
         * Passes the loading state on to the hosting screen, which shows or hides its loader; an
         * unset value counts as not loading.
         */
        @JvmStatic
        fun onLoadingChanged(fragment: AccountFragment, isLoading: Boolean?) {
            fragment.homeListener.onLoadingChanged(isLoading ?: false)
        }

        /**
         * Rebuilds the list for a signed-out user.
         */
        @JvmStatic
        fun onLoggedInChanged(fragment: AccountFragment, isLoggedIn: Boolean?) {
            if (isLoggedIn == false) {
                fragment.refreshSettings()
                // Kotlin's nullable toString means a missing user passes the text "null" here
                // rather than failing.
                fragment.firebaseAnalytics.setUserId(AppSession.user?.userID.toString())
            }
        }
    }

    /**
     * Set in onCreateView and read from onViewCreated on, so neither the view nor the list can be
     * used before the view exists.
     */
    private lateinit var accountBinding: FeedBinding
    /**
     * Created in onViewCreated; calling refreshSettings before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var accountAdapter: AccountAdapter
    /**
     * Set in onAttach from the host activity, which must implement HomeListener.
     */
    private lateinit var homeListener: HomeListener
    private lateinit var accountItemDecoration: AccountItemDecoration
    private lateinit var firebaseAnalytics: FirebaseAnalytics

    lateinit var storage: PrefsStore
    lateinit var viewModelProvider: ViewModelProvider.Factory

    /**
     * The factory lambda runs on first access, in onViewCreated, after onAttach has set
     * viewModelProvider.
     */
    val viewModel: AccountViewModel by viewModels { viewModelProvider }



    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host activity does not implement HomeListener.
        homeListener = context as HomeListener
        firebaseAnalytics = Firebase.analytics
        val appComponent = (context.applicationContext as MyApp).appComponent
        viewModelProvider = appComponent.viewModelFactory()
        storage = appComponent.prefsStore()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val root = layoutInflater.inflate(R.layout.fragment_account, container, false)
        // Bind the required child views, reporting the first one that is missing
        var missingId = R.id.rvSettings
        val recyclerView = root.findViewById<RecyclerView>(R.id.rvSettings)
        if (recyclerView != null) {
            missingId = R.id.tvAccountTitle
            val titleText = root.findViewById<TextView>(R.id.tvAccountTitle)
            if (titleText != null) {
                // The layout root must be a ConstraintLayout; any other root type throws
                // ClassCastException.
                accountBinding = FeedBinding(root as ConstraintLayout, recyclerView, titleText)
                return accountBinding.root
            }
        }
        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A missing profile text sets null, which the TextView shows as empty.
        AppSession.appContent?.profile?.getLocalizedText().also {
            accountBinding.emptyText.text = it
        }


        // Tells the RecyclerView that adapter changes do not alter its own size, so it skips
        // relayout of itself.
        accountBinding.recyclerView.setHasFixedSize(true)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        accountBinding.recyclerView.layoutManager = linearLayoutManager

        // The same list goes to the adapter and the decoration so spacing lines up with rows;
        // refreshSettings keeps this pairing.
        val listItems = viewModel.getSettingsItems()
        accountAdapter = AccountAdapter(listItems, this)
        // getDimension converts the six_dp resource to pixels for the current screen density.
        accountItemDecoration = AccountItemDecoration(resources.getDimension(R.dimen.six_dp), listItems)
        accountBinding.recyclerView.addItemDecoration(accountItemDecoration)
        accountBinding.recyclerView.adapter = accountAdapter

        // Observers use the view's lifecycle, so they stop when the view is destroyed even if the
        // fragment lives on.
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show()
        }
        viewModel.isLoading.observe(viewLifecycleOwner) {
            homeListener.onLoadingChanged(it)
        }
        // Only a false value rebuilds the list; true is ignored.
        viewModel.isUserLoggedIn.observe(viewLifecycleOwner) {
            if (!it) {
                refreshSettings()
                firebaseAnalytics.setUserId(AppSession.user?.userID.toString())
            }
        }
        viewModel.isProfileUpdated.observe(viewLifecycleOwner) {
            if (it) {
                refreshSettings()
                firebaseAnalytics.setUserId(AppSession.user?.userID.toString())
            }
        }
        // Any emitted value rebuilds the list, whatever it holds.
        viewModel.isSettingsChanged.observe(viewLifecycleOwner) {
            refreshSettings()
        }
        // A change of the stored user (a sign-in or a sign-out) rebuilds the list.
        storage.registerListener(AccountPreferenceListener(this))
        // The fetched delivery addresses open the address list screen.
        viewModel.getDeliveryAddresses().observe(viewLifecycleOwner, ResultObserver(5, this))
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the preference listener registered in onViewCreated.
        storage.unregisterListener()
    }

    /**
     * Social accounts, sign-out and delivery addresses act only if isLoggedIn passes with its
     * second argument true; the other handled items act without that check, and unhandled items do
     * nothing.
     */
    override fun onItemClick(settingsListItem: SettingsListItem) {
        when (settingsListItem) {
            SettingsListItem.SOCIAL_ACCOUNT -> {
                if (isLoggedIn(requireContext(), true)) {
                    startActivity(Intent(requireContext(), SocialMediaActivity::class.java))
                }

            }
            SettingsListItem.MY_ORDER -> {
                startActivity(Intent(requireContext(), MyOrderActivity::class.java))
            }

            SettingsListItem.SIGN_OUT -> {
                if (isLoggedIn(requireContext(), true)) {
                    // The list is rebuilt only once isUserLoggedIn later emits false, not here.
                    viewModel.signOut()
                }

            }

            SettingsListItem.HELP -> {
                openHelp(requireContext())
            }
            SettingsListItem.CHANGE_LANGUAGE -> {
                // The picker's result comes back in onActivityResult under LANGUAGE_SELECT_CODE.
                startActivityForResult(Intent(requireContext(), ChangeLanguageActivity::class.java), LANGUAGE_SELECT_CODE)
            }

            SettingsListItem.DELIVERY_ADDRESS -> {
                if (isLoggedIn(requireContext(), true)) {
                    // The fetched result reaches the getDeliveryAddresses observer started in
                    // onViewCreated.
                    viewModel.fetchDeliveryAddresses()
                }
            }

            SettingsListItem.PRIVACY_POLICY -> {
                startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
                    // The page address travels in the extra keyed webview_url.
                    putExtra("webview_url", "https://shop.example/privacy.html")
                })
            }
            SettingsListItem.TERMS_CONDITIONS -> {
                startActivity(Intent(requireContext(), WebViewActivity::class.java).apply {
                    putExtra("webview_url", "https://shop.example/terms.html")
                })

            }
            SettingsListItem.INVITE -> {
                // A plain-text send intent shown through a chooser whose title is the localized
                // share text, or no title if that text is null.
                val whatsAppIntent = Intent(Intent.ACTION_SEND)
                whatsAppIntent.setType("text/plain")

                val shareBody = "https://shop.example"
                whatsAppIntent.putExtra(Intent.EXTRA_TEXT, shareBody)
                // Any failure to start the chooser is caught and only logged, so the tap then does
                // nothing visible.
                try {
                    val shareVia = AppSession.appContent?.shareVia?.getLocalizedText()
                    requireContext().startActivity(Intent.createChooser(whatsAppIntent, shareVia))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }

            }
            SettingsListItem.CHANGE_PASSWORD -> {
                startActivity(Intent(requireContext(), ChangePasswordActivity::class.java))

            }

            else -> {}
        }
    }

    /**
     * Opens the sign-up screen with identifier settings, only while isLoggedIn passes.
     */
    override fun onSignOut() {
        if (isLoggedIn(requireContext(), true)) {
            startActivity(Intent(requireContext(), SignUpActivity::class.java)
                    .apply {
                        putExtra("identifier", "settings")
                    }
            )
        }

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the language picker acts; a cancel leaves this screen as it is.
        if (requestCode == LANGUAGE_SELECT_CODE && resultCode == Activity.RESULT_OK) {
            startActivity(Intent(requireContext(), SplashActivity::class.java).apply {
                putExtra("language_change", true)
            })
            // The host activity is finished so that only the restarted splash flow remains.
            requireActivity().finish()
        }
    }

    /**
     * Re-reads the items from the view model and hands the same list to adapter and decoration;
     * called from observers, the companion helpers and the preference listener, and needs
     * onViewCreated to have run.
     */
    fun refreshSettings() {
        val listItems = viewModel.getSettingsItems()
        accountAdapter.updateItems(listItems)
        accountItemDecoration.setListItems(listItems)
    }

}
