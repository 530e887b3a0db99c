/*
 * Three callbacks, with no arguments, for content height and keyboard changes.
 */
package app.webview

interface WebViewListener {
    fun onContentHeightChanged()

    fun onKeyboardOpened()

    fun onKeyboardClosed()
}
