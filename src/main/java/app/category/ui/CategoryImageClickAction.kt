/*
 * Image click in the text-over-image cell; it forwards the view and category to onCategoryClick.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category

class CategoryImageClickAction(
    private val view: AMSCategoryComposeView,
    private val category: Category
) : () -> Unit {
    override fun invoke() {
        AMSCategoryComposeView.onCategoryClick(view, category)
    }
}
