/*
 * Builds a dialog at the bottom of the screen in code. It holds a horizontal row with the title
 * and a ✕, whose tap goes to ToolbarClickListener with this sheet and the value 4.
 */
package sheets

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.ToolbarClickListener

/** A sheet at the bottom of the screen with a title and a close button. */
class ActionSheet(context: Context, private val title: String) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            setPadding(48, 48, 48, 48)
            // A width of 0 with weight 1 lets the title take whatever space the ✕ leaves, which
            // keeps the ✕ at the right edge.
            addView(TextView(context).apply { text = title }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(TextView(context).apply { text = "✕"; setOnClickListener(ToolbarClickListener(this@ActionSheet, 4)) })
        })
        // Moves the dialog from its default centred position to the bottom of the window.
        window?.setGravity(Gravity.BOTTOM)
    }

    fun closeSheet() = dismiss()
}
