/*
 * Stand-in for com.toptoche.searchablespinnerlibrary.SearchableSpinner, which no registry serves:
 * a Spinner whose click opens a dialog listing its adapter's items with a search field above them;
 * picking one selects it.
 */
package com.toptoche.searchablespinnerlibrary

import android.app.AlertDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.ListView
import androidx.appcompat.widget.AppCompatSpinner

/**
 * With no title or button text set, this dialog has no title and a button with the platform's
 * Cancel label, where the library shows "Select Item" and "CLOSE".
 */
class SearchableSpinner @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatSpinner(context, attrs) {
    private var title: String? = null
    private var positiveButton: String? = null

    fun setTitle(title: String?) {
        this.title = title
    }

    fun setPositiveButton(text: String?) {
        positiveButton = text
    }

    override fun performClick(): Boolean {
        val source = adapter ?: return super.performClick()
        val items = (0 until source.count).map { source.getItem(it) }
        val shown = items.toMutableList()
        val list = ListView(context)
        val listAdapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, shown)
        list.adapter = listAdapter
        val search = EditText(context)
        val layout = LinearLayout(context)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(search)
        layout.addView(list)
        val dialog = AlertDialog.Builder(context).setTitle(title).setView(layout)
            .setPositiveButton(positiveButton ?: context.getString(android.R.string.cancel), null)
            .create()
        search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                shown.clear()
                shown.addAll(items.filter { it.toString().contains(s.toString(), ignoreCase = true) })
                listAdapter.notifyDataSetChanged()
            }
        })
        list.setOnItemClickListener { _, _, position, _ ->
            setSelection(items.indexOf(shown[position]))
            dialog.dismiss()
        }
        dialog.show()
        return true
    }
}
