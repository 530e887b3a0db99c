// Stand-ins for the obfuscated Compose layout pieces: y0_2 PaddingValues, g_2 Box (measure policy, empty
// Box), o_2 Column measure policy, c_2 Arrangement, r0_2 the outlined "materialize, then open the content
// group" step. A Box becomes a FrameLayout, a Column a vertical LinearLayout.
package c0

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.compose.ui.e_2
import s0.j_2

class y0_2(@JvmField val a: Float, @JvmField val b: Float, @JvmField val c: Float, @JvmField val d: Float)

object g_2 {
    /** The Box measure policy: the next node is a FrameLayout (children start at the top start). */
    @JvmStatic fun c(alignment: Any?, propagateMinConstraints: Boolean, composer: j_2): (Context) -> ViewGroup =
        { context: Context -> FrameLayout(context) }.also { composer.policy = it }

    /** An empty Box. */
    @JvmStatic fun a(m: e_2, composer: j_2, changed: Int) = composer.add(FrameLayout(composer.context), m)
}

object o_2 {
    /** The Column measure policy (top arrangement, start alignment): the next node is a vertical LinearLayout. */
    @JvmStatic fun a(arrangement: Any?, alignment: Any?, composer: j_2): (Context) -> ViewGroup =
        { context: Context -> LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } }.also { composer.policy = it }
}

class c_2 private constructor() {
    companion object {
        /** Arrangement.Top */
        @JvmField val c = c_2()
    }
}

object r0_2 {
    @JvmStatic fun c(changed: Int, materializer: e_2, updater: s0.o2_2, composer: j_2, groupKey: Int) {
        materializer.c(updater, composer, changed)
        composer.f(groupKey)
    }
}
