/*
 * Fills a lazy list with one TagItemContent item per tag, then logs and sets the view's display
 * mode to "Normal view"; these last two steps run every time the builder runs, even for an empty
 * list.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSTagComposeView
import logging.Logger
import model.Category

class TagLazyColumnBuilder(
    private val view: AMSTagComposeView,
    private val tags: List<Category>
) : (d0.h0_2) -> Unit {
    override fun invoke(lazyListScope: d0.h0_2) {
        val composableLambda = a1.a_2(
            449071728,
            TagItemContent(view, tags),
            true
        )
        lazyListScope.c(
            tags.size,
            null,
            d0.g0_2.m,
            composableLambda
        )
        Logger.log("Base Library", "In Normal View")
        view.setDisplayMode("Normal view")
    }
}
