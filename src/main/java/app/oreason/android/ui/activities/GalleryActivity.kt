package app.oreason.android.ui.activities

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.ComponentActivity
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.listeners.ClickDispatcher
import app.listeners.GalleryScreen
import app.listeners.ItemClickListener
import app.oreason.android.R
import coil.load

/**
 * Shows the images of the extra "images" in a pager, with a row of thumbnails below it (GalleryScreen)
 * and a close button above. "selectedIndex" picks the first image shown; "shapeName" the shape of the
 * thumbnails (shapes.shapeOf).
 */
class GalleryActivity : ComponentActivity() {
    var images: List<String> = emptyList()

    /** The image shown. Compositions that read it follow it. */
    var selectedIndex by mutableIntStateOf(0)

    var shapeName = ""

    lateinit var viewPager: ViewPager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        images = intent.getStringArrayListExtra("images").orEmpty()
        selectedIndex = intent.getIntExtra("selectedIndex", 0)
        shapeName = intent.getStringExtra("shapeName").orEmpty()
        val close = ImageView(this)
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel)
        close.setOnClickListener(ClickDispatcher(this, 0))
        viewPager = ViewPager(this)
        viewPager.adapter = object : PagerAdapter() {
            override fun getCount() = images.size

            override fun isViewFromObject(view: View, item: Any) = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val page = ImageView(this@GalleryActivity)
                page.load(images[position]) {
                    placeholder(R.drawable.img_placeholder)
                    error(R.drawable.img_placeholder)
                }
                page.setOnClickListener(ItemClickListener(position, this@GalleryActivity, 0))
                container.addView(page)
                return page
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
        }
        viewPager.currentItem = selectedIndex
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selectedIndex = position
            }
        })
        val thumbnails = ComposeView(this)
        thumbnails.setContent {
            // Read here, so each new selection rebuilds the row, and the rebuilt row scrolls to it.
            selectedIndex
            GalleryScreen(this)()
        }
        val screen = LinearLayout(this)
        screen.orientation = LinearLayout.VERTICAL
        screen.setBackgroundColor(Color.BLACK)
        screen.addView(close)
        screen.addView(viewPager, LinearLayout.LayoutParams(-1, 0, 1f))
        screen.addView(thumbnails)
        setContentView(screen)
    }
}
