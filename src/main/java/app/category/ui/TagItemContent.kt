package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSTagComposeView
import model.Category

/**
 * One row of the tag list column: the tag's name, full width; a tap on it reaches the listener through
 * TagClickAction with the same index.
 */
class TagItemContent(
    private val view: AMSTagComposeView,
    private val tags: List<Category>
) : (d0.b_2, Int, s0.j_2, Int) -> Unit {
    override fun invoke(item: d0.b_2, index: Int, composer: s0.j_2, changed: Int) {
        val modifier = androidx.compose.foundation.e_2.c(
            androidx.compose.foundation.layout.e_2.f(
                androidx.compose.foundation.layout.f_2.f(androidx.compose.ui.e_2.a_2.b), 0f, 12f, 0f, 12f
            ),
            TagClickAction(view, tags, index)
        )
        m0.z5_2.b(tags[index].name ?: "", modifier, view.tagTextColor, style = view.tagTextStyle, composer = composer)
    }
}
