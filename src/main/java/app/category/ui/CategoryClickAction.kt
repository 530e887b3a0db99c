package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category

/**
 * Card click in the text-over-image cell; it reaches the same handler with the same category as
 * CategoryImageClickAction.
 */
class CategoryClickAction(
    private val view: AMSCategoryComposeView,
    private val category: Category
) : () -> Unit {
    override fun invoke() {
        AMSCategoryComposeView.onCategoryClick(view, category)
    }
}
