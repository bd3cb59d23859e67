package app.binding

import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton

/**
 * Binding for fragment_dropbox_album. DropboxAlbumFragment looks the views up itself and passes
 * them by name.
 */
class DropboxAlbumFragmentBinding(
    val root: ConstraintLayout,
    val btnConnectDropbox: MaterialButton,
    val clConnectLay: ConstraintLayout,
    val photoError: CoverItemBinding,
    val progressbar: ProgressBar,
    val rvDropboxAlbums: RecyclerView,
    val tvChoosePhoto: TextView
)
