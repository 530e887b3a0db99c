/*
 * Builds a vertical layout with 48 px padding in onCreate: the message, then the button text 48 px
 * below it. The button's tap goes to ClickDispatcher with this dialog and 4.
 */
package dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.ClickDispatcher

/** A message with one button that cancels the dialog. */
class InfoDialog(context: Context, private val message: String, private val buttonText: String) : Dialog(context) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(48, 48, 48, 48)
            addView(TextView(context).apply { text = message })
            addView(TextView(context).apply {
                text = buttonText
                setPadding(0, 48, 0, 0)
                // The same ClickDispatcher class serves the title bar's action button, there with
                // 3.
                setOnClickListener(ClickDispatcher(this@InfoDialog, 4))
            })
        })
    }
}
