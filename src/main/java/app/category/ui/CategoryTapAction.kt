/*
 * Invoking it hands the view and stored category to selectCategory, exactly as
 * CategorySelectAction does.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category as TagItem

class CategoryTapAction(
    private val view: AMSCategoryComposeView,
    private val category: TagItem
) : () -> Unit {
    override fun invoke() {
        AMSCategoryComposeView.selectCategory(view, category)
    }
}
