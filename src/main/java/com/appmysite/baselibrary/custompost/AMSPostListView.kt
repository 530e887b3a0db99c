package com.appmysite.baselibrary.custompost

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.ClickDispatcher
import app.oreason.android.R

/** Post titles in a grid of two columns, or in a list once the list icon is tapped. */
class AMSPostListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    @JvmField
    var gridSelected = true

    @JvmField
    var listIcon: ImageView? = ImageView(context).apply {
        setImageDrawable(getIconDrawable(R.drawable.menu_list))
        setOnClickListener(ClickDispatcher(this@AMSPostListView, 1))
    }

    @JvmField
    var gridIcon: ImageView? = ImageView(context).apply { setImageDrawable(getIconDrawable(R.drawable.menu_grid_select)) }

    val posts = GridLayout(context)

    init {
        orientation = VERTICAL
        addView(LinearLayout(context).apply { addView(listIcon); addView(gridIcon) })
        addView(posts)
        updateLayout()
    }

    fun getIconDrawable(drawableRes: Int): Drawable = context.getDrawable(drawableRes)!!

    fun setPosts(titles: List<String>) {
        posts.removeAllViews()
        titles.forEach { posts.addView(TextView(context).apply { text = it }) }
    }

    /** Laid-out posts hold cells of the old column count, so they are added again with new ones. */
    fun updateLayout() {
        val shown = (0 until posts.childCount).map { posts.getChildAt(it) }
        posts.removeAllViews()
        posts.columnCount = if (gridSelected) 2 else 1
        shown.forEach { posts.addView(it, GridLayout.LayoutParams()) }
    }
}
