// Stand-in for FirebaseApp (no firebase artifact is on the class path): an app by its name (b),
// "[DEFAULT]" for the default one.
package id

import android.util.Base64

class e_2(@JvmField val b: String) {
    /** Checks that the app is not deleted: an app is never deleted here, so nothing fails. */
    fun a() {}

    /** The key the app's values are stored under: its name in URL-safe Base64. */
    fun d(): String = Base64.encodeToString(b.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
}
