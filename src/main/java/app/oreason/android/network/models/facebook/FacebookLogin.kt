package app.oreason.android.network.models.facebook

/** The Facebook profile handed to the sign-in screen. */
class FacebookLogin {
    var email: String = ""
    var username: String = ""
    var id: String = ""
    var token: String = ""
}
