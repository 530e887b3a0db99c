/*
 * Click handler that calls onTimeOut on the view's listener and logs it, doing nothing while
 * listener is null.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import logging.Logger

class TimeoutClickAction(
    private val view: AMSCategoryComposeView,
) : () -> Unit {
    override fun invoke() {
        if (view.listener != null) {
            Logger.log(
                "Base Library",
                "On Time Out clicked"
            )
            view.listener!!.onTimeOut()
        }
    }
}
