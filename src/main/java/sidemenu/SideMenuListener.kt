/*
 * Two callbacks without data, onSideMenuClose and onSideMenuAction, for implementers.
 */
package sidemenu

interface SideMenuListener {
    fun onSideMenuClose()

    fun onSideMenuAction()
}
