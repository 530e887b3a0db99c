package modifiers

import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.e_2

object ItemModifiers {
    /** A grid cell's card fills the width of its cell. */
    @JvmStatic
    fun decorate(modifier: e_2): e_2 = f_2.f(modifier)
}
