/*
 * Shows the user's Google, Facebook, Instagram and Dropbox connections and lets each one be
 * disconnected. onCreate first builds the view binding by hand from the inflated layout. It then
 * checks each service's saved sign-in: Google through its last signed-in account and a silent
 * sign-in, Facebook through the current access token, and Instagram and Dropbox through tokens
 * kept in PrefsStore. Google and Instagram enable their button and show their avatar directly,
 * while Facebook and Dropbox show an avatar once a photo URL has been fetched. Each disconnect
 * button ends that service's session or clears its stored token, then disables itself and hides
 * the avatar.
 */
package com.tormevan.instabook.ui.socialmedia

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings

import app.datasource.FacebookRepository

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.dropbox.core.DbxRequestConfig
import com.dropbox.core.v2.DbxClientV2
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.tasks.TaskExecutors
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.app.MyApp
import com.tormevan.instabook.ui.base.BaseActivity

import app.datasource.dropboxClient
import app.datasource.dropboxHost

import app.prefs.PrefsStore

import app.binding.ActivitySocialMediaBinding
import app.binding.LayoutToolbarBinding


import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.session.AppSession

import app.extensions.setupToolbar

class SocialMediaActivity : BaseActivity() {

    /**
     * Built on first use only, so no Google client is created unless a previous account exists or
     * the Google disconnect button is pressed. It asks for email and profile on top of the default
     * sign-in.
     */
    val googleClient = lazy {

        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .build()

        GoogleSignIn.getClient(this, gso)
    }
    /**
     * Resolved on first use; only the Facebook disconnect handler reads it.
     */
    val serviceProvider = lazy { LoginManager.getInstance() }

