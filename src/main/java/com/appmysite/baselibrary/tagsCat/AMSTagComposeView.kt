package com.appmysite.baselibrary.tagsCat

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import app.category.ui.TagFlowContent
import app.category.ui.TagListContent
import model.Category
import widgets.ErrorState

/**
 * Shows tags, as a flow of chips that can be pulled down to refresh or, in [listMode], as a list column.
 * Colours are packed Compose colours.
 */
class AMSTagComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    var listener: AMSTagListener? = null
    /** Shown when there are no tags. */
    var emptyView: View? = null
    var backgroundColor: Long = Color.White.value.toLong()
    var tagBackground: Long = Color(0xFFEEEEEE).value.toLong()
    var tagTextColor: Long = Color(0xFF333333).value.toLong()
    var tagTextStyle = TextStyle(fontSize = 14.sp)
    var listMode = false
    var displayMode = ""
        private set

    private val tagsHost = FrameLayout(context)
    /** A banner over the top of the tags, which can still be pulled down to try again. */
    private val errorView = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(0, 24, 0, 24)
        setBackgroundColor(0xFFFFE0E0.toInt())
        visibility = GONE
    }

    init {
        addView(tagsHost, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        addView(errorView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    }

    fun setTags(tags: List<Category>) {
        emptyView?.visibility = if (tags.isEmpty()) VISIBLE else GONE
        s0.j_2(tagsHost, if (listMode) TagListContent(this, tags) else TagFlowContent(this, tags)).compose()
    }

    fun showTags(show: Boolean) {
        tagsHost.visibility = if (show) VISIBLE else GONE
        if (show) errorView.visibility = GONE
    }

    fun showError(error: ErrorState, show: Boolean) {
        errorView.setText(error.message)
        errorView.visibility = if (show) VISIBLE else GONE
    }

    fun setDisplayMode(mode: String) {
        displayMode = mode
    }
}
