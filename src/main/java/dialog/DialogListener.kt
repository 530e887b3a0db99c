/*
 * Callbacks a dialog reports to, one per user outcome: confirm or dismiss.
 */
package dialog

interface DialogListener {

    fun onConfirm()

    fun onDismiss()
}
