/*
 * Draws one gallery tile: a padded, shape-clipped, clickable box holding an asynchronously loaded
 * image from activity.images, outlined in white when its index matches the selected one.
 */
package app.listeners

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.oreason.android.R
import app.oreason.android.ui.activities.GalleryActivity
import coil.compose.rememberAsyncImagePainter
import kotlin.jvm.internal.Ref

class GalleryTileContent(
    private val tileShape: Ref.ObjectRef<Shape>,
    private val activity: GalleryActivity,
) {

    /**
     * The index must be valid for activity.images; GalleryRowContent only passes values from 0 to
     * images.size minus one.
     */
    @Composable
    operator fun invoke(index: Int) {
        // Padding sits outside the clip and the click area, so each tile takes 88 dp across (4 +
        // 80 + 4); the clip comes before clickable so the press effect stays inside the shape.
        Box(
            Modifier.padding(4.dp)
                .clip(tileShape.element)
                .clickable(onClick = GalleryTileClick(activity, index))
                // only the selected tile gets a border (a 0.dp border would still draw a hairline)
                .then(if (activity.selectedIndex == index) Modifier.border(1.dp, Color.White, tileShape.element) else Modifier),
        ) {
            // The same placeholder drawable appears while loading and after a failed load; Crop
            // fills the 80 dp square, so images of any aspect ratio give equal tiles.
            Image(
                painter = rememberAsyncImagePainter(
                    activity.images[index],
                    placeholder = painterResource(R.drawable.img_placeholder),
                    error = painterResource(R.drawable.img_placeholder),
                ),
                contentDescription = "",
                modifier = Modifier.size(80.dp).clip(tileShape.element),
                contentScale = ContentScale.Crop,
            )
        }
    }
}
