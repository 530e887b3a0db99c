/*
 * Calls AMSCategoryComposeView.categoryContent again with the held view, categories, style and
 * composer; the flags captured at construction are passed with bit 1 set, and changed is ignored.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category

class CategoryContentRecomposer(
    private val view: AMSCategoryComposeView,
    private val categories: List<Category>,
    private val state: CategoryStyle?,
    private val changedFlags: Int
) : (s0.j_2, Int) -> Unit {
    override fun invoke(composer: s0.j_2, changed: Int) {
        AMSCategoryComposeView.categoryContent(
            view,
            categories,
            state,
            composer,
            changedFlags or 1
        )
    }
}
