/*
 * Confirming the home dialog closes it, then finishes this activity and those beneath it in the
 * task; dismissing does nothing.
 */
package app.listeners

import app.oreason.android.ui.activities.HomeActivity
import dialog.ConfirmDialog
import dialog.DialogListener

class HomeExitDialogListener(private val dialog: ConfirmDialog, private val activity: HomeActivity) : DialogListener {

    override fun onConfirm() {
        dialog.dismiss()
        activity.finishAffinity()
    }

    override fun onDismiss() {}
}
