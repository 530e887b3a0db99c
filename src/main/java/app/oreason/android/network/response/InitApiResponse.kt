package app.oreason.android.network.response

/** Answer of the init request: which settings document is current and when it last changed. */
data class InitApiResponse(val _id: String? = null, val init_updated_at: String? = null)
