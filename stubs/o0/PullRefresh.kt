// Stand-ins for the obfuscated Compose pull-to-refresh: k_2 the pullRefresh modifier (the content goes into
// a container that calls onRefresh when it is pulled down from the top and let go) and f_2 the indicator
// (a progress bar while refreshing).
package o0

import android.content.Context
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.compose.ui.e_2

object k_2 {
    class Pull(context: Context, @JvmField val onRefresh: () -> Unit) : FrameLayout(context) {
        private var downY = 0f

        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> downY = event.y
                MotionEvent.ACTION_UP -> if (event.y - downY > THRESHOLD * resources.displayMetrics.density &&
                    getChildAt(0)?.canScrollVertically(-1) != true) onRefresh()
            }
            super.dispatchTouchEvent(event)
            return true
        }
    }

    /** How far, in dp, the content must be pulled down for a refresh. */
    const val THRESHOLD = 80

    @JvmStatic fun a(m: e_2, state: Pull) = m.then {
        (it.view as FrameLayout).addView(state, -1, -1)
        it.content = state
    }
}

object f_2 {
    @JvmStatic fun a(
        refreshing: Boolean, state: k_2.Pull, m: e_2, backgroundColor: Long, contentColor: Long, scale: Boolean,
        composer: s0.j_2, changed: Int, defaults: Int
    ) {
        if (refreshing) composer.add(ProgressBar(composer.context), m)
    }
}
