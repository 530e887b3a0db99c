/*
 * Click handler bound to one list entry; a click passes that entry's string to the owning
 * adapter's onItemClick callback.
 */
package app.list;

import android.view.View;

public final class ItemClickListener implements View.OnClickListener {
    public final ItemListAdapter owner;
    public final String item;

    public ItemClickListener(ItemListAdapter owner, String item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.owner.onItemClick.invoke(this.item);
    }
}
