/*
 * Wraps one nullable message, which is null unless the constructor sets it.
 */
package app.oreason.android.network.response

data class LogOutResponse(val message: String? = null)
