package myapps

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ItemClickListener

/** Shows the apps whose name holds the search text; a tap on a row passes its app to onItemClick. */
class MyAppsAdapter(private val apps: List<MyAppItem>, @JvmField val onItemClick: (MyAppItem) -> Unit) :
    RecyclerView.Adapter<MyAppsAdapter.Row>() {
    class Row(val text: TextView) : RecyclerView.ViewHolder(text)

    private var shown = apps

    fun search(text: String) {
        shown = apps.filter { it.name.contains(text, true) }
    }

    /** The app at a position, null past the end. */
    fun g(position: Int): MyAppItem? = shown.getOrNull(position)

    override fun getItemCount() = shown.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Row(TextView(parent.context))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = shown[position].name
        holder.text.setOnClickListener(ItemClickListener(position, this, 1))
    }
}
