/*
 * A category's id, name and slug, each a nullable string defaulting to null.
 */
package app.oreason.android.network.response

data class Categories(val id: String? = null, val name: String? = null, val slug: String? = null)
