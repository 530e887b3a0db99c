// Stand-ins for the obfuscated Compose lazy grid: m0_2 LazyGridScope of a fixed number of columns (rows of
// equal-width cells in a scrolling column, every item composed at once) and u_2 LazyGridItemScope.
package e0

import android.widget.FrameLayout
import android.widget.LinearLayout
import s0.j_2

object u_2

class m0_2(private val composer: j_2, private val columns: Int) {
    companion object {
        /** items(count) { index -> content }: [content] is composed into its cell, a new row every [columns] cells. */
        @JvmStatic fun d(scope: m0_2, count: Int, content: a1.a_2) {
            val composer = scope.composer
            var row: LinearLayout? = null
            for (index in 0 until count) {
                if (index % scope.columns == 0) {
                    row = LinearLayout(composer.context).apply { weightSum = scope.columns.toFloat() }
                    composer.add(row, androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.e_2.a_2.b))
                }
                val cell = FrameLayout(composer.context)
                row!!.addView(cell, LinearLayout.LayoutParams(0, -2, 1f))
                composer.into(cell) { content(u_2, index, composer, 0) }
            }
        }
    }
}
