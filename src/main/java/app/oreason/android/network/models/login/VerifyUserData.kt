package app.oreason.android.network.models.login

/** status is true when the user already has an account. */
data class VerifyUserData(val status: Boolean = false, val message: String? = null)
