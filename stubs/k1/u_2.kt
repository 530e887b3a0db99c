// Stand-in for the obfuscated Compose Color.Companion constant the category cells paint their cards with
// (transparent), as a packed colour.
package k1

import androidx.compose.ui.graphics.Color

object u_2 {
    @JvmField val g = Color.Transparent.value.toLong()
}
