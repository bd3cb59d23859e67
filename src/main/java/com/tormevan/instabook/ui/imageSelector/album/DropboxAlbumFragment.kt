/*
 * Shows a grid of Dropbox albums inside the image selector, or a connect prompt when no Dropbox
 * access token is held. onCreateView binds the layout. onViewCreated sets the texts and the grid,
 * then either fetches or prompts. onResume picks up the credential that the Dropbox auth activity
 * leaves behind after the user connects. Albums stream from the view model's flow into the adapter
 * while a progress bar shows, and a failure either resets to the connect prompt or shows a retry
 * panel. The view model holds the access token, and both lifecycle methods check it before
 * starting a fetch.
 */
package com.tormevan.instabook.ui.imageSelector.album

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.dropbox.core.android.AuthActivity
import com.dropbox.core.oauth.DbxCredential
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectListener
import app.binding.DropboxAlbumFragmentBinding
import app.binding.CoverItemBinding
import app.observer.ViewClickDispatcher
import app.support.ClickHandler
import app.session.AppSession
import network.toErrorMessage
import javax.inject.Inject
import kotlinx.coroutines.CancellationException

class DropboxAlbumFragment : Fragment() {

    companion object {}

    /**
     * Set once in onCreateView and read by every other method, so none of them may run before the
     * view exists.
     */
    private lateinit var dropboxAlbumFragmentBinding: DropboxAlbumFragmentBinding
    /**
     * Created in onViewCreated, and fetchAlbums appends to it, so calling fetchAlbums before
     * onViewCreated fails on the uninitialized property.
     */
    private lateinit var albumAdapter: AlbumAdapter

