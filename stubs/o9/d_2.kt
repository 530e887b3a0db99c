// Stand-in for the app-events view observer under its shrunk name (the events SDK is not on the
// class path): when focus leaves a view, the view goes to b on the main thread (BackgroundTask
// mode 1), which keeps the text typed into an edit field.
package o9

import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import app.webview.BackgroundTask

class d_2 : ViewTreeObserver.OnGlobalFocusChangeListener {
    @JvmField val texts = mutableListOf<String>()

    override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
        if (oldFocus != null) Handler(Looper.getMainLooper()).post(BackgroundTask(1, oldFocus, this))
    }

    fun b(view: View) {
        texts.add((view as EditText).text.toString())
    }
}
