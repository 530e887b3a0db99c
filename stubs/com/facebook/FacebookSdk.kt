// Stand-in for the Facebook SDK's sign-in classes (the sign-in service is not rebuilt here): the
// access token is taken as given, and the profile request ("me") is answered by the back-end
// stand-in at {ApiClient.baseUrl}facebook/me.
package com.facebook

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import h6.ApiClient
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import kotlin.concurrent.thread

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}

open class FacebookException(message: String?) : RuntimeException(message)

class AccessToken(val token: String)

/** jsonObject is the answer; error is the error body when there is none. */
class GraphResponse(val jsonObject: JSONObject?, val error: String?) {
    override fun toString() = "{GraphResponse: ${jsonObject ?: error}}"
}

class GraphRequest private constructor(
    private val accessToken: AccessToken?,
    private val callback: GraphJSONObjectCallback?
) {
    var parameters = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    /** Sends the request on a worker thread; the callback runs on the main thread. */
    fun executeAsync() {
        val url = "${ApiClient.baseUrl}facebook/me".toHttpUrl().newBuilder()
            .addQueryParameter("access_token", accessToken?.token)
            .addQueryParameter("fields", parameters.getString("fields"))
            .build()
        thread {
            val response = try {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
                    val body = it.body?.string().orEmpty()
                    if (it.isSuccessful) GraphResponse(JSONObject(body), null) else GraphResponse(null, body)
                }
            } catch (e: Exception) {
                GraphResponse(null, e.toString())
            }
            Handler(Looper.getMainLooper()).post { callback?.onCompleted(response.jsonObject, response) }
        }
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) =
            GraphRequest(accessToken, callback)
    }
}
