package app.oreason.android.network.response

/** A new master token, sent back by the back end as the app key for later requests. */
data class MasterTokenResponse(val token: String? = null)
