/*
 * Shows the device's photo albums in a two-column grid once the permission to read images is held,
 * and otherwise shows a message panel in the same place. The host activity supplies the view model
 * factory in onAttach, so the view model is first read in onViewCreated. From there three LiveData
 * streams are observed: albums, message and loading. The companion handlers take the fragment as
 * an argument and swap the grid adapter, switch between grid and message panel, and show or hide
 * the progress bar.
 */
package com.tormevan.instabook.ui.imageSelector.album

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dispatch2.CallbackRouter
import app.observer.ObserverDispatcher
import app.observer.ViewClickDispatcher
import app.observers.ResultObserver
import app.session.AppSession
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R
import com.tormevan.instabook.model.Album
import com.tormevan.instabook.ui.account.AccountClickListener
import com.tormevan.instabook.ui.imageSelector.ImageSelectActivity
import com.tormevan.instabook.ui.imageSelector.ImageSelectListener

/**
 * The device's photo albums (MediaStore buckets). Asks for the permission to read images first;
 * once refused it offers the app's system settings page (request 1001). A tapped album goes to
 * the host's ImageSelectListener.
 */
class AlbumFragment : Fragment() {

    /**
     * Set by injectAlbum in onAttach, before viewModel is first read in onViewCreated; reading
     * viewModel earlier would throw.
     */
    lateinit var viewModelProvider: ViewModelProvider.Factory
    val viewModel: AlbumViewModel by viewModels { viewModelProvider }

    /**
     * Null when the host does not implement ImageSelectListener; the adapters are then built with
     * no one to tell about a tap.
     */
    var listener: ImageSelectListener? = null
    private lateinit var rvAlbums: RecyclerView
    private lateinit var progressbar: ProgressBar
    private lateinit var llMessageLay: LinearLayout
    private lateinit var tvMessage: TextView
    private lateinit var btnRefresh: MaterialButton
    private lateinit var btnSettings: MaterialButton

    /**
     * Set up as a property initializer, so it runs when the fragment is constructed, before it
     * starts, as the Activity Result API requires.
     */
    private val permissionRequest =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) showAlbums() else showPermissionMessage()
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ImageSelectListener
        (context as ImageSelectActivity).imageLibraryComponent.injectAlbum(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_album, container, false)
        rvAlbums = ViewCompat.requireViewById(view, R.id.rvAlbums)
        progressbar = ViewCompat.requireViewById(view, R.id.progressbar)
        llMessageLay = ViewCompat.requireViewById(view, R.id.llMessageLay)
        tvMessage = ViewCompat.requireViewById(view, R.id.tvMessage)
        btnRefresh = ViewCompat.requireViewById(view, R.id.btnRefresh)
        btnSettings = ViewCompat.requireViewById(view, R.id.btnSettings)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvAlbums.setHasFixedSize(true)
        rvAlbums.layoutManager = GridLayoutManager(requireContext(), 2)
        // A placeholder adapter; onAlbumsChanged sets a new one for each list.
        rvAlbums.adapter = AlbumAdapter(listener)

        btnRefresh.text = AppSession.appContent?.retry?.localizedText
        btnSettings.text = AppSession.appContent?.goToSettings?.localizedText
        btnRefresh.setOnClickListener(ViewClickDispatcher(12, this))
        btnSettings.setOnClickListener(AccountClickListener(8, this))

        viewModel.albums.observe(viewLifecycleOwner, ResultObserver(10, this))
        viewModel.message.observe(viewLifecycleOwner, ObserverDispatcher(10, this))
        viewModel.isLoading.observe(viewLifecycleOwner, CallbackRouter(15, this))

        // With the permission held, albums are read only if none are loaded yet. A view model kept
        // across view recreation still holds its list, which the observer delivers again. Without
        // the permission, the request is made and its result goes to the callback above.
        when {
            hasPermission() -> if (viewModel.albums.value == null) showAlbums()
            else -> permissionRequest.launch(permission)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request 1001 matters here, and only when the permission is now held; otherwise the
        // screen stays as it was.
        super.onActivityResult(requestCode, resultCode, data)
        // Back from the app's settings page: the permission may have been granted there.
        if (requestCode == SETTINGS_REQUEST_CODE && hasPermission()) showAlbums()
    }

    fun showAlbums() {
        llMessageLay.visibility = View.INVISIBLE
        rvAlbums.visibility = View.VISIBLE
        // Loading state, the list or an error message arrive later through the observed LiveData,
        // not as a return value.
        viewModel.refresh()
    }

    private fun showPermissionMessage() {
        rvAlbums.visibility = View.INVISIBLE
        llMessageLay.visibility = View.VISIBLE
        tvMessage.text = AppSession.appContent?.enableGalleryImages?.localizedText
        // A refused permission offers the settings button, not refresh; onMessageChanged shows the
        // opposite pair.
        btnRefresh.visibility = View.GONE
        btnSettings.visibility = View.VISIBLE
    }

    private fun hasPermission(): Boolean =
        ContextCompat.checkSelfPermission(requireContext(), permission) == PackageManager.PERMISSION_GRANTED

    /**
     * On SDK 33 and above the media permission is used, e.g. API 34 asks for READ_MEDIA_IMAGES;
     * API 30 asks for READ_EXTERNAL_STORAGE.
     */
    private val permission: String
        get() = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.READ_EXTERNAL_STORAGE

    companion object {
        const val SETTINGS_REQUEST_CODE = 1001

        /**
         * A fresh list replaces the grid (the adapter only appends, so a new one is set).
         */
        @JvmStatic
        fun onAlbumsChanged(fragment: AlbumFragment, albums: List<Album>?) {
            val adapter = AlbumAdapter(fragment.listener)
            fragment.rvAlbums.adapter = adapter
            // A null list gives an empty grid rather than an error.
            adapter.addAlbums(albums.orEmpty())
        }

        /**
         * A non-null message replaces the grid with the text and a refresh button.
         */
        @JvmStatic
        fun onMessageChanged(fragment: AlbumFragment, message: String?) {
            // refresh clears the message to null at its start, which brings the grid back before
            // the new list arrives.
            if (message == null) {
                fragment.llMessageLay.visibility = View.INVISIBLE
                fragment.rvAlbums.visibility = View.VISIBLE
                return
            }
            fragment.rvAlbums.visibility = View.INVISIBLE
            fragment.llMessageLay.visibility = View.VISIBLE
            fragment.tvMessage.text = message
            fragment.btnRefresh.visibility = View.VISIBLE
            fragment.btnSettings.visibility = View.GONE
        }

        @JvmStatic
        fun onLoadingChanged(fragment: AlbumFragment, isLoading: Boolean?) {
            // Both null and false hide the bar; INVISIBLE keeps its space in the layout.
            fragment.progressbar.visibility = if (isLoading == true) View.VISIBLE else View.INVISIBLE
        }
    }
}
