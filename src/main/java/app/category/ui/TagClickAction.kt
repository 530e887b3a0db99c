/*
 * Forwards the tag at the stored index to the listener's onTagClick, doing nothing when no
 * listener is set.
 */
package app.category.ui

import com.appmysite.baselibrary.tagsCat.AMSTagComposeView
import model.Category as TagItem

class TagClickAction(
    private val view: AMSTagComposeView,
    private val tags: List<TagItem>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        view.listener?.onTagClick(tags[index])
    }
}
