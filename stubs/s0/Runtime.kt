// Stand-in for the obfuscated Compose runtime (no registry serves these names): j_2 the Composer, d_2 the
// Applier, j3_2 mutableStateOf / Updater.set, h1_2 MutableState, o2_2 SkippableUpdater. A plain renderer:
// every composition rebuilds the Android views inside the host view, remembered slots keep their values
// by position, nothing is skipped, and a changed state composes the host again on the main looper.
package s0

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

interface d_2

class j_2(private val host: ViewGroup, private val content: (j_2, Int) -> Unit) : d_2 {
    object a_2 {
        /** The value of a slot nothing was remembered in yet. */
        @JvmField val a = Any()
    }

    val context: Context get() = host.context
    private val slots = ArrayList<Any?>()
    private var slot = 0
    private val parents = ArrayList<ViewGroup>()
    private var pending = false
    /** Makes the next node G() creates: set by the box and column measure policies. */
    internal var policy: ((Context) -> ViewGroup)? = null

    fun compose() {
        pending = false
        host.removeAllViews()
        slot = 0
        parents.clear()
        parents.add(host)
        val outer = current
        current = this
        try { content(this, 0) } finally { current = outer }
    }

    fun invalidate() {
        if (!pending) {
            pending = true
            Handler(Looper.getMainLooper()).post { compose() }
        }
    }

    /** Adds [view] to the node being built, applies [modifier] to it and composes [children] inside it. */
    fun add(view: View, modifier: e_2 = e_2.a_2.b, children: (() -> Unit)? = null) {
        parents.last().addView(view, ViewGroup.MarginLayoutParams(-2, -2))
        val inner = modifier.applyTo(view)
        if (children != null) into(inner ?: view as ViewGroup, children)
    }

    fun into(parent: ViewGroup, block: () -> Unit) {
        parents.add(parent)
        try { block() } finally { parents.removeAt(parents.size - 1) }
    }

    /** Applies a node's modifier once the node exists (the materializer's work). */
    internal fun materialize(modifier: e_2) {
        val node = parents.removeAt(parents.size - 1)
        parents.add(modifier.applyTo(node) ?: node)
    }

    fun t() = false
    fun w() {}
    fun f(key: Int) {}
    fun D() {}
    fun B() = 0
    fun y(): Any = this
    fun u(): Any = this
    fun s() {}
    fun m() = true
    fun z() {}

    fun g(): Any? = slots.getOrElse(slot++) { a_2.a }

    fun A(value: Any?) {
        while (slots.size < slot) slots.add(a_2.a)
        slots[slot - 1] = value
    }

    fun H(value: Any?): Boolean {
        val old = g()
        A(value)
        return old != value
    }

    fun i(value: Int) = H(value)

    fun G(factory: Any?) {
        val node = policy!!(context)
        policy = null
        add(node)
        parents.add(node)
    }

    fun E() {
        parents.removeAt(parents.size - 1)
    }

    companion object {
        /** The composer running now; states made during a composition recompose it when they change. */
        @JvmStatic var current: j_2? = null
    }
}

class h1_2<T>(initial: T) {
    private val owner = j_2.current
    var value: T = initial
        set(v) {
            if (field != v) {
                field = v
                owner?.invalidate()
            }
        }
}

class o2_2(@JvmField val a: j_2)

object j3_2 {
    @JvmStatic fun <T> d(value: T) = h1_2(value)

    /** Updater.set: the node is already made from its policy, so nothing is left to set. */
    @JvmStatic fun f(composer: j_2, value: Any?, setter: Any?) {}
}

/** A packed Compose colour as an Android ARGB int. */
fun argb(color: Long) = Color(color.toULong()).toArgb()

/** The Android gravity of a Compose alignment (a BiasAlignment or its horizontal part). */
fun gravity(alignment: Any?): Int {
    fun h(bias: Float) = if (bias < 0) Gravity.START else if (bias > 0) Gravity.END else Gravity.CENTER_HORIZONTAL
    fun v(bias: Float) = if (bias < 0) Gravity.TOP else if (bias > 0) Gravity.BOTTOM else Gravity.CENTER_VERTICAL
    return when (alignment) {
        is BiasAlignment -> h(alignment.horizontalBias) or v(alignment.verticalBias)
        is BiasAlignment.Horizontal -> h(alignment.bias)
        else -> Gravity.NO_GRAVITY
    }
}
