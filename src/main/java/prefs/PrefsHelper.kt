/*
 * A Java-callable wrapper: putString stores the value through the saveData extension.
 */
package prefs

import android.content.Context

object PrefsHelper {
    @JvmStatic
    fun putString(context: Context, value: String, key: String) = context.saveData(value, key)
}
