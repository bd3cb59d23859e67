/*
 * Shows the photos of one photo type and album in a recycler view, with a progress bar and an
 * error panel that has a retry button. onCreateView builds the binding by hand from the inflated
 * layout. onViewCreated then restores the type and album id and starts fetchPhotos. fetchPhotos
 * collects the view model's photo flow into the adapter and switches to the error panel if that
 * fails. Every view access goes through the binding, so onCreateView must run before anything
 * else.
 */
package com.tormevan.instabook.ui.imageSelector.photo.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import app.util.CoroutineUtils
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.ProgressListBinding
import app.session.AppSession
import com.tormevan.instabook.model.PhotoType
import com.tormevan.instabook.ui.imageSelector.photo.BasePhotoFragment
import kotlinx.coroutines.flow.collect
import network.NetworkUtil
import app.binding.CoverItemBinding
import kotlinx.coroutines.CancellationException

class PhotoFragment : BasePhotoFragment() {


    /**
     * Assigned only in onCreateView, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var photoFragmentBinding: ProgressListBinding

    /**
     * Set in onViewCreated from either the arguments or the saved state, and written back by
     * onSaveInstanceState under the same keys.
     */
    lateinit var currentPhotoType: PhotoType
    lateinit var albumID: String


    override fun getRecyclerView(): RecyclerView = photoFragmentBinding.recyclerView

    override fun getPhotoType(): PhotoType = currentPhotoType

    private fun showError(error: Exception) {
        photoFragmentBinding.recyclerView.visibility = View.INVISIBLE
        photoFragmentBinding.emptyState.container.visibility = View.VISIBLE
        // Only an error whose message is exactly "unauthorized" gets fixed text with no stack
        // trace; any other exception is printed and turned into text by NetworkUtil.
        if (error.message == "unauthorized") {
            photoFragmentBinding.emptyState.message.setText("Disconnected")
        } else {
            error.printStackTrace()
            photoFragmentBinding.emptyState.message.text = NetworkUtil.toErrorMessage(error)
        }
    }


    private fun setLoading(loading: Boolean) {
        if (loading) {
            photoFragmentBinding.progressBar.visibility = View.VISIBLE
        } else {
            photoFragmentBinding.progressBar.visibility = View.INVISIBLE
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(com.tormevan.instabook.R.layout.fragment_photo, container, false)
        // Tracks the view currently being looked up so a missing one can be reported
        var id = com.tormevan.instabook.R.id .photoError
        val view1 = view.findViewById<View?>(id)
        if (view1 != null) {
            id = com.tormevan.instabook.R.id .progressbar
            val view2 = view.findViewById<ProgressBar?>(id)
            if (view2 != null) {
                id = com.tormevan.instabook.R.id .rvPhotos
                val view3 = view.findViewById<RecyclerView?>(id)
                if (view3 != null) {
                    // The cast throws ClassCastException if the layout root is not a
                    // ConstraintLayout.
                    val binding = ProgressListBinding(
                        view as ConstraintLayout,
                        CoverItemBinding.bind(view1), view2, view3
                    )
                    photoFragmentBinding = binding
                    return view
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    fun fetchPhotos() {
        // Hides any earlier error panel, so a retry starts again from the list.
        photoFragmentBinding.emptyState.container.visibility = View.INVISIBLE
        photoFragmentBinding.recyclerView.visibility = View.VISIBLE
        // The coroutine is tied to the view lifecycle, so leaving the screen cancels collection;
        // each call launches another collector.
        CoroutineUtils.scopeFor(viewLifecycleOwner).launchWhenStarted {
            try {
                setLoading(true)
                viewModel.observePhotos(currentPhotoType, this@PhotoFragment.albumID).collect {
                    photoAdapter.submitPhotoListItems(it)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                showError(e)
            } finally {
                setLoading(false)
            }
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {
        outState.putSerializable(PHOTO_TYPE, currentPhotoType)
        outState.putString(ALBUM_ID, albumID)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            // The casts throw if a key is absent, so the fragment must be created with both
            // arguments.
            currentPhotoType = arguments?.getSerializable(PHOTO_TYPE) as PhotoType
            albumID = arguments?.getString(ALBUM_ID) as String
        } else {
            currentPhotoType = savedInstanceState.getSerializable(PHOTO_TYPE) as PhotoType
            albumID = savedInstanceState.getString(ALBUM_ID) as String
        }
        fetchPhotos()
        // If appContent or retry is null, null is passed as the button text.
        photoFragmentBinding.emptyState.retryButton.setText(AppSession.appContent?.retry?.localizedText)
        photoFragmentBinding.emptyState.retryButton.setOnClickListener {
            fetchPhotos()
        }
    }

    /**
     * These keys are shared by the arguments bundle and the saved-state bundle.
     */
    companion object {
        const val PHOTO_TYPE = "photo_type"
        const val ALBUM_ID = "album_id"
    }
}
