/*
 * Handles a click on an item at a fixed position. Action 0 moves a gallery activity's view pager
 * to that position, and any other action looks the item up in a my-apps adapter and passes it to
 * the adapter's click callback.
 */
package app.listeners;

import android.view.View;

import app.oreason.android.ui.activities.GalleryActivity;

import logging.Logger;

import myapps.MyAppItem;
import myapps.MyAppsAdapter;

/** Click listener bound to an item position; {@code action} selects the target kind. */
public final class ItemClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int index;

    public ItemClickListener(int index, Object target, int action) {
        this.action = action;
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GalleryActivity activity = (GalleryActivity) this.target;
                Logger.log("Clicked in Gallery");
                activity.getViewPager().setCurrentItem(this.index);
                // The clicked view is set to full opacity after the pager moves.
                view.setAlpha(1.0F);
                return;
            default:
                MyAppsAdapter adapter = (MyAppsAdapter) this.target;
                MyAppItem item = adapter.g(this.index);
                // When g returns null for the position, the click is ignored.
                if (item != null) {
                    adapter.onItemClick.invoke(item);
                    return;
                }
                return;
        }
    }
}
