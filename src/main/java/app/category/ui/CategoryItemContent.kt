/*
 * Calls AMSCategoryComposeView.categoryItem with the held view, category and modifier; the
 * captured flags are passed with bit 1 set, so changed from the caller is not used.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category

class CategoryItemContent(
    private val view: AMSCategoryComposeView,
    private val category: Category,
    private val modifier: androidx.compose.ui.e_2,
    private val changedFlags: Int
) : (s0.j_2, Int) -> Unit {
    override fun invoke(composer: s0.j_2, changed: Int) {
        AMSCategoryComposeView.categoryItem(
            view,
            category,
            modifier,
            composer,
            changedFlags or 1
        )
    }
}
