package prefs

import android.content.Context

/** Every value the app keeps lives in this one preferences file. */
const val PREFERENCES = "CMS_SHARED_PREFERENCES"

/** Returns the stored value, or "0" when nothing is stored under the key. */
fun Context.getStringData(key: String): String =
    getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString(key, "0") ?: "0"

fun Context.saveData(value: String, key: String) {
    getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putString(key, value).apply()
}

fun Context.removeData(key: String) {
    getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().remove(key).apply()
}
