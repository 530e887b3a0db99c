// Stand-ins for the obfuscated Compose foundation modifiers: c_2 background (colour or brush, in a shape)
// and e_2 clickable (the action becomes the view's click listener). Shapes and brushes are the real
// androidx.compose.ui.graphics ones, drawn onto the view by Fill.
package androidx.compose.foundation

import android.graphics.ColorFilter
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** Paints [brush] inside [shape] over the drawable's bounds; its outline is the shape's. */
class Fill(private val shape: Shape, private val brush: Brush?, private val density: Density) : Drawable() {
    private fun size() = Size(bounds.width().toFloat(), bounds.height().toFloat())
    private fun outline() = shape.createOutline(size(), LayoutDirection.Ltr, density)

    override fun draw(canvas: android.graphics.Canvas) {
        val paint = Paint()
        brush?.applyTo(size(), paint, 1f)
        Canvas(canvas).drawOutline(outline(), paint)
    }

    override fun getOutline(outline: android.graphics.Outline) {
        when (val o = outline()) {
            is Outline.Rounded -> outline.setRoundRect(bounds, o.roundRect.topLeftCornerRadius.x)
            else -> outline.setRect(bounds)
        }
    }

    override fun setAlpha(alpha: Int) {}
    override fun setColorFilter(colorFilter: ColorFilter?) {}
    @Deprecated("Drawable API") override fun getOpacity() = PixelFormat.TRANSLUCENT
}

object c_2 {
    @JvmStatic fun a(m: androidx.compose.ui.e_2, brush: Brush, shape: Shape?, defaults: Int) = m.then {
        it.drawn = true
        it.view.background = Fill(shape ?: RectangleShape, brush, androidx.compose.ui.unit.Density(it.view.context))
    }

    @JvmStatic fun a(m: androidx.compose.ui.e_2, color: Long, shape: Shape?, defaults: Int) =
        a(m, SolidColor(Color(color.toULong())), shape, defaults)

    @JvmStatic fun b(m: androidx.compose.ui.e_2, color: Long, shape: Shape) = a(m, color, shape, 0)
}

object e_2 {
    @JvmStatic fun c(m: androidx.compose.ui.e_2, onClick: () -> Unit) = m.then {
        it.view.setOnClickListener { onClick() }
    }
}
