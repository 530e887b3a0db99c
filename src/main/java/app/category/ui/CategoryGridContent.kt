/*
 * Calls AMSCategoryComposeView.categoryGrid with the held view, categories and style; the stored
 * flags go through with bit 1 added, while the changed argument goes unused.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category

class CategoryGridContent(
    private val view: AMSCategoryComposeView,
    private val categories: List<Category>,
    private val state: CategoryStyle?,
    private val changedFlags: Int
) : (s0.j_2, Int) -> Unit {

    override fun invoke(composer: s0.j_2, changed: Int) {
        AMSCategoryComposeView.categoryGrid(
            view,
            categories,
            state,
            composer,
            changedFlags or 1
        )
    }
}
