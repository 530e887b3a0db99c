// Stand-ins for Firebase Cloud Messaging (no firebase artifact is on the class path): FirebaseMessaging
// of an app (a) in a context (d), with the app's metadata (j) and the one token store (m); a_2 the
// token store in SharedPreferences (a); a_2.a_3 a stored token (a) and the JSON a token is stored as.
package com.google.firebase.messaging

import android.content.Context
import android.content.SharedPreferences
import org.json.JSONException
import org.json.JSONObject

class FirebaseMessaging(@JvmField val d: Context, @JvmField val a: id.e_2) {
    @JvmField val j = re.r(d)

    companion object {
        @JvmField var m: a_2? = null
    }
}

class a_2(context: Context) {
    @JvmField val a: SharedPreferences =
        context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)

    class a_3(@JvmField val a: String) {
        companion object {
            /** The token with the app version and time, as JSON; null when it cannot be encoded. */
            @JvmStatic
            fun a(token: String, appVersion: String?, timestamp: Long): String? = try {
                JSONObject().put("token", token).put("appVersion", appVersion).put("timestamp", timestamp).toString()
            } catch (e: JSONException) {
                null
            }
        }
    }
}
