/*
 * Three nullable profile fields, each null by default, so partial data still builds.
 */
package app.oreason.android.network.models.userProfile

data class ProfileData(val userId: String? = null, val name: String? = null, val email: String? = null)
