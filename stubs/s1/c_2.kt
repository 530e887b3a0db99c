// Stand-in for obfuscated Compose helpers: f clip (the view is clipped to the shape's outline) and r, the
// invalid-applier error.
package s1

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider
import androidx.compose.foundation.Fill
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density

object c_2 {
    @JvmStatic fun f(m: e_2, shape: Shape) = m.then {
        it.drawn = true
        val fill = Fill(shape, null, Density(it.view.context))
        it.view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(view: View, outline: Outline) {
                fill.setBounds(0, 0, view.width, view.height)
                fill.getOutline(outline)
            }
        }
        it.view.clipToOutline = true
    }

    @JvmStatic fun r(): Nothing = throw IllegalStateException("Invalid applier")
}
