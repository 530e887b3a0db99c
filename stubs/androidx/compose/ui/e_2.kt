// Stand-in for the obfuscated Compose Modifier: an ordered list of steps the stand-in renderer applies to
// the Android view it emits (padding before a background or clip becomes the view's margin, after it the
// view's padding).
package androidx.compose.ui

import android.view.View
import android.view.ViewGroup
import kotlin.math.roundToInt

open class e_2(private val steps: List<(Target) -> Unit> = emptyList()) {
    object a_2 {
        @JvmField val b = e_2()
    }

    class Target(@JvmField val view: View) {
        @JvmField val params = view.layoutParams as ViewGroup.MarginLayoutParams
        @JvmField var drawn = false
        @JvmField var ratio = 0f
        /** Where the node's children go when not into the view itself (pull-to-refresh). */
        @JvmField var content: ViewGroup? = null

        fun px(dp: Float) = (dp * view.resources.displayMetrics.density).roundToInt()

        fun pad(start: Float, top: Float, end: Float, bottom: Float) {
            if (drawn) {
                view.setPaddingRelative(view.paddingStart + px(start), view.paddingTop + px(top),
                    view.paddingEnd + px(end), view.paddingBottom + px(bottom))
            } else {
                params.marginStart += px(start)
                params.topMargin += px(top)
                params.marginEnd += px(end)
                params.bottomMargin += px(bottom)
            }
        }
    }

    fun then(step: (Target) -> Unit) = e_2(steps + step)

    /** Applies the steps in order; returns where the view's children go, when that is not the view. */
    fun applyTo(view: View): ViewGroup? {
        val target = Target(view)
        steps.forEach { it(target) }
        view.layoutParams = target.params
        val ratio = target.ratio
        if (ratio > 0f) {
            view.addOnLayoutChangeListener { v, left, _, right, _, _, _, _, _ ->
                val height = ((right - left) / ratio).roundToInt()
                if (v.layoutParams.height != height) {
                    v.layoutParams.height = height
                    v.post { v.requestLayout() }
                }
            }
        }
        return target.content
    }

    /** The materializer's work: applies this modifier to the node the composer has just created. */
    fun c(updater: s0.o2_2, composer: s0.j_2, changed: Int) = composer.materialize(this)
}
