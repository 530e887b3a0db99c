// Stand-ins for the obfuscated Compose lazy list: a_2 LazyColumn (a ScrollView around a vertical
// LinearLayout, every item composed at once), h0_2 LazyListScope, b_2 LazyItemScope, g0_2 the default
// content type.
package d0

import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.compose.foundation.layout.f_2
import androidx.compose.ui.e_2
import c0.y0_2
import s0.j_2

object b_2

object g0_2 {
    @JvmField val m: (Int) -> Any? = { null }
}

class h0_2(private val composer: j_2) {
    fun b(key: Any?, contentType: Any?, content: a1.a_2) = content(b_2, composer, 0)

    fun c(count: Int, key: Any?, contentType: Any?, content: a1.a_2) = repeat(count) { content(b_2, it, composer, 0) }
}

object a_2 {
    @JvmStatic fun a(
        m: e_2, state: Any?, contentPadding: y0_2?, reverseLayout: Boolean, arrangement: Any?, alignment: Any?,
        flingBehavior: Any?, userScrollEnabled: Boolean, content: (h0_2) -> Unit, composer: j_2, changed: Int, defaults: Int
    ) = list(m, contentPadding, composer) { content(h0_2(composer)) }

    /** A scrolling full-width column, padded by [padding], that [items] are composed into. */
    @JvmStatic fun list(m: e_2, padding: y0_2?, composer: j_2, items: () -> Unit) {
        val p = padding ?: y0_2(0f, 0f, 0f, 0f)
        val column = androidx.compose.foundation.layout.e_2.f(f_2.f(e_2.a_2.b), p.a, p.b, p.c, p.d)
        composer.add(ScrollView(composer.context), m) {
            composer.add(LinearLayout(composer.context).apply { orientation = LinearLayout.VERTICAL }, column, items)
        }
    }
}
