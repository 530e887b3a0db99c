/*
 * Title bar callbacks; the side-button callbacks are passed which AMSTitleBar button was tapped.
 */
package titlebar

import com.appmysite.baselibrary.titlebar.AMSTitleBar

interface TitleBarListener {
    fun onActionClick()

    fun onLeftButtonClick(button: AMSTitleBar.LeftButton)

    fun onRightButtonClick(button: AMSTitleBar.RightButton)
}
