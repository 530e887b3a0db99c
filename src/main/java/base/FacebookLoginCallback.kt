/*
 * Handles the Facebook login result. On success it asks the Graph API for the user's id, name and
 * email using the granted access token. When that asynchronous request completes, those fields and
 * the token are packed into a FacebookLogin and passed to the activity's facebookLoginHandler.
 * Errors and cancellation are only logged, so the handler never hears about them.
 */
package base

import android.os.Bundle
import app.oreason.android.base.BaseActivity
import app.oreason.android.network.models.facebook.FacebookLogin
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import logging.Logger
import org.json.JSONException
import org.json.JSONObject

class FacebookLoginCallback(private val activity: BaseActivity) : FacebookCallback<LoginResult> {

    override fun onSuccess(loginResult: LoginResult) {
        Logger.log("LoginScreen", "---onSuccess")
        val request = GraphRequest.newMeRequest(
            loginResult.accessToken,
            FacebookProfileCallback(loginResult, activity)
        )
        val parameters = Bundle().apply {
            putString("fields", "id, name, email")
        }
        request.parameters = parameters
        // Returns immediately; the profile arrives later in FacebookProfileCallback.onCompleted,
        // not in this method.
        request.executeAsync()
    }

    override fun onError(error: FacebookException) {
        Logger.log("LoginScreen", "----onError: ${error.message}")
    }

    override fun onCancel() {
        Logger.log("LoginScreen", "---onCancel")
    }

    private class FacebookProfileCallback(
        private val loginResult: LoginResult,
        private val activity: BaseActivity
    ) : GraphRequest.GraphJSONObjectCallback {

        override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
            // The handler is not called when the object is null, when a missing field makes
            // getString throw JSONException, or when facebookLoginHandler is null.
            obj?.let {
                try {
                    val name = it.getString("name")
                    val email = it.getString("email")
                    val id = it.getString("id")
                    val facebookLogin = FacebookLogin().apply {
                        this.email = email
                        this.username = name
                        this.id = id
                        this.token = loginResult.accessToken.token
                    }

                    activity.facebookLoginHandler?.onFacebookLogin(facebookLogin)
                    Logger.log("fbResponseData", response.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
