package app.oreason.android.network.response

/** The body the back end sends with an error; its message is shown to the user. */
data class ErrorBody(val message: String? = null)
