/*
 * Fills the gallery's lazy row with one tile per image and, each time this content lambda runs,
 * launches a coroutine that animates the row to the selected image.
 */
package app.listeners

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.graphics.Shape
import app.oreason.android.ui.activities.GalleryActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GalleryRowContent(
    private val activity: GalleryActivity,
    private val scope: CoroutineScope,
    private val tileShape: Ref.ObjectRef<Shape>,
    private val scrollState: LazyListState,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyRow: LazyListScope) {
        val tileContent = GalleryTileContent(tileShape, activity)
        // The item count comes from images.size, so each index the tile receives is in range; an
        // empty list gives no items.
        lazyRow.items(activity.images.size) { index -> tileContent(index) }
        scope.launch {
            ScrollToImageCoroutine(scrollState, activity).run()
        }
    }
}
