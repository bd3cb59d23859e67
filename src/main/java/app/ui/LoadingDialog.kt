package app.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.app.AppCompatDialog
import com.tormevan.instabook.R

/**
 * A progress spinner over the screen while a request runs: show() while loading, dismiss() when
 * done. It cannot be cancelled by the user.
 */
class LoadingDialog(context: Context) : AppCompatDialog(context) {

    init {
        setCancelable(false)
        setContentView(R.layout.layout_loader)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
