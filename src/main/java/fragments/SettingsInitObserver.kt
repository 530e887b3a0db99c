/*
 * Decides on the splash screen whether the full settings must be fetched again. On Success the
 * data is round-tripped through Gson into an InitApiResponse. Its _id and init_updated_at are then
 * compared with the settings cached by ConfigManager. When both pairs are present and equal,
 * startup continues with the cache. Every other outcome calls getSettings(AppConstants.appId),
 * except a 419 with the master-token message, which requests a new token instead. Other outcomes
 * include a mismatch, missing fields, a parse exception, another failure, a null value or any
 * other state.
 */
package fragments

import androidx.lifecycle.Observer
import app.oreason.android.network.response.InitApiResponse
import com.google.gson.Gson
import common.AppConstants
import common.ConfigManager
import core.Resource

class SettingsInitObserver(private val fragment: SplashFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>?
        
        if (resource is Resource.Success<*>) {
            val gson = Gson()
            val json = gson.toJson(resource.data)
            try {
                if (json != null) {
                    // Converting to JSON and back turns the untyped payload into an
                    // InitApiResponse.
                    val newSettings = gson.fromJson(json, InitApiResponse::class.java)
                    if (ConfigManager.instance == null) {
                        ConfigManager.instance = ConfigManager()
                    }
                    val configManager = ConfigManager.instance ?: ConfigManager()
                    val cachedSettings = configManager.getSettingsResponse(fragment.requireContext())
                    // Any null field forces a refetch; e.g. cached init_updated_at "A" against new
                    // "B" also refetches, while equal ids and timestamps reuse the cache.
                    if (cachedSettings?._id == null || cachedSettings.init_updated_at == null || 
                        newSettings?._id == null || newSettings.init_updated_at == null || 
                        cachedSettings._id != newSettings._id || cachedSettings.init_updated_at != newSettings.init_updated_at) {
                        SplashFragment.getViewModel(fragment).getSettings(AppConstants.appId)
                    } else {
                        fragment.checkForUpdateThenProceed()
                    }
                } else {
                    SplashFragment.getViewModel(fragment).getSettings(AppConstants.appId)
                }
            } catch (e: Exception) {
                // A parse or read error falls back to fetching settings, so startup is not left
                // waiting.
                SplashFragment.getViewModel(fragment).getSettings(AppConstants.appId)
            }
        } else if (resource is Resource.Failure) {
            if (resource.code == 419) {
                val message = resource.body?.message.toString()
                // The message is matched ignoring case; other 419 messages refetch settings
                // instead.
                if (message.equals("Unauthenticated. Invalid Master token.", true)) {
                    SplashFragment.getViewModel(fragment).getToken()
                } else {
                    SplashFragment.getViewModel(fragment).getSettings(AppConstants.appId)
                }
            } else {
                SplashFragment.getViewModel(fragment).getSettings(AppConstants.appId)
            }
        } else {
            SplashFragment.getViewModel(fragment).getSettings(AppConstants.appId)
        }
    }
}
