package common

import android.content.Context
import app.oreason.android.network.response.settingsResponse.SettingsResponse
import com.google.gson.Gson
import prefs.getStringData
import prefs.saveData

/**
 * Reads what the app has stored: the app key, the settings JSON kept under "settingsData" (parsed
 * once, then cached until cleared) and the saved lists.
 */
class ConfigManager {
    var settings: SettingsResponse? = null

    /** The key is "0" when none is stored. */
    fun getSavedKey(context: Context): String = context.getStringData(APP_KEY)

    /** Null when no settings are stored or the stored JSON cannot be read. */
    fun getSettingsResponse(context: Context): SettingsResponse? {
        settings?.let { return it }
        val json = context.getStringData("settingsData")
        if (json == "0" || json.isEmpty()) return null
        settings = try {
            Gson().fromJson(json, SettingsResponse::class.java)
        } catch (e: Exception) {
            null
        }
        return settings
    }

    companion object {
        const val APP_KEY = "app_key"

        @JvmField
        var instance: ConfigManager? = null

        @JvmStatic
        fun getInstance(): ConfigManager = instance ?: ConfigManager().also { instance = it }

        @JvmStatic
        fun saveSettings(context: Context, json: String) {
            context.saveData(json, "settingsData")
            instance?.settings = null
        }

        @JvmStatic
        fun saveTags(context: Context, tags: ArrayList<String>) = context.saveData(Gson().toJson(tags), "savedTags")

        @JvmStatic
        fun saveCategories(context: Context, categories: ArrayList<String>) =
            context.saveData(Gson().toJson(categories), "savedCategories")

        @JvmStatic
        fun saveItems(context: Context, items: ArrayList<String>) = context.saveData(Gson().toJson(items), "savedItems")
    }
}
