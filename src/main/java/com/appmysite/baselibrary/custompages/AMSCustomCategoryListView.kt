/*
 * Stacks a swipe-to-refresh layout, which holds an empty LinearLayout, and a hidden image in a
 * FrameLayout. Refresh gestures go to ViewEventListener, and the image shows only when something
 * sets noInternetImage visible.
 */
package com.appmysite.baselibrary.custompages

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.listeners.ViewEventListener

/** A pull-to-refresh category list that shows an image while there is no internet. */
class AMSCustomCategoryListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {
    @JvmField
    var viewContext: Context? = context

    @JvmField
    var swipeRefreshLayout: SwipeRefreshLayout? = SwipeRefreshLayout(context).apply {
        addView(LinearLayout(context))
        setOnRefreshListener(ViewEventListener(this@AMSCustomCategoryListView))
    }

    @JvmField
    var noInternetImage: ImageView? = ImageView(context).apply { visibility = GONE }

    /**
     * The image is added after the refresh layout, so it draws over it when shown.
     */
    init {
        addView(swipeRefreshLayout)
        addView(noInternetImage)
    }
}
