/*
 * Checks that taps on base-library views reach their listeners and update the views' state. The
 * title bar's right button reports the button set at the time of the tap. The post list switches
 * from grid to list. The apps search filters and clears. An offline category refresh shows the
 * no-internet image.
 */
package com.appmysite.baselibrary

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import app.oreason.android.R
import com.appmysite.baselibrary.custompages.AMSCustomCategoryListView
import com.appmysite.baselibrary.custompost.AMSPostListView
import com.appmysite.baselibrary.myapp.AMSMyAppsView
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import com.appmysite.baselibrary.titlebar.AMSTitleBar.RightButton
import myapps.MyAppItem
import myapps.MyAppsListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import titlebar.TitleBarListener

/** Taps on the base-library views reach their listeners. */
@RunWith(RobolectricTestRunner::class)
class BaseLibraryViewsTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun titleBarRightButtonReportsByItsText() {
        val bar = AMSTitleBar(context)
        val reported = mutableListOf<RightButton>()
        bar.titleBarListener = object : TitleBarListener {
            override fun onActionClick() {}
            override fun onLeftButtonClick(button: AMSTitleBar.LeftButton) {}
            override fun onRightButtonClick(button: RightButton) { reported += button }
        }
        bar.setRightButton(RightButton.SIGN_IN)
        bar.rightButtonText!!.performClick()
        bar.setRightButton(RightButton.CLEAR)
        bar.rightButtonText!!.performClick()
        // The same rightButtonText view reports whichever RightButton was set last.
        assertEquals(listOf(RightButton.SIGN_IN, RightButton.CLEAR), reported)
    }

    @Test
    fun listIconTurnsPostsIntoAList() {
        val view = AMSPostListView(context)
        view.setPosts(listOf("One", "Two", "Three"))
        // Three posts start as a 2-column grid.
        assertEquals(2, view.posts.columnCount)
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        // Measuring at an exact width of 480 and laying out gives the grid real cells before the
        // switch.
        view.layout(0, 0, 480, view.measuredHeight) // the cells now hold columns 0 and 1
        view.listIcon!!.performClick()
        assertFalse(view.gridSelected)
        // Tapping the list icon drops the grid to one column and swaps both icons' drawables.
        assertEquals(1, view.posts.columnCount)
        assertEquals(R.drawable.menu_list_select, shadowOf(view.listIcon!!.drawable).createdFromResId)
        assertEquals(R.drawable.menu_grid, shadowOf(view.gridIcon!!.drawable).createdFromResId)
    }

    @Test
    fun myAppsSearchClearShowsAllAppsAgain() {
        val view = AMSMyAppsView(context)
        var cleared = 0
        var tapped: MyAppItem? = null
        view.listener = object : MyAppsListener { override fun onSearchCleared() { cleared++ } }
        view.onAppClick = { tapped = it }
        view.setApps(listOf(MyAppItem("Mail"), MyAppItem("Maps"), MyAppItem("News")))
        // Child 1 of the view is taken to be the rows container, and child 0 the search header
        // with the clear control at index 1.
        val rows = view.getChildAt(1) as ViewGroup
        view.searchText.text = "ma"
        // "ma" keeps Mail and Maps, so matching ignores case.
        assertEquals(2, rows.childCount)
        (view.getChildAt(0) as ViewGroup).getChildAt(1).performClick()
        assertEquals("", view.searchText.text.toString())
        assertEquals(1, cleared)
        // Clearing empties the text, reports once, and shows all three rows again.
        assertEquals(3, rows.childCount)
        rows.getChildAt(2).performClick()
        assertEquals(MyAppItem("News"), tapped)
    }

    @Test
    fun categoryRefreshOfflineShowsTheNoInternetImage() {
        // An inactive default network makes the device look offline.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setDefaultNetworkActive(false)
        val view = AMSCustomCategoryListView(context)
        val swipe = view.swipeRefreshLayout!!
        swipe.isRefreshing = true
        // SwipeRefreshLayout keeps its listener in the private field mListener. Reflection reads
        // it so onRefresh can be called without a swipe gesture, which ties the test to that field
        // name.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // Going offline ends the refresh and shows the no-internet image.
        assertFalse(swipe.isRefreshing)
        assertEquals(View.VISIBLE, view.noInternetImage!!.visibility)
        assertEquals(R.drawable.img_no_internet, shadowOf(view.noInternetImage!!.drawable).createdFromResId)
    }
}
