/*
 * Two callbacks without data, onSettingsBack and onSettingsAction, for implementers.
 */
package settings

interface SettingsListener {
    fun onSettingsBack()

    fun onSettingsAction()
}
