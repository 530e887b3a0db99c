/*
 * Handles the settings-fetch result on the splash screen and decides how startup goes on. On
 * Success it replaces the "settingsData" JSON in preferences and clears the settings held on
 * ConfigManager. It then either continues to checkForUpdateThenProceed, or first applies a default
 * language taken from those settings. On Failure, a 419 with the master-token message asks the
 * view model for a new token. Other failures continue only when cached settings exist and open
 * onboarding otherwise. A null value or any other state opens onboarding.
 */
package fragments

import android.content.Context
import androidx.lifecycle.Observer
import com.google.gson.Gson
import common.ConfigManager
import core.Resource
import d6.AppLogger
import prefs.getStringData
import prefs.removeData
import prefs.saveData
import util.DialogUtil

class LanguageSettingsObserver(private val fragment: SplashFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>?

        if (resource is Resource.Success<*>) {
            // The old entry is removed before the new JSON is written under the same key.
            fragment.requireContext().removeData("settingsData")
            // Clear the cached settings
            if (ConfigManager.instance == null) {
                ConfigManager.instance = ConfigManager()
            }
            (ConfigManager.instance ?: ConfigManager()).settings = null
            // Store the new settings in the preferences
            val gson = Gson()
            val json = gson.toJson(resource.data)
            fragment.requireContext().saveData(json, "settingsData")
            
            // Get the current language code from preferences
            val selectedLangCode = fragment.requireContext().getStringData("langLocal")
            
            if (ConfigManager.instance == null) {
                ConfigManager.instance = ConfigManager()
            }
            val configManager = ConfigManager.instance ?: ConfigManager()
            val settings = configManager.getSettingsResponse(fragment.requireContext())
            // Both an empty code and "0" count as no language chosen by the user.
            if(selectedLangCode.isNotEmpty() && selectedLangCode!="0"){
                // If a language is set, proceed with normal flow
                AppLogger.log("Language set")
                fragment.checkForUpdateThenProceed()
            }
            else {
                try {
                    // If no language is set, apply default language
                    if (settings != null && settings.general1?.default_language != null) {
                        // Keeps only the text before the first underscore, e.g. "en_US" becomes
                        // "en"; a value with no underscore is kept whole.
                        val defaultLang = settings.general1!!.default_language!!.split("_")[0]
                        val prevDefaultLang = fragment.requireContext().getStringData("defaultLang")
                        // The stored default is rewritten only when none is stored ("0") or it
                        // changed, e.g. stored "en" and new "fr".
                        if(prevDefaultLang=="0" || defaultLang!=prevDefaultLang){
                            AppLogger.log("Default Language set -- $defaultLang")
                            fragment.requireContext().removeData("defaultLang")
                            fragment.requireContext().removeData("defLanguageName")
                            fragment.requireContext().saveData(defaultLang, "defaultLang")
                            DialogUtil.defaultLanguage = defaultLang
                            val langName = fragment.getDefaultLanguage()
                            // A blank name is not saved, so "defLanguageName" stays removed.
                            if(langName.isNotEmpty()){
                                fragment.requireContext().saveData(langName, "defLanguageName")
                            }
                        }
                        // After applying default language, proceed with next steps
                        SplashFragment.applyLocale(fragment, defaultLang, LanguageSetCallback(fragment))
                        // Returning here keeps checkForUpdateThenProceed from running twice;
                        // LanguageSetCallback calls it once the locale is applied, if the fragment
                        // is still added.
                        return
                    }
                    // With no settings or no default language, startup continues without changing
                    // the locale.
                    fragment.checkForUpdateThenProceed()
                } catch (e: Exception) {
                    // In case of any error, proceed with normal flow
                    fragment.checkForUpdateThenProceed()
                    // Any error while reading or applying the default still lets startup continue.
                    e.printStackTrace()
                }
            }
            
        } 
        else if (resource is Resource.Failure) {
            // Only a 419 whose message matches, ignoring case, triggers a token refresh; any other
            // 419 falls through to the cached-settings check.
            if (resource.code == 419) {
                val message = resource.body?.message.toString()
                if (message.equals("Unauthenticated. Invalid Master token.", true)) {
                    SplashFragment.getViewModel(fragment).getToken()
                    return
                }
            }
            
            // If we have settings loaded, proceed with normal flow
            if (fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getString("settingsData", "0").toString() != "0" &&
                fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    .getString("settingsData", "0").toString().isNotEmpty()
            ) {
                // Reached only when the stored "settingsData" string is neither the "0" fallback
                // nor empty.
                fragment.checkForUpdateThenProceed()
            } 
            else {
                // If no settings available, show onboarding
                fragment.openOnboarding()
            }
        } 
        else {
            // Covers null and every state other than Success and Failure.
            fragment.openOnboarding()
        }
    }
}
