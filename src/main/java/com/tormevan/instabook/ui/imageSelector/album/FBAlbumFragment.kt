/*
 * Shows the user's Facebook photo albums in a two-column grid for image picking, after making sure
 * there is an active login. onAttach injects dependencies and reads the host's listener.
 * onViewCreated then sets labels from AppSession, builds the adapter and registers a login
 * callback. It either loads albums, when an active access token exists, or shows the connect
 * prompt. A login success, the retry button and the initial token check all lead to showAlbums,
 * which collects the view model's album flow into the adapter. Fetch failures go to
 * showFetchError, which either returns to the login prompt or shows the error layout.
 */
package com.tormevan.instabook.ui.imageSelector.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectListener
import app.session.AppSession
import app.binding.FragmentFbAlbumBinding
import network.toErrorMessage
import app.extensions.showToast
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

class FBAlbumFragment : Fragment() {

    private var imageSelectListener: ImageSelectListener? = null
    /**
     * This one lazily created CallbackManager is passed to registerCallback and
     * logInWithReadPermissions and is fed by onActivityResult, so all three must use the same
     * instance for login results to arrive.
     */
    private val callBackManager: CallbackManager by lazy { CallbackManager.Factory.create() }
    private lateinit var fbAlbumFragmentBinding: FragmentFbAlbumBinding
    private lateinit var albumAdapter: AlbumAdapter
    private val loginManager: LoginManager by lazy { LoginManager.getInstance() }

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * The factory is injected in onAttach, so the view model can only be created after attachment;
     * showAlbums runs later, from the view lifecycle.
     */
    private val viewModel: AlbumViewModel by viewModels { viewModelProvider }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without this forwarding, the Facebook login activity's result never reaches the
        // registered FacebookCallback.
        callBackManager.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement ImageSelectListener gives null here, and the adapter
        // receives null. The next line's hard cast throws for any host other than
        // ImageSelectActivity.
        imageSelectListener = context as? ImageSelectListener
        (context as ImageSelectActivity).imageLibraryComponent.injectFbAlbum(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        fbAlbumFragmentBinding = FragmentFbAlbumBinding.inflate(layoutInflater, container, false)
        return fbAlbumFragmentBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // If appContent or a nested entry is null, these labels are set to null.
        fbAlbumFragmentBinding.tvChoosePhoto.text = AppSession.appContent
            ?.chooseMemoriesAfterLogIn
            ?.localizedText
        fbAlbumFragmentBinding.btnConnectFb.text = AppSession.appContent
            ?.connectToFaceBook
            ?.localizedText
        fbAlbumFragmentBinding.photoError.retryButton.text =
            AppSession.appContent?.retry?.localizedText

        fbAlbumFragmentBinding.rvFBAlbums.apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(requireContext(), 2)
            // The adapter is created only here, so showAlbums, which writes to albumAdapter, must
            // not run before onViewCreated.
            albumAdapter = AlbumAdapter(imageSelectListener)
            adapter = albumAdapter
        }
        loginManager.registerCallback(callBackManager,
            object : FacebookCallback<LoginResult> {
                override fun onError(error: FacebookException) {
                    showToast(
                        requireContext(), error.localizedMessage,
                        ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                    )
                }

                override fun onSuccess(result: LoginResult) {
                    showAlbumsAfterLogin()
                }

                override fun onCancel() = Unit
            })
        // Albums load only when a token exists and is still active; a missing or expired token
        // shows the prompt instead.
        if (AccessToken.getCurrentAccessToken() != null && AccessToken.isCurrentAccessTokenActive()) {
            showAlbumsAfterLogin()
        } else {
            showLoginPrompt()
        }
        fbAlbumFragmentBinding.btnConnectFb.setOnClickListener {
            loginManager.logInWithReadPermissions(
                this,
                callBackManager,
                listOf("user_photos")
            )
        }
        fbAlbumFragmentBinding.photoError.retryButton.setOnClickListener {
            showAlbums()
        }
    }

    private fun showAlbumsAfterLogin() {
        fbAlbumFragmentBinding.clConnectLay.visibility = View.INVISIBLE
        showAlbums()
    }

    private fun showLoginPrompt() {
        // Logging out clears any stale token, so the next connect tap starts a fresh login.
        loginManager.logOut()
        fbAlbumFragmentBinding.clConnectLay.visibility = View.VISIBLE
        fbAlbumFragmentBinding.rvFBAlbums.visibility = View.INVISIBLE
        fbAlbumFragmentBinding.photoError.errorLayout.visibility = View.INVISIBLE
    }

    private fun showFetchError(exception: Exception) {
        // The message must match "unauthorized" exactly; a null message compares false and falls
        // through to the error layout.
        if (exception.message.equals("unauthorized")) {
            showLoginPrompt()
        } else {
            exception.printStackTrace()
            fbAlbumFragmentBinding.rvFBAlbums.visibility = View.INVISIBLE
            fbAlbumFragmentBinding.photoError.errorLayout.visibility = View.VISIBLE
            fbAlbumFragmentBinding.photoError.errorText.text = exception.toErrorMessage()
        }
    }

    fun showAlbums() {
        fbAlbumFragmentBinding.photoError.errorLayout.visibility = View.INVISIBLE
        fbAlbumFragmentBinding.rvFBAlbums.visibility = View.VISIBLE
        // Collection starts only once the fragment is at least STARTED and is tied to the
        // fragment's view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            try {
                setLoadingVisible(true)
                // Each emitted value is appended to the grid through addAlbums rather than
                // replacing it.
                viewModel.albumsFlow().collect {
                    albumAdapter.addAlbums(it)
                }
            } catch (e: CancellationException) {
                // Cancellation, for example when the view is destroyed, is rethrown so it is not
                // shown as a fetch error.
                throw e
            } catch (e: Exception) {
                showFetchError(e)
            } finally {
                // This runs after success, failure and cancellation, so the spinner is always
                // hidden when collection ends.
                setLoadingVisible(false)
            }
        }
    }

    /**
     * INVISIBLE hides the spinner but keeps its space in the layout.
     */
    private fun setLoadingVisible(isLoadingVisible: Boolean) {
        if (isLoadingVisible) {
            fbAlbumFragmentBinding.progressbar.visibility = View.VISIBLE
        } else {
            fbAlbumFragmentBinding.progressbar.visibility = View.INVISIBLE
        }
    }
}
