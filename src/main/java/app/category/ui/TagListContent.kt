package app.category.ui

import c0.y0_2
import com.appmysite.baselibrary.tagsCat.AMSTagComposeView
import model.Category

/**
 * Renders the tags in a full-width lazy column with horizontal padding.
 */
class TagListContent(
    private val view: AMSTagComposeView,
    private val tags: List<Category>
) : (s0.j_2, Int) -> Unit {
    override fun invoke(composer: s0.j_2, changed: Int) {
        // Renders unless the flags masked by 0xB equal 2 and composer.t() is true. For example,
        // changed 0 always renders, while changed 2 or 6 renders only when t() is false.
        if ((changed and 0xB) != 2 || !composer.t()) {

            var decoratedModifier: androidx.compose.ui.e_2 = androidx.compose.ui.e_2.a_2.b
            // start=16, top=0, end=16, bottom=0, then filled to full width
            decoratedModifier = androidx.compose.foundation.layout.f_2.f(
                androidx.compose.foundation.layout.e_2.f(decoratedModifier, 16f, 0f, 16f, 0f)
            )

            // Bottom content padding of 100
            val lazyColumnPadding = y0_2(0f, 0f, 0f, 100f)

            // The column gets 16 at both sides and 100 at the bottom. Its item count comes from
            // tags.size in TagLazyColumnBuilder.
            d0.a_2.a(
                decoratedModifier,
                null,
                lazyColumnPadding,
                false,
                null,
                null,
                null,
                false,
                TagLazyColumnBuilder(view, tags),
                composer,
                0x186,
                250
            )
        } else {
            composer.w()
        }
    }
}
