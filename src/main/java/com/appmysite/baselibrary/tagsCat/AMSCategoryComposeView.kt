/*
 * Renders a list of Category values inside this frame, either as a grid or as rows, and forwards
 * taps to an AMSCategoryListener. setCategories picks the grid or row content from gridView at the
 * moment it runs, then hands that content on together with this view. The companion functions take
 * the view as their first argument and read its fields (listener, textColor, textStyle,
 * placeholder) when they run. So styling changes show up wherever those functions are called
 * again. showTimeOut builds a tappable message from the same colour and text style.
 */
package com.appmysite.baselibrary.tagsCat

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.layout.f_2
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Alignment
import androidx.compose.ui.e_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import app.category.ui.ArrowClickAction
import app.category.ui.CategoryContentRecomposer
import app.category.ui.CategoryGridBuilder
import app.category.ui.CategoryGridContent
import app.category.ui.CategoryItemContent
import app.category.ui.CategorySelectAction
import app.category.ui.CategoryStyle
import app.category.ui.CategoryTapAction
import app.category.ui.TimeoutClickAction
import app.oreason.android.R
import logging.Logger
import model.Category

/**
 * Shows categories as a grid of cells (the name over the image, or below it) or, without [gridView], as a
 * list of rows with an arrow. Colours are packed Compose colours.
 */
class AMSCategoryComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Read by the companion functions each time they run, so it may be set or replaced after the
     * categories are shown. When it is null, a tap only writes the log line.
     */
    var listener: AMSCategoryListener? = null
    /**
     * Read only inside setCategories, so a change takes effect at the next call.
     */
    var gridView = true
    var showImage = true
    var textOverImage = false
    var shape: Shape = RoundedCornerShape(Dp(8f))
    var aspectRatio = 1f
    var style: CategoryStyle? = null
    var overlayBrush: Brush = SolidColor(Color(0x66000000))
    /**
     * Also colours the timeout message in showTimeOut, which takes textStyle as well.
     */
    var textColor: Long = Color(0xFF333333).value.toLong()
    var textStyle = TextStyle(fontSize = 14.sp)
    /** Shown while an image loads and when it cannot be loaded. */
    var placeholder = R.drawable.img_placeholder

    fun setCategories(categories: List<Category>) {
        // Both choices are given this view, the categories, the current style and 0.
        val content = if (gridView) CategoryGridContent(this, categories, style, 0)
        else CategoryContentRecomposer(this, categories, style, 0)
        s0.j_2(this, content).compose()
    }

    /** Says that loading timed out; a tap asks the listener to try again. */
    fun showTimeOut() {
        // The message is the request_timed_out string, coloured and styled from textColor and
        // textStyle. Its tap action is TimeoutClickAction, given this view.
        s0.j_2(this) { composer, _ ->
            val modifier = androidx.compose.foundation.e_2.c(
                androidx.compose.foundation.layout.e_2.e(f_2.f(e_2.a_2.b), 16f, 16f), TimeoutClickAction(this)
            )
            m0.z5_2.b(context.getString(R.string.request_timed_out), modifier, textColor, align = r2.h(3),
                style = textStyle, composer = composer)
        }.compose()
    }

    companion object {
        @JvmStatic
        fun onCategoryClick(view: AMSCategoryComposeView, category: Category) {
            Logger.log("Base Library", "On Category Click")
            view.listener?.onCategoryClick(category)
        }

        @JvmStatic
        fun selectCategory(view: AMSCategoryComposeView, category: Category) {
            // Logs its own message, but then notifies the same onCategoryClick as onCategoryClick
            // does. With a null listener, only the log line is written.
            Logger.log("Base Library", "On Category Select")
            view.listener?.onCategoryClick(category)
        }

        /** The list of categories, one row each. */
        @JvmStatic
        fun categoryContent(view: AMSCategoryComposeView, categories: List<Category>, style: CategoryStyle?, composer: s0.j_2, changed: Int) {
            // Each category becomes one CategoryItemContent, invoked in list order, so the rows
            // follow the order of categories.
            d0.a_2.list(f_2.c(e_2.a_2.b), null, composer) {
                for (category in categories) CategoryItemContent(view, category, e_2.a_2.b, 0).invoke(composer, 0)
            }
        }

        /** The grid of categories, in the style's number of columns. */
        @JvmStatic
        fun categoryGrid(view: AMSCategoryComposeView, categories: List<Category>, style: CategoryStyle?, composer: s0.j_2, changed: Int) {
            // The current placeholder is copied into a fresh IntRef here, so setting
            // view.placeholder later does not change this ref.
            val placeholder = kotlin.jvm.internal.Ref.IntRef()
            placeholder.element = view.placeholder
            d0.a_2.list(f_2.c(e_2.a_2.b), null, composer) {
                // A null style, or a null columns value, passes 2. For example, style = null gives
                // 2.
                CategoryGridBuilder(categories, view, placeholder, view.textStyle).invoke(e0.m0_2(composer, style?.columns ?: 2))
            }
        }

        /** One row: the name, and an arrow at the end; row and name select the category, the arrow opens it. */
        @JvmStatic
        fun categoryItem(view: AMSCategoryComposeView, category: Category, modifier: e_2, composer: s0.j_2, changed: Int) {
            val row = androidx.compose.foundation.e_2.c(
                androidx.compose.foundation.layout.e_2.e(f_2.f(modifier), 16f, 12f), CategoryTapAction(view, category)
            )
            composer.add(FrameLayout(composer.context), row) {
                // A null name is shown as empty text.
                m0.z5_2.b(category.name ?: "", androidx.compose.foundation.e_2.c(e_2.a_2.b, CategorySelectAction(view, category)),
                    view.textColor, style = view.textStyle, composer = composer)
                // CenterEnd puts the arrow at the middle of the end edge, opposite the name. In
                // right-to-left layouts that edge is the left one.
                val arrow = androidx.compose.foundation.layout.c_2.a.b(e_2.a_2.b, Alignment.CenterEnd)
                m0.z5_2.b("›", androidx.compose.foundation.e_2.c(arrow, ArrowClickAction(view, category)),
                    view.textColor, style = view.textStyle, composer = composer)
            }
        }
    }
}
