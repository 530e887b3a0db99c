/*
 * When invoked, passes the view and stored category to AMSCategoryComposeView.selectCategory and
 * does nothing else.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category as TagItem

class CategorySelectAction(
    private val view: AMSCategoryComposeView,
    private val category: TagItem
) : () -> Unit {
    override fun invoke() {
        AMSCategoryComposeView.selectCategory(view, category)
    }
}
