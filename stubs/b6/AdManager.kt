// Stand-in for the app's ad service (ads are not rebuilt here): no ad is loaded or shown, and each
// call answers at once so the app goes on as it does after an ad.
package b6

import android.app.Activity

class AdManager {
    fun manageAds(activity: Activity, adUnitId: String, onLoaded: () -> Unit) {
        onLoaded()
    }

    fun showAds(activity: Activity, onClosed: () -> Unit) {
        onClosed()
    }
}
