/*
 * Builds the gallery's horizontal row: picks the tile shape, remembers a list state and coroutine
 * scope across recompositions, and hands them to GalleryRowContent, which drives both layout and
 * scrolling through that one state.
 */
package app.listeners

import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Shape
import app.oreason.android.ui.activities.GalleryActivity
import kotlin.jvm.internal.Ref
import shapes.shapeOf

class GalleryScreen(private val activity: GalleryActivity) {

    @Composable
    operator fun invoke() {
        // The mutable holder lets the row and every tile read one shared shape;
        // RoundedCornerShape(10) gives corners of ten percent.
        val tileShape = Ref.ObjectRef<Shape>()
        tileShape.element = RoundedCornerShape(10)
        // a configured shape name replaces the default rounded tiles
        if (activity.shapeName.length > 0) {
            tileShape.element = shapeOf(activity.shapeName, 1.0f)
        }
        val scrollState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        LazyRow(state = scrollState, content = GalleryRowContent(activity, scope, tileShape, scrollState))
    }
}