    /**
     * Assigned in onCreate, so any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivitySocialMediaBinding

    lateinit var storage: PrefsStore

    override fun onCreate(savedInstanceState: Bundle?) {


        super.onCreate(savedInstanceState)
        // Inflated with no parent and no attachment; setContentView attaches the root later.
        val view = layoutInflater.inflate(R.layout.activity_social_media, null, false)

        // Each view is looked up in turn so that the first missing one is reported by its resource name.
        fun <T : View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val btnDropboxDisconnect = findRequired<MaterialButton>(R.id.btnDropboxDisconnect)
        val btnFBDisconnect = findRequired<MaterialButton>(R.id.btnFBDisconnect)
        val btnGoogleDisconnect = findRequired<MaterialButton>(R.id.btnGoogleDisconnect)
        val btnInstaDisconnect = findRequired<MaterialButton>(R.id.btnInstaDisconnect)
        // Views whose result is not kept are only checked for presence, because the binding
        // constructor does not take them.
        findRequired<ConstraintLayout>(R.id.clDropboxLay)
        findRequired<ConstraintLayout>(R.id.clFBLay)
        findRequired<ConstraintLayout>(R.id.clGoogleLay)
        findRequired<ConstraintLayout>(R.id.clInstaLay)
        val imgDropboxAccount = findRequired<AppCompatImageView>(R.id.imgDropboxAccount)
        val imgFacebookAccount = findRequired<AppCompatImageView>(R.id.imgFacebookAccount)
        val imgGoogleAccount = findRequired<AppCompatImageView>(R.id.imgGoogleAccount)
        val imgInstagramAccount = findRequired<AppCompatImageView>(R.id.imgInstagramAccount)
        findRequired<View>(R.id.spacer)
        findRequired<View>(R.id.spacer1)
        findRequired<View>(R.id.spacer2)
        findRequired<View>(R.id.spacer3)
        val toolbarLay = LayoutToolbarBinding.bind(findRequired<View>(R.id.toolbarLay))
        findRequired<TextView>(R.id.tvDropbox)
        findRequired<TextView>(R.id.tvFacebook)
        findRequired<TextView>(R.id.tvGooglePhotos)
        findRequired<TextView>(R.id.tvInstagram)

        // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        val layout = view as ConstraintLayout
        binding = ActivitySocialMediaBinding(
            layout, btnDropboxDisconnect, btnFBDisconnect, btnGoogleDisconnect, btnInstaDisconnect,
            imgDropboxAccount, imgFacebookAccount, imgGoogleAccount, imgInstagramAccount, toolbarLay
        )
        setContentView(layout)
        val app = application as MyApp
        this.storage = app.getAppComponent().storage()
        // The safe-call chain yields null when the app content or its entry is absent, which
        // leaves the title empty.
        binding.toolbarLay.tvTitle.text = AppSession.appContent?.socialAccounts?.getLocalizedText()
        setupToolbar(this, binding.toolbarLay.toolbar)
        binding.toolbarLay.toolbar.setNavigationOnClickListener {
            this.finish()
        }

        // Silent sign-in runs only when an account was stored before. Both listeners run on the
        // main thread because they touch views. On failure the Google row keeps the state set by
        // the layout.
        if (GoogleSignIn.getLastSignedInAccount(this) != null) {
            val token = googleClient.value.silentSignIn()
            token.addOnSuccessListener(TaskExecutors.MAIN_THREAD) {
                binding.btnGoogleDisconnect.isEnabled = true
                binding.imgGoogleAccount.visibility = View.VISIBLE
            }
            token.addOnFailureListener(TaskExecutors.MAIN_THREAD) { }
        }

        // The token must be present and not yet expired before the profile picture is requested.
        if (AccessToken.getCurrentAccessToken() != null && AccessToken.isCurrentAccessTokenActive()) {
            val application = application as MyApp
            val gson = application.getAppComponent().gsonProvider.get()
            val facebookRepository = FacebookRepository(gson)
            // The block runs only while the lifecycle is at least CREATED and is cancelled with
            // the activity. A null URL leaves the Facebook avatar untouched.
            lifecycleScope.launchWhenCreated {
                facebookRepository.getProfilePictureUrl()?.let { loadFacebookAvatar(it) }
            }
        }

        // Only the token's presence is checked here, not whether it is still valid.
        if (storage.getString("pref_insta_access_token", null) != null) {
            binding.btnInstaDisconnect.isEnabled = true
            binding.imgInstagramAccount.visibility = View.VISIBLE
        }

        storage.getString("pref_dropbox_access_token", null)?.let { accessToken ->
            var client: DbxClientV2? = dropboxClient
            // An existing shared client is reused, and then the stored token is not applied.
            // Otherwise a new client is made with the package name as its identifier and shared
            // through dropboxClient.
            if (client == null) {
                client = DbxClientV2(DbxRequestConfig(this.packageName), accessToken, dropboxHost())
                dropboxClient = client
            }
            lifecycleScope.launchWhenCreated {
                // The account call runs on the IO dispatcher. runCatching turns any exception into
                // null, so a failed request simply shows no avatar.
                val photoUrl = withContext(Dispatchers.IO) {
                    runCatching { client?.users()?.currentAccount?.profilePhotoUrl }.getOrNull()
                }
                if (photoUrl != null) {
                    loadDropboxAvatar(photoUrl)
                }
            }
        }

        // The Task returned by signOut is not awaited, so the row is reset at once, whatever the
        // outcome.
        binding.btnGoogleDisconnect.setOnClickListener {
            googleClient.value.signOut()
            binding.btnGoogleDisconnect.isEnabled = false
            binding.imgGoogleAccount.visibility = View.GONE
        }
        binding.btnFBDisconnect.setOnClickListener {
            serviceProvider.value.logOut()
            binding.btnFBDisconnect.isEnabled = false
            binding.imgFacebookAccount.visibility = View.GONE
        }
        binding.btnInstaDisconnect.setOnClickListener {
            // The stored token and its fetch date are forgotten, so Instagram asks to connect again.
            storage.putString("pref_insta_access_token", null)
            // Resetting the fetch date to 0 goes with clearing the token.
            storage.putLong("pref_insta_token_fetch_date", 0L)
            binding.btnInstaDisconnect.isEnabled = false
            binding.imgInstagramAccount.visibility = View.GONE
        }
        binding.btnDropboxDisconnect.setOnClickListener {
            // Clearing the shared client makes the next Dropbox connection build a fresh one
            // instead of reusing this session.
            dropboxClient = null
            // The stored token is forgotten too, so Dropbox asks to connect again.
            storage.putString("pref_dropbox_access_token", null)
            binding.btnDropboxDisconnect.isEnabled = false
            binding.imgDropboxAccount.visibility = View.GONE
        }
        // All four buttons share one localized label, which is null when the app content is
        // missing.
        binding.btnGoogleDisconnect.text = AppSession.appContent?.disconnect?.getLocalizedText()
        binding.btnFBDisconnect.text = AppSession.appContent?.disconnect?.getLocalizedText()
        binding.btnInstaDisconnect.text = AppSession.appContent?.disconnect?.getLocalizedText()
        binding.btnDropboxDisconnect.text = AppSession.appContent?.disconnect?.getLocalizedText()

    }

    /**
     * The view is made visible before loading. The account icon shows during the load and also
     * replaces an image that fails, and the result is cropped to a circle.
     */
    private fun loadDropboxAvatar(link: String) {
        binding.imgDropboxAccount.visibility = View.VISIBLE
        Glide.with(this).load(link)
            .transform(CircleCrop())
            .placeholder(R.drawable.ic_account)
            .error(R.drawable.ic_account)
            .into(binding.imgDropboxAccount)
    }

    /**
     * Same steps as loadDropboxAvatar, aimed at the Facebook avatar view.
     */
    private fun loadFacebookAvatar(link: String) {
        binding.imgFacebookAccount.visibility = View.VISIBLE
        Glide.with(this).load(link)
            .transform(CircleCrop())
            .placeholder(R.drawable.ic_account)
            .error(R.drawable.ic_account)
            .into(binding.imgFacebookAccount)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
