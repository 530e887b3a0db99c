package app.oreason.android.network.models.login

/** A signed-in user and the token that authorises the user's requests. */
data class LoginData(
    val token: String? = null,
    val userId: String? = null,
    val name: String? = null,
    val email: String? = null
)
