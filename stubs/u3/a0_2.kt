// Stands in for androidx.core's OnApplyWindowInsetsListener under its obfuscated name.
package u3

import android.view.View

fun interface a0_2 {
    fun c(view: View, insets: j1_2): j1_2
}
