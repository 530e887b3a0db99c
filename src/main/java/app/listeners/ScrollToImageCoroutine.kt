/*
 * Suspends until the row has animated to the selected image, with that item's start aligned to the
 * viewport start (offset 0).
 */
package app.listeners

import androidx.compose.foundation.lazy.LazyListState
import app.oreason.android.ui.activities.GalleryActivity

class ScrollToImageCoroutine(private val scrollState: LazyListState, private val activity: GalleryActivity) {

    suspend fun run() {
        scrollState.animateScrollToItem(activity.selectedIndex, 0)
    }
}
