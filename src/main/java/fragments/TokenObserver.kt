package fragments

import androidx.lifecycle.Observer
import app.oreason.android.network.response.MasterTokenResponse
import common.ConfigManager
import core.Resource
import h6.ErrorCode
import prefs.getStringData
import prefs.saveData

/**
 * A new master token is saved as the app key, then the settings are fetched with it. On failure
 * the flow goes on with settings saved by an earlier run, or to onboarding without them.
 */
class TokenObserver(private val fragment: SplashFragment) : Observer<Resource<MasterTokenResponse>> {
    override fun onChanged(value: Resource<MasterTokenResponse>) {
        val token = (value as? Resource.Success)?.data?.token
        if (token != null) {
            fragment.requireContext().saveData(token, ConfigManager.APP_KEY)
            ErrorCode.savedKey = token
            SplashFragment.getViewModel(fragment).getSettings(token)
        } else if (fragment.requireContext().getStringData("settingsData").let { it != "0" && it.isNotEmpty() }) {
            fragment.checkForUpdateThenProceed()
        } else {
            fragment.openOnboarding()
        }
    }
}
