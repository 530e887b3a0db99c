package app.oreason.android.network.response

/** A post attribute (e.g. colour) and the values posts can have for it. */
data class Attributes(
    val id: String? = null,
    val label: String? = null,
    val icon_name: String? = null,
    val values: ArrayList<Values>? = null
)

data class Values(val id: String? = null, val label: String? = null)