    @Inject
    lateinit var viewModelProvider: ViewModelProvider.Factory
    /**
     * The delegate is lazy and reads viewModelProvider only on first access, so the injection in
     * onAttach must happen before any use of viewModel.
     */
    private val viewModel: AlbumViewModel by viewModels { viewModelProvider }
    /**
     * Null when the host does not implement ImageSelectListener; it is handed to the adapter as
     * is.
     */
    private var imageSelectListener: ImageSelectListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A soft cast, so a host without the interface leaves the listener null. The next line
        // casts hard, so a host other than ImageSelectActivity fails there with
        // ClassCastException.
        imageSelectListener = context as? ImageSelectListener
        (context as ImageSelectActivity).imageLibraryComponent.injectDropboxAlbum(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated against the container but not attached to it; the root must be a
        // ConstraintLayout for the cast when the binding is built.
        val v = layoutInflater.inflate(R.layout.fragment_dropbox_album, container, false)
        // Bind the required views; a missing one fails with its resource name.
        var missingId = R.id.btnConnectDropbox
        // missingId is moved forward before each lookup, so it names whichever view came back
        // null. For example, if progressbar is absent, the message names R.id.progressbar.
        val btnConnectDropbox = ViewBindings.findChildViewById<MaterialButton>(v, R.id.btnConnectDropbox)
        if (btnConnectDropbox != null) {
            missingId = R.id.clConnectLay
            val clConnectLay = ViewBindings.findChildViewById<ConstraintLayout>(v, R.id.clConnectLay)
            if (clConnectLay != null) {
                missingId = R.id.imgDropbox
                // imgDropbox is only checked for presence; the binding keeps no field for it.
                if (ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.imgDropbox) != null) {
                    missingId = R.id.photoError
                    val photoErrorView = ViewBindings.findChildViewById<View>(v, R.id.photoError)
                    if (photoErrorView != null) {
                        // photoError is an included layout bound as CoverItemBinding; the error
                        // and retry logic use its clMain, tvError and tvRetry.
                        val photoError = CoverItemBinding.bind(photoErrorView)
                        missingId = R.id.progressbar
                        val progressbar = ViewBindings.findChildViewById<ProgressBar>(v, R.id.progressbar)
                        if (progressbar != null) {
                            missingId = R.id.rvDropboxAlbums
                            val rvDropboxAlbums = ViewBindings.findChildViewById<RecyclerView>(v, R.id.rvDropboxAlbums)
                            if (rvDropboxAlbums != null) {
                                missingId = R.id.tvChoosePhoto
                                val tvChoosePhoto = ViewBindings.findChildViewById<TextView>(v, R.id.tvChoosePhoto)
                                if (tvChoosePhoto != null) {
                                    dropboxAlbumFragmentBinding = DropboxAlbumFragmentBinding(
                                        root = v as ConstraintLayout,
                                        btnConnectDropbox = btnConnectDropbox,
                                        clConnectLay = clConnectLay,
                                        photoError = photoError,
                                        progressbar = progressbar,
                                        rvDropboxAlbums = rvDropboxAlbums,
                                        tvChoosePhoto = tvChoosePhoto
                                    )
                                    return dropboxAlbumFragmentBinding.root
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    override fun onResume() {
        super.onResume()

        // If access token already set dont do logIn again.
        if (viewModel.hasAccessToken()) return

        // Read the credential that the Dropbox auth activity left behind.
        val result: Intent? = AuthActivity.result
        // A credential is built only when token, secret and uid are all non-null and non-empty.
        // With no result, or any of them blank, it stays null and onResume changes nothing.
        val credential: DbxCredential? = if (result != null) {
            val token = result.getStringExtra("ACCESS_TOKEN")
            val secret = result.getStringExtra("ACCESS_SECRET")
            val uid = result.getStringExtra("UID")
            if (token != null && "" != token && secret != null && "" != secret && uid != null && "" != uid) {
                val appKey = result.getStringExtra("CONSUMER_KEY")
                val refreshToken = result.getStringExtra("REFRESH_TOKEN")
                // -1 is the default when the extra is absent, and any negative value becomes a
                // null expiry, so -1 gives null while 0 gives 0.
                val expiresAt = result.getLongExtra("EXPIRES_AT", -1L)
                DbxCredential(secret, if (expiresAt >= 0L) expiresAt else null, refreshToken, appKey, null)
            } else {
                null
            }
        } else {
            null
        }
        val accessToken = credential?.accessToken
        if (accessToken != null) {
            // Storing the token first means later hasAccessToken checks, here and in
            // onViewCreated, take the direct fetch path.
            viewModel.setAccessToken(accessToken)
            dropboxAlbumFragmentBinding.clConnectLay.visibility = View.INVISIBLE
            fetchAlbums()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dropboxAlbumFragmentBinding.photoError.tvRetry.text = AppSession.appContent?.retry?.getLocalizedText()
        dropboxAlbumFragmentBinding.btnConnectDropbox.text = AppSession.appContent?.connectToDropbox?.getLocalizedText()
        dropboxAlbumFragmentBinding.tvChoosePhoto.text = AppSession.appContent?.chooseMemoriesAfterLogIn?.getLocalizedText()

        dropboxAlbumFragmentBinding.rvDropboxAlbums.setHasFixedSize(true)
        // Two columns of album items.
        val gridLayoutManager = GridLayoutManager(requireContext(), 2)
        dropboxAlbumFragmentBinding.rvDropboxAlbums.layoutManager = gridLayoutManager
        albumAdapter = AlbumAdapter(imageSelectListener)
        dropboxAlbumFragmentBinding.rvDropboxAlbums.adapter = albumAdapter

        // Fetch folders or show connect.
        if (viewModel.hasAccessToken()) {
            dropboxAlbumFragmentBinding.clConnectLay.visibility = View.INVISIBLE
            fetchAlbums()
        } else {
            // Also clears any stored token, so a later onResume reads the auth result again.
            showConnectPrompt()
        }

        dropboxAlbumFragmentBinding.btnConnectDropbox.setOnClickListener(ViewClickDispatcher(13, this))

        dropboxAlbumFragmentBinding.photoError.tvRetry.setOnClickListener(ClickHandler(8, this))
    }

    fun fetchAlbums() {
        // Hiding the error panel first lets a retry start again from the plain list view.
        dropboxAlbumFragmentBinding.photoError.clMain.setVisibility(View.INVISIBLE)
        dropboxAlbumFragmentBinding.rvDropboxAlbums.setVisibility(View.VISIBLE)

        // Collection waits while the view is below STARTED and ends with it; each call starts another
        // collection feeding the same adapter, which the hasAccessToken checks keep to one per
        // view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            try {
                // Switched on inside the coroutine, so the bar appears only once collection
                // actually starts.
                setProgressVisible(true)
                // Each emitted batch is appended to the adapter, which is not cleared here.
                viewModel.dropboxAlbums().collect {
                    albumAdapter.addAlbums(it)
                }
            } catch (e: CancellationException) {
                // Rethrown so that cancellation, when the view's lifecycle ends, stops the
                // coroutine instead of showing as an error.
                throw e
            } catch (er: Exception) {
                showError(er)
            } finally {
                // Runs on success, error and cancellation alike, so the bar never stays visible
                // after collection ends.
                setProgressVisible(false)
            }
        }
    }

    private fun showConnectPrompt() {
        // Without this, the early return in onResume would skip reading a new auth result.
        viewModel.clearAccessToken()
        dropboxAlbumFragmentBinding.clConnectLay.visibility = View.VISIBLE
        dropboxAlbumFragmentBinding.rvDropboxAlbums.setVisibility(View.INVISIBLE)
        dropboxAlbumFragmentBinding.photoError.clMain.setVisibility(View.INVISIBLE)
    }

    private fun showError(er: Exception) {
        // Only an exception whose message is exactly "unauthorized" sends the user back to
        // connect. Any other message, null included, logs the trace and shows the error panel with
        // text from toErrorMessage.
        if (er.message == "unauthorized") {
            showConnectPrompt()
        } else {
            er.printStackTrace()
            dropboxAlbumFragmentBinding.rvDropboxAlbums.setVisibility(View.INVISIBLE)
            dropboxAlbumFragmentBinding.photoError.clMain.setVisibility(View.VISIBLE)
            dropboxAlbumFragmentBinding.photoError.tvError.text = toErrorMessage(er)
        }
    }

    private fun setProgressVisible(visible: Boolean) {
        // INVISIBLE keeps the bar's layout space, unlike GONE.
        if (visible) dropboxAlbumFragmentBinding.progressbar.setVisibility(View.VISIBLE)
        else dropboxAlbumFragmentBinding.progressbar.setVisibility(View.INVISIBLE)
    }
}
