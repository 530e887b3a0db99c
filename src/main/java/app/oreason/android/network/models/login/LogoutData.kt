/*
 * Wraps one nullable message, which is null unless the constructor sets it.
 */
package app.oreason.android.network.models.login

data class LogoutData(val message: String? = null)
