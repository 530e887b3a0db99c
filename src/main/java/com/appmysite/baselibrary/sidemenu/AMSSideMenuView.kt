/*
 * Builds a row of two text buttons, close then action, whose click handlers are each given this
 * view and the number 2. The settings view uses the same handler classes with 1.
 */
package com.appmysite.baselibrary.sidemenu

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.MenuClickListener
import app.listeners.ToolbarClickListener
import sidemenu.SideMenuListener

/** Side menu header: close and action buttons report to sideMenuListener. */
class AMSSideMenuView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Null until the host sets it. The click handlers hold this view, not the listener itself.
     */
    @JvmField
    var sideMenuListener: SideMenuListener? = null

    init {
        addView(TextView(context).apply { text = "✕"; setOnClickListener(MenuClickListener(this@AMSSideMenuView, 2)) })
        addView(TextView(context).apply { text = "☰"; setOnClickListener(ToolbarClickListener(this@AMSSideMenuView, 2)) })
    }
}
