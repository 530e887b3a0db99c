package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSCategoryComposeView
import model.Category

/**
 * Emits one grid item per category, so the index given to CategoryGridItemContent stays within 0 until
 * categories.size. An empty list emits nothing.
 */
class CategoryGridBuilder(
    private val categories: List<Category>,
    private val view: AMSCategoryComposeView,
    private val placeholder: kotlin.jvm.internal.Ref.IntRef,
    private val textStyle: g2.z_2
) : (e0.m0_2) -> Unit {
    override fun invoke(lazyGridScope: e0.m0_2) {
        val composableLambda = a1.a_2(
            2022318209,
            CategoryGridItemContent(categories, view, placeholder, textStyle),
            true
        )

        e0.m0_2.d(lazyGridScope, categories.size, composableLambda)
    }
}
