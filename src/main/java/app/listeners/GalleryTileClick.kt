package app.listeners

import app.oreason.android.ui.activities.GalleryActivity

/** Selects the thumbnail at [index] and shows its image in the pager. */
class GalleryTileClick(private val activity: GalleryActivity, private val index: Int) : () -> Unit {

    override fun invoke() {
        activity.selectedIndex = index
        activity.viewPager.currentItem = index
    }
}
