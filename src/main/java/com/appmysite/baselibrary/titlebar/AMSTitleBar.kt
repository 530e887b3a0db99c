/*
 * Builds a horizontal row of left button, title, action button and right button, all centred
 * vertically. Each button's click handler is given this bar and 3, with a different handler class
 * per button. The setters change only label text, so a button keeps its handler whatever it reads.
 */
package com.appmysite.baselibrary.titlebar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import app.listeners.ClickDispatcher
import app.listeners.MenuClickListener
import app.listeners.ToolbarClickListener
import titlebar.TitleBarListener

/** Left button, title, action button and right button; each tap goes to titleBarListener. */
class AMSTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {
    enum class LeftButton { BACK, CLOSE }

    enum class RightButton { SIGN_IN, CLEAR }

    @JvmField
    var titleBarListener: TitleBarListener? = null

    /**
     * Property initialisers run in declaration order before init, so all four views exist by the
     * time init adds them.
     */
    private val leftButtonText = button("‹").apply { setOnClickListener(MenuClickListener(this@AMSTitleBar, 3)) }
    private val titleText = TextView(context)
    private val actionButton = button("⋮").apply { setOnClickListener(ClickDispatcher(this@AMSTitleBar, 3)) }

    /**
     * Nullable and public. setRightButton does nothing when it is null.
     */
    @JvmField
    var rightButtonText: TextView? = button("").apply { setOnClickListener(ToolbarClickListener(this@AMSTitleBar, 3)) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        addView(leftButtonText)
        // Zero width with weight 1 gives the title whatever width the three buttons leave.
        addView(titleText, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(actionButton)
        addView(rightButtonText)
    }

    /**
     * Padding is in pixels, 24 on every side.
     */
    private fun button(label: String) = TextView(context).apply {
        text = label
        setPadding(24, 24, 24, 24)
    }

    fun setTitle(title: String) {
        titleText.text = title
    }

    fun setLeftButton(button: LeftButton) {
        leftButtonText.text = if (button == LeftButton.CLOSE) "✕" else "‹"
    }

    /** The right button reports SIGN_IN while it reads "Sign in". */
    fun setRightButton(button: RightButton) {
        rightButtonText?.text = if (button == RightButton.SIGN_IN) "Sign in" else "Clear"
    }
}
