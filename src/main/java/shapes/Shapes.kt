package shapes

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.CutCornerShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

/** The shape [name] names: "circle", "rounded" or "cut" (corners of [size] dp); any other name is a rectangle. */
fun shapeOf(name: String, size: Float): Shape = when (name) {
    "circle" -> CircleShape
    "rounded" -> RoundedCornerShape(size.dp)
    "cut" -> CutCornerShape(size.dp)
    else -> RectangleShape
}
