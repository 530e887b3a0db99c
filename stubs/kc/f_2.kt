// Stands in for the UI library's obfuscated search-field delegate: an edit text `i` with a clear button
// (ToolbarClickListener's default action clears it, then calls q()).
package kc

import android.content.Context
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import app.listeners.ToolbarClickListener

class f_2(context: Context) : LinearLayout(context) {
    @JvmField
    var i: EditText? = EditText(context)

    private val clearButton = TextView(context).apply {
        text = "✕"
        visibility = GONE
        setOnClickListener(ToolbarClickListener(this@f_2, 5))
    }

    init {
        addView(i, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(clearButton)
        i?.doAfterTextChanged { if (!it.isNullOrEmpty()) clearButton.visibility = VISIBLE }
    }

    /** After a clear: the clear button goes and the field gives up focus. */
    fun q() {
        clearButton.visibility = GONE
        i?.clearFocus()
    }
}
