package start

import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Shadows.shadowOf

/** The texts a view shows: its own, or its children's. */
fun View.texts(): List<String> = when (this) {
    is TextView -> listOf(text.toString())
    is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
    else -> emptyList()
}

/** The row of the list that shows the text, scrolled to. */
fun RecyclerView.rowShowing(text: String): View {
    for (i in 0 until adapter!!.itemCount) {
        scrollToPosition(i)
        shadowOf(getMainLooper()).idle()
        val row = findViewHolderForAdapterPosition(i)?.itemView ?: continue
        if (text in row.texts()) return row
    }
    throw AssertionError("no row shows $text")
}
