// Stands in for androidx.core's WindowInsetsCompat under its obfuscated name; hands on to the real one.
package u3

import androidx.core.view.WindowInsetsCompat
import l3.b_2

class j1_2(@JvmField val insets: WindowInsetsCompat) {
    /** The insets of the given types (getInsets). */
    fun a(typeMask: Int): b_2 = insets.getInsets(typeMask).let { b_2(it.left, it.top, it.right, it.bottom) }

    companion object {
        /** CONSUMED */
        @JvmField
        val b = j1_2(WindowInsetsCompat.CONSUMED)
    }
}
