/*
 * Handles a successful Play update check for the splash screen. It either starts an immediate
 * update through the fragment's activityLauncher, or it moves the splash on to showAppOpenAd.
 */
package fragments

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** A forced update: an available immediate update is started; without one the app goes on to the ads. */
class UpdateInfoListener(
    private val appUpdateManager: AppUpdateManager,
    private val fragment: SplashFragment
) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        // Both conditions must hold. An available update that only allows a flexible install falls
        // to the else branch, so no immediate flow is started for an update that does not permit
        // one.
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
            info.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
        ) {
            appUpdateManager.startUpdateFlowForResult(
                info,
                fragment.activityLauncher,
                AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
            )
        } else {
            fragment.showAppOpenAd()
        }
    }
}
