// Stand-ins for the obfuscated Compose foundation-layout modifiers: b_2 aspectRatio, c_2 BoxScope.align,
// e_2 padding, f_2 fillMaxWidth / fillMaxSize, for the views of the stand-in renderer.
package androidx.compose.foundation.layout

import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectableValue
import c0.y0_2
import s0.gravity

object b_2 {
    @JvmStatic fun a(m: androidx.compose.ui.e_2, ratio: Float) = m.then {
        it.params.width = -1
        it.ratio = ratio
    }
}

class c_2 private constructor() {
    fun b(m: androidx.compose.ui.e_2, alignment: Any?) = m.then {
        when (val p = it.params) {
            is FrameLayout.LayoutParams -> p.gravity = gravity(alignment)
            is LinearLayout.LayoutParams -> p.gravity = gravity(alignment)
        }
    }

    companion object {
        @JvmField val a = c_2()
    }
}

object e_2 {
    @JvmStatic fun f(m: androidx.compose.ui.e_2, start: Float, top: Float, end: Float, bottom: Float) =
        m.then { it.pad(start, top, end, bottom) }

    @JvmStatic fun e(m: androidx.compose.ui.e_2, horizontal: Float, vertical: Float) = f(m, horizontal, vertical, horizontal, vertical)

    /** Padding after a real Compose modifier (a column's align element, whose alignment places the view). */
    @JvmStatic fun c(m: Modifier, p: y0_2) =
        c_2.a.b(androidx.compose.ui.e_2.a_2.b, (m as? InspectableValue)?.valueOverride).then { it.pad(p.a, p.b, p.c, p.d) }
}

object f_2 {
    @JvmStatic fun f(m: androidx.compose.ui.e_2) = m.then { it.params.width = -1 }
    @JvmStatic fun c(m: androidx.compose.ui.e_2) = m.then {
        it.params.width = -1
        it.params.height = -1
    }
}
