/*
 * Builds a row of two text buttons whose click handlers are each given this view and the number 1.
 * The same handler classes serve the side menu view with 2 and the title bar with 3.
 */
package com.appmysite.baselibrary.settings

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.MenuClickListener
import app.listeners.ToolbarClickListener
import settings.SettingsListener

/** Settings header: back and action buttons report to settingsListener. */
class AMSSettingView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    /**
     * Null until the host sets it. The click handlers hold this view, not the listener itself.
     */
    @JvmField
    var settingsListener: SettingsListener? = null

    init {
        addView(TextView(context).apply { text = "‹"; setOnClickListener(MenuClickListener(this@AMSSettingView, 1)) })
        addView(TextView(context).apply { text = "⚙"; setOnClickListener(ToolbarClickListener(this@AMSSettingView, 1)) })
    }
}
