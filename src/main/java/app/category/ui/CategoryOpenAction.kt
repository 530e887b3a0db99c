package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category

/**
 * Card click in the image-above-text cell; it has the same effect as CategoryImageOpenAction.
 */
class CategoryOpenAction(
    private val view: AMSCategoryComposeView,
    private val category: Category
) : () -> Unit {
    override fun invoke() {
        AMSCategoryComposeView.onCategoryClick(view, category)
    }
}
