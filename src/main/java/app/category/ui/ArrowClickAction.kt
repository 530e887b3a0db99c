/*
 * When invoked, logs an arrow click and forwards the stored category to the view's listener, if
 * one is set.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import logging.Logger
import model.Category as TagItem

class ArrowClickAction(
    private val view: AMSCategoryComposeView,
    private val category: TagItem
) : () -> Unit {
    override fun invoke() {
        Logger.log("Base Library", "On Arrow Click")
        view.listener?.onArrowClick(category)
    }
}
