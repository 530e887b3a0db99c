/*
 * Robolectric checks on AMSTagComposeView and AMSCategoryComposeView. Each view is placed in an
 * activity, and taps and pulls are simulated by finding its TextViews by text. events records
 * tags, categories and "refresh" strings in order, so each test compares the whole sequence. The
 * tag listener's skip flag decides whether a refresh while offline is reported or answered with a
 * no-network message.
 */
package com.appmysite.baselibrary.tagsCat

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import model.Category
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TagCategoryViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val tags = listOf(Category("News"), Category("Sport"))
    private val events = mutableListOf<Any>()

    private val tagListener = object : AMSTagListener {
        // Returned by skipNetworkCheck, and changed by a test part way through.
        var skip = false
        override fun onTagClick(tag: Category) { events += tag }
        override fun skipNetworkCheck() = skip
        override fun onRefresh() { events += "refresh" }
    }

    /**
     * Idles after setContentView so that layout and any posted work finish before the test looks
     * at the views.
     */
    private fun <V : View> show(view: V): V {
        activity.setContentView(view)
        shadowOf(Looper.getMainLooper()).idle()
        return view
    }

    private fun texts(root: View): List<TextView> = when (root) {
        is TextView -> listOf(root)
        is ViewGroup -> (0 until root.childCount).flatMap { texts(root.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * single throws unless exactly one TextView has the text. The result is true only if that view
     * and every View ancestor are VISIBLE. The sequence stops at the first parent that is not a
     * View.
     */
    private fun shown(root: View, text: String) = texts(root).single { it.text == text }.let { v ->
        generateSequence(v as View) { it.parent as? View }.all { it.visibility == View.VISIBLE }
    }

    /** Taps the text's nearest clickable view, as a finger on it would. */
    private fun tap(root: View, text: String) {
        var view: View = texts(root).single { it.text == text }
        // Climbs until some ancestor is clickable. If none is, the cast fails on the first parent
        // that is not a View.
        while (!view.isClickable) view = view.parent as View
        view.performClick()
    }

    private fun pullDown(view: View) {
        val t = SystemClock.uptimeMillis()
        // One gesture at x = 100: down at y 20, move to 200, up at 400, which is a 380 px downward
        // drag. All three events share one down and event time.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 20f, MotionEvent.ACTION_MOVE to 200f, MotionEvent.ACTION_UP to 400f)) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100f, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun tagView() = show(AMSTagComposeView(activity).apply {
        listener = tagListener
        setTags(tags)
    })

    @Test
    fun tagChipTapReachesTheListenerWithThatTag() {
        tap(tagView(), "Sport")
        assertEquals(listOf<Any>(tags[1]), events)
    }

    @Test
    fun refreshWhileOfflineShowsNoNetworkUnlessTheCheckIsSkipped() {
        val connectivity = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network info makes the connectivity check see no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val view = tagView()
        pullDown(view)
        assertEquals(true, shown(view, "No internet connection"))
        // While offline, the pull shows the message and the listener hears nothing.
        assertEquals(emptyList<Any>(), events)

        // With the check skipped, the same pull reports "refresh" and the tag list shows again.
        tagListener.skip = true
        pullDown(view)
        assertEquals(listOf<Any>("refresh"), events)
        assertEquals(true, shown(view, "News"))
    }

    @Test
    fun categoryCellTapReachesTheListenerInBothCellStyles() {
        val categories = listOf(Category("Books", null), Category("Music", null))
        // Runs once with text drawn over the image and once without, each on a new view. Every tap
        // on "Music" must deliver categories[1].
        for (overImage in listOf(true, false)) {
            val view = show(AMSCategoryComposeView(activity))
            view.textOverImage = overImage
            view.listener = object : AMSCategoryListener {
                override fun onCategoryClick(category: Category) { events += category }
                override fun onArrowClick(category: Category) {}
                override fun onTimeOut() {}
            }
            view.setCategories(categories)
            tap(view, "Music")
        }
        assertEquals(listOf<Any>(categories[1], categories[1]), events)
    }
}
