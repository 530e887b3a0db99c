// Stand-ins for the obfuscated Compose Text (z5_2.b: a TextView; the last Int marks the parameters left at
// their defaults) and t1_2.a, the outlined step that sets a new node's measure policy and locals.
package m0

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import androidx.compose.ui.e_2
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import s0.argb
import s0.j_2

object z5_2 {
    @JvmStatic fun b(
        text: String, m: e_2, color: Long, fontSize: Long = 0L, fontStyle: Any? = null, fontWeight: Any? = null,
        fontFamily: Any? = null, letterSpacing: Long = 0L, decoration: Any? = null, align: r2.h? = null,
        lineHeight: Long = 0L, overflow: Int = 1, softWrap: Boolean = true, maxLines: Int = 0, minLines: Int = 0,
        onTextLayout: Any? = null, style: TextStyle, composer: j_2, changed: Int = 0, changed1: Int = 0, defaults: Int = -1
    ) {
        val view = TextView(composer.context)
        view.text = text
        view.setTextColor(argb(color))
        if (style.fontSize.isSp) view.setTextSize(TypedValue.COMPLEX_UNIT_SP, style.fontSize.value)
        if ((style.fontWeight ?: FontWeight.Normal) >= FontWeight.SemiBold) view.setTypeface(view.typeface, Typeface.BOLD)
        when (align?.value) {
            3 -> view.gravity = Gravity.CENTER_HORIZONTAL
            2, 6 -> view.gravity = Gravity.END
        }
        if (defaults and (1 shl 11) == 0 && overflow == 2) view.ellipsize = TextUtils.TruncateAt.END
        if (defaults and (1 shl 13) == 0) view.maxLines = maxLines
        composer.add(view, m)
    }
}

object t1_2 {
    /** Sets the node's measure policy and locals (nothing to set here) and says whether the node is new. */
    @JvmStatic fun a(composer: j_2, policy: Any?, setPolicy: Any?, same: j_2, locals: Any?, setLocals: Any?) = composer.m()
}
