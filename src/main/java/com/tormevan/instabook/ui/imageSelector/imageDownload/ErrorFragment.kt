/*
 * A dialog that reports a failed photo download and offers two choices, retry or cancel. It
 * reports the choice to the host through ErrorListener. Either button closes the dialog first and
 * then calls the listener.
 */
package com.tormevan.instabook.ui.imageSelector.imageDownload

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.DialogFragment
import app.session.AppSession
import app.support.ClickHandler
import com.google.android.material.button.MaterialButton
import com.tormevan.instabook.R

/**
 * Shown when a chosen photo could not be downloaded from its service. Retry downloads the
 * selection again; cancel closes it and leaves the selection as it is.
 */
class ErrorFragment : DialogFragment() {

    /**
     * The host activity, told which way the dialog was left.
     */
    interface ErrorListener {
        fun onRetryDownload()
        fun onDownloadCancelled()
    }

    /**
     * Null when the host does not implement ErrorListener; the buttons then only close the dialog.
     */
    var listener: ErrorListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? ErrorListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_download_error, container, false)
        val appContent = AppSession.appContent
        // The app's text is used when present; otherwise the bundled string resource is shown.
        ViewCompat.requireViewById<TextView>(view, R.id.tvErrorMessage).text =
            appContent?.loadFailed?.localizedText ?: getString(R.string.image_select_download_failed)
        val btnRetry = ViewCompat.requireViewById<MaterialButton>(view, R.id.btnRetry)
        btnRetry.text = appContent?.retry?.localizedText
        btnRetry.setOnClickListener {
            // The dialog is closed before the host is told, so a new download started by the host
            // does not find this dialog still open.
            dismiss()
            listener?.onRetryDownload()
        }
        val btnCancel = ViewCompat.requireViewById<MaterialButton>(view, R.id.btnCancel)
        btnCancel.text = appContent?.cancel?.localizedText
        btnCancel.setOnClickListener(ClickHandler(9, this))
        return view
    }

    companion object {
        @JvmStatic
        fun onCancelClicked(fragment: ErrorFragment) {
            fragment.dismiss()
            fragment.listener?.onDownloadCancelled()
        }
    }
}
