/*
 * Connects the user's Google account with the Photos library scope and shows the account's photos
 * in the shared photo list from BasePhotoFragment. When the view is created, a silent sign-in is
 * tried first. An account that holds the scope has its server auth code stored in AppSession.phone
 * and starts a fetch. Without the scope, the connect layout is shown, and its button requests
 * permission through an activity result that returns to onActivityResult. Fetching collects a flow
 * from the view model into the adapter, and an "unauthorized" failure signs out, revokes access,
 * clears tokens and shows the connect layout again.
 */
package com.tormevan.instabook.ui.imageSelector.photo.google

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.Scope
import com.tormevan.instabook.R
import com.tormevan.instabook.model.Config
import com.tormevan.instabook.model.LanguageItem
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.ui.imageSelector.photo.BasePhotoFragment
import app.binding.FragmentGooglePhotosBinding
import network.toErrorMessage
import app.session.AppSession
import app.extensions.showToast
import kotlinx.coroutines.CancellationException

class GooglePhotosFragment : BasePhotoFragment() {

    private lateinit var binding: FragmentGooglePhotosBinding
    /**
     * The same scope is requested in the sign-in options, checked in handleSignInAccount and
     * requested again in signIn.
     */
    private val scope = Scope("https://www.googleapis.com/auth/photoslibrary")
    /**
     * Built lazily because requireContext() throws before the fragment is attached; the first use
     * is the silent sign-in in onViewCreated. requestServerAuthCode makes the returned account
     * carry the code that is later saved in AppSession.phone.
     */
    internal val googleSignInClient: GoogleSignInClient by lazy {
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestScopes(scope)
            .requestServerAuthCode(Config.Keys.GOOGLE_CLIENT_KEY)
            .requestId()
            .build()

        GoogleSignIn.getClient(requireContext(), gso)
    }

    override fun getPhotoType() = PhotoType.GOOGLE
    override fun getRecyclerView(): RecyclerView =
        binding.rvPhotos

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only this request code is handled here; results for any other code go to super alone.
        if (requestCode == GOOGLE_SIGNIN_CODE) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)
            try {
                // getResult throws ApiException on a failed sign-in, so the toast branches below
                // replace a connect step.
                val account = task.getResult(ApiException::class.java)
                AppSession.phone = account?.serverAuthCode
                onConnected()
            } catch (e: ApiException) {
                Log.d("SignIn", "Google sign in failed with exception " + e.localizedMessage)
                val color = ContextCompat.getColor(requireContext(), R.color.colorPrimary)

                // Status code 7 gets the no-internet text, and every other status gets the generic
                // error text.
                if (e.statusCode == 7) {
                    showToast(color, requireContext(), LanguageItem.getNoInternetConnection().localizedText)
                }
                else {
                    showToast(color, requireContext(), LanguageItem.getSomethingWentWrong().localizedText)
                }

            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentGooglePhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.photoError.btnRetry.text = AppSession.appContent?.retry?.localizedText
        binding.btnConnectGooglePhotos.text = AppSession.appContent?.connectToGoogle?.localizedText

        binding.tvChoosePhoto.text = AppSession.appContent?.chooseMemoriesAfterLogIn?.localizedText

        // The progress bar stays visible until the silent sign-in completes, whether it succeeds
        // or fails. On failure nothing else runs, because only the success listener calls
        // handleSignInAccount.
        setLoading(true)
        val task = googleSignInClient.silentSignIn()

        task.addOnSuccessListener { account ->
            handleSignInAccount(account)
        }.addOnCompleteListener {
            setLoading(false)
        }

        binding.btnConnectGooglePhotos.setOnClickListener { signIn() }
        binding.photoError.btnRetry.setOnClickListener { fetchPhotos() }
    }

    internal fun handleSignInAccount(account: GoogleSignInAccount?) {
        // Check if signed in and the permission has been granted.
        if (account != null && account.grantedScopes.containsAll(hashSetOf(scope))) {
            AppSession.phone = account.serverAuthCode
            onConnected()
        } else {
            showConnectPrompt()
        }
    }

    private fun signIn() {
        // Check if signed in and the permission has been granted.
        val account = GoogleSignIn.getLastSignedInAccount(requireContext())
        if (account == null || !GoogleSignIn.hasPermissions(
                account,
                scope
            )
        ) {
            // The outcome returns to onActivityResult under GOOGLE_SIGNIN_CODE.
            GoogleSignIn.requestPermissions(
                this@GooglePhotosFragment,
                GOOGLE_SIGNIN_CODE,
                account, scope
            )
        } else {
            onConnected()
        }
    }

    /**
     * This is reached from silent sign-in, from the activity result and from an already-permitted
     * connect click. It hides the connect layout before each fetch.
     */
    fun onConnected() {
        binding.clConnectLay.visibility = View.GONE
        fetchPhotos()
    }

    fun fetchPhotos() {
        binding.photoError.errorLayout.visibility = View.INVISIBLE
        binding.rvPhotos.visibility = View.VISIBLE

        // The coroutine is tied to the view's lifecycle. Collection pauses while the view is
        // stopped and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            try {
                setLoading(true)
                viewModel.fetchPhotos(PhotoType.GOOGLE).collect { photos ->
                    photoAdapter.submitPhotoListItems(photos)
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the generic catch below does not show an error when
                // the view goes away.
                throw e
            } catch (e: Exception) {
                handleFetchError(e)
            } finally {
                // The progress bar is hidden however collection ends: normal completion, an error
                // or cancellation.
                setLoading(false)
            }
        }
    }

    private fun handleFetchError(e: Exception) {
        // This matches the exact message text only. Any other failure shows the error layout,
        // whose retry button calls fetchPhotos again.
        if (e.message == "unauthorized") {
            showConnectPrompt()
        } else {
            e.printStackTrace()
            binding.rvPhotos.visibility = View.INVISIBLE
            binding.photoError.errorLayout.visibility = View.VISIBLE
            binding.photoError.errorText.text = e.toErrorMessage()
        }
    }

    fun showConnectPrompt() {
        // The Google session, granted access and stored tokens are dropped before the prompt
        // appears, so the next connect click starts from the permission request.
        googleSignInClient.signOut()
        googleSignInClient.revokeAccess()
        viewModel.clearGoogleTokens()
        binding.rvPhotos.visibility = View.INVISIBLE
        binding.photoError.errorLayout.visibility = View.INVISIBLE
        binding.clConnectLay.visibility = View.VISIBLE
    }


    fun setLoading(isLoading: Boolean) {
        // INVISIBLE, unlike GONE, keeps the progress bar's layout space.
        if (isLoading) binding.progressbar.visibility = View.VISIBLE
        else binding.progressbar.visibility = View.INVISIBLE
    }


    companion object {
        private const val GOOGLE_SIGNIN_CODE = 101
    }
}
