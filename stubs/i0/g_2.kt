// Stand-in for the obfuscated Compose RoundedCornerShape(Dp) function: the real foundation shape.
package i0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object g_2 {
    @JvmStatic fun a(radius: Float): Shape = RoundedCornerShape(Dp(radius))
}
