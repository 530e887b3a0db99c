/*
 * Filters the user's apps as the search text changes: every edit goes to both adapters, then h()
 * is called on whichever adapter is attached to the RecyclerView. setApps replaces both adapters
 * with fresh ones over the same items and attaches the list or grid one by displayMode.
 * displayMode must therefore be set before setApps, because changing it later attaches nothing.
 */
package com.appmysite.baselibrary.myapp

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.listeners.ClickDispatcher
import myapps.MyAppItem
import myapps.MyAppsAdapter
import myapps.MyAppsListener

/** A search field over the user's apps, shown as a list (displayMode 1) or a grid. */
class AMSMyAppsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    lateinit var searchText: TextView

    @JvmField
    var listener: MyAppsListener? = null

    @JvmField
    var displayMode = 0

    /**
     * Adapters call through this lambda, so replacing it later still reaches them.
     */
    var onAppClick: (MyAppItem) -> Unit = {}

    /**
     * Until setApps, both properties hold this same instance, so a search then reaches it twice.
     */
    var mainListAdapter = MyAppsAdapter(emptyList()) { onAppClick(it) }
        private set
    var mainGridAdapter = mainListAdapter
        private set

    private val apps = RecyclerView(context)

    init {
        orientation = VERTICAL
        val searchRow = LinearLayout(context)
        searchText = EditText(context).apply { doAfterTextChanged { search(it.toString()) } }
        searchRow.addView(searchText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        searchRow.addView(TextView(context).apply { text = "✕"; setOnClickListener(ClickDispatcher(this@AMSMyAppsView, 2)) })
        addView(searchRow)
        addView(apps)
    }

    fun setApps(items: List<MyAppItem>) {
        mainListAdapter = MyAppsAdapter(items) { onAppClick(it) }
        mainGridAdapter = MyAppsAdapter(items) { onAppClick(it) }
        apps.adapter = if (displayMode == 1) mainListAdapter else mainGridAdapter
    }

    private fun search(text: String) {
        mainListAdapter.search(text)
        mainGridAdapter.search(text)
        (apps.adapter as? MyAppsAdapter)?.h()
    }
}
