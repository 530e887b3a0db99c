package app.list

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A saved list (listType "tag", "category" or other items): tapping a row passes its entry to onItemClick,
 * its remove button drops the entry and saves the rest.
 */
class ItemListAdapter(
    @JvmField val items: ArrayList<String>,
    @JvmField val listType: String,
    @JvmField val context: Context,
    @JvmField val onItemClick: (String) -> Unit,
) : RecyclerView.Adapter<ItemListAdapter.Row>() {
    class Row(val row: LinearLayout, val name: TextView, val remove: TextView) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Row {
        val name = TextView(parent.context)
        val remove = TextView(parent.context).apply { text = "✕" }
        val row = LinearLayout(parent.context).apply {
            addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(remove)
        }
        return Row(row, name, remove)
    }

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.name.text = items[position]
        holder.remove.setOnClickListener(ListItemRemover(this, position))
        holder.row.setOnClickListener(ItemClickListener(this, items[position]))
    }
}
