/*
 * Checks ItemListAdapter under Robolectric. Tapping the second view in the second row drops
 * "sport" and saves the rest as a JSON array under "savedTags". The list then has two rows, and a
 * row tap reports the item now at that position.
 */
package app.list

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A saved list's rows. */
@RunWith(RobolectricTestRunner::class)
class ItemListAdapterTest {
    @Test
    fun removingATagSavesTheShortenedList() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        val tapped = mutableListOf<String>()
        val list = RecyclerView(context)
        list.adapter = ItemListAdapter(arrayListOf("news", "sport", "tech"), "tag", context) { tapped += it }
        (list.getChildAt(1) as ViewGroup).getChildAt(1).performClick()
        val prefs = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        assertEquals("""["news","tech"]""", prefs.getString("savedTags", null))
        assertEquals(2, list.childCount)
        // Row 1 now holds "tech", so the callback receives "tech" and not the removed "sport".
        list.getChildAt(1).performClick()
        assertEquals(listOf("tech"), tapped)
    }
}
