package app.oreason.android.base

import androidx.fragment.app.FragmentActivity
import app.oreason.android.network.models.facebook.FacebookLogin

/** Receives the Facebook profile once FacebookLoginCallback has fetched it. */
fun interface FacebookLoginHandler {
    fun onFacebookLogin(facebookLogin: FacebookLogin)
}

/** An activity whose screens can sign in with Facebook. */
open class BaseActivity : FragmentActivity() {
    var facebookLoginHandler: FacebookLoginHandler? = null
}
