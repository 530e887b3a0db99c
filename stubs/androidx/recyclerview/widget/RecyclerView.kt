// Stands in for androidx.recyclerview's RecyclerView: the app reads the adapter's observable under its
// obfuscated name f_2 (f = rows removed, b = data changed), which the served RecyclerView lacks. Here it is a
// plain vertical list showing one row per adapter item.
package androidx.recyclerview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

open class RecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    var adapter: Adapter<*>? = null
        set(value) {
            field?.a?.views?.remove(this)
            field = value
            value?.a?.views?.add(this)
            showRows()
        }

    internal fun showRows() {
        removeAllViews()
        val adapter = adapter ?: return
        for (position in 0 until adapter.getItemCount()) addView(adapter.createRow(this, position))
    }

    abstract class Adapter<VH : ViewHolder> {
        @JvmField
        val a = f_2()

        abstract fun getItemCount(): Int

        abstract fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH

        abstract fun onBindViewHolder(holder: VH, position: Int)

        /** notifyDataSetChanged */
        fun h() = a.b()

        internal fun createRow(parent: ViewGroup, position: Int): View =
            onCreateViewHolder(parent, 0).also { onBindViewHolder(it, position) }.itemView
    }

    abstract class ViewHolder(@JvmField val itemView: View)

    /** The adapter's observable: f(position, count) drops removed rows, b() shows the data again. */
    class f_2 {
        internal val views = ArrayList<RecyclerView>()

        fun f(positionStart: Int, itemCount: Int) = views.forEach { it.removeViews(positionStart, itemCount) }

        fun b() = views.forEach { it.showRows() }
    }
}
