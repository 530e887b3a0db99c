package l1

import com.google.android.gms.tasks.OnFailureListener
import d6.AppLogger
import fragments.SplashFragment

/** The update check failed: the app goes on to the ads. */
class UpdateFailureListener(private val fragment: SplashFragment) : OnFailureListener {
    override fun onFailure(e: Exception) {
        AppLogger.log("Update check failed: ${e.message}")
        fragment.showAppOpenAd()
    }
}
