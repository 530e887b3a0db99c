package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSTagComposeView
import model.Category

/** A tap on a tag chip in the flow: the listener gets that chip's tag. */
class TagTapAction(
    private val view: AMSTagComposeView,
    private val tag: Category
) : () -> Unit {
    override fun invoke() {
        view.listener?.onTagClick(tag)
    }
}
