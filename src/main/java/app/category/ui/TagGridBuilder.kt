package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category

/**
 * Emits one grid item per tag, so the index given to TagGridItemContent stays within 0 until
 * tags.size. An empty list emits nothing.
 */
class TagGridBuilder(
    private val tags: List<Category>,
    private val view: AMSCategoryComposeView,
    private val context: rg.x_2,
    private val textStyle: g2.z_2
) : (e0.m0_2) -> Unit {
    override fun invoke(lazyGridScope: e0.m0_2) {
        val text3 = tags.size
        val composableLambda = a1.a_2(
            2022318209,
            TagGridItemContent(tags, view, context, textStyle),
            true
        )

        e0.m0_2.d(lazyGridScope, text3, composableLambda)
    }
}
