/*
 * Wraps one nullable message, which is null unless the constructor sets it.
 */
package app.oreason.android.network.models.login

data class ForgotPasswordData(val message: String? = null)
