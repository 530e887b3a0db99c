/*
 * Click handler for the delete control of one row. It removes the entry at its fixed position from
 * the adapter's shared items list, saves the shortened list through ConfigManager, then makes two
 * calls on the adapter's field a. The list is changed in place, so the adapter and this handler
 * see the same data.
 */
package app.list;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import common.ConfigManager;

import kotlin.jvm.internal.Intrinsics;

public final class ListItemRemover implements View.OnClickListener {
    public final ItemListAdapter owner;
    public final int position;

    public ListItemRemover(ItemListAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ArrayList<String> items = this.owner.items;
        // Guards against a position that no longer exists, for example after an earlier removal
        // shortened the list; a position equal to or beyond the size does nothing.
        if (items.size() > position) {
            items.remove(position);
            String listType = this.owner.listType;
            // Intrinsics.areEqual accepts null, so a null listType matches neither "tag" nor
            // "category" and falls through to saveItems.
            boolean isTag = Intrinsics.areEqual(listType, "tag");
            Context context = this.owner.context;
            // Persist the shortened list under the kind of list this adapter shows
            if (isTag) {
                // ConfigManager.instance is created on first use before every save, whichever
                // branch runs.
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = new ConfigManager();
                }
                ConfigManager.saveTags(context, items);
            } else if (Intrinsics.areEqual(listType, "category")) {
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = new ConfigManager();
                }
                ConfigManager.saveCategories(context, items);
            } else {
                if (ConfigManager.instance == null) {
                    ConfigManager.instance = new ConfigManager();
                }
                ConfigManager.saveItems(context, items);
            }
            // These calls run only after the list has been saved: f with the removed position and
            // a count of 1, then b.
            RecyclerView.f_2 observable = this.owner.a;
            observable.f(position, 1);
            observable.b();
        }
    }
}
