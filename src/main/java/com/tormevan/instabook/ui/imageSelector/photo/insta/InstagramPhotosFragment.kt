/*
 * Shows the user's Instagram photos in the list supplied by BasePhotoFragment, or a connect prompt
 * when no Instagram token is stored. The connect button opens InstagramAuthActivity, and an OK
 * result hides the prompt and calls fetchPhotos. fetchPhotos streams the view model's results into
 * the adapter and switches between the progress bar, the list and the error panel. An
 * "unauthorized" failure clears the tokens and brings the prompt back.
 */
package com.tormevan.instabook.ui.imageSelector.photo.insta

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.ui.imageSelector.photo.BasePhotoFragment
import app.binding.FragmentInstagramPhotosBinding
import app.session.AppSession
import network.toErrorMessage
import kotlinx.coroutines.CancellationException

class InstagramPhotosFragment : BasePhotoFragment() {

    /**
     * Assigned in onCreateView, so any use before that throws.
     */
    private lateinit var binding: FragmentInstagramPhotosBinding

    companion object {
        // Request code of the Instagram authorization screen
        private const val INSTA_AUTH_REQ = 1100
    }

    override fun getRecyclerView(): RecyclerView =
        binding.rvPhotos

    override fun getPhotoType(): PhotoType =
        PhotoType.INSTAGRAM

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentInstagramPhotosBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            with(photoError) {
                btnRetry.text = AppSession.appContent?.retry?.localizedText
            }
            btnConnectInstagram.text = AppSession.appContent?.connectToInsta?.localizedText
            tvChoosePhoto.text = AppSession.appContent?.chooseMemoriesAfterLogIn?.localizedText
        }

        // The stored token alone picks the first state: fetch at once, or show the prompt.
        val hasInstaToken = viewModel.hasInstaToken
        if (hasInstaToken) {
            setLoading(true)
            binding.clConnectLay.visibility = View.GONE
            fetchPhotos()
        } else {
            showConnectPrompt()
        }

        with(binding) {
            btnConnectInstagram.setOnClickListener {
                startActivityForResult(
                    Intent(it.context, InstagramAuthActivity::class.java),
                    INSTA_AUTH_REQ
                )
            }

            photoError.btnRetry.setOnClickListener { fetchPhotos() }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other results leave the prompt on screen.
        if (requestCode == INSTA_AUTH_REQ && resultCode == Activity.RESULT_OK) {
            binding.clConnectLay.visibility = View.GONE
            fetchPhotos()
        }
    }

    fun fetchPhotos() {
        with(binding) {
            photoError.clError.visibility = View.INVISIBLE
            rvPhotos.visibility = View.VISIBLE
        }

        // The block runs only while the view is at least STARTED and is cancelled when the view is
        // destroyed, so it never touches a dead binding.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            try {
                setLoading(true)
                // Each emitted list replaces what the adapter shows.
                viewModel.fetchPhotos(PhotoType.INSTAGRAM).collect {
                    photoAdapter.submitPhotoListItems(it)
                }
            } catch (e: CancellationException) {
                // Rethrown so that leaving the screen is not reported as a fetch error; finally
                // still hides the spinner.
                throw e
            } catch (e: Exception) {
                handleFetchError(e)
            } finally {
                setLoading(false)
            }
        }
    }

    private fun handleFetchError(e: Exception) {
        // Only an exact "unauthorized" message counts as lost access; any other message, including
        // null, goes to the error panel.
        if (e.message == "unauthorized") {
            showConnectPrompt()
        } else {
            e.printStackTrace()
            with(binding) {
                rvPhotos.visibility = View.INVISIBLE
                photoError.clError.visibility = View.VISIBLE
                photoError.tvErrorMessage.text = e.toErrorMessage()
            }
        }
    }

    fun showConnectPrompt() {
        // Clearing the tokens makes the next view creation start at the prompt.
        viewModel.clearInstaTokens()
        binding.rvPhotos.visibility = View.INVISIBLE
        binding.photoError.clError.visibility = View.INVISIBLE
        binding.clConnectLay.visibility = View.VISIBLE
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            binding.progressbar.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the spinner's layout space.
            binding.progressbar.visibility = View.INVISIBLE
        }
    }
}
