/*
 * Turns sign-in form values into the request bodies ApiService sends. Each method builds its map
 * of fields and awaits the response directly, so a failed request reaches the caller as a thrown
 * exception.
 */
package postquery

import base.BaseRepository
import h6.ApiService

/** Sign-in requests; verifyUserRequest's code is the app's master token. */
class LoginRepository(val api: ApiService) : BaseRepository() {
    suspend fun loginRequest(userAgent: String, user: HashMap<String, Any>) = api.login(userAgent, user)

    suspend fun registerUserRequest(country: String, user: String, password: String) =
        api.register(mapOf("country" to country, "email" to user, "password" to password))

    suspend fun verifyUserRequest(code: String, user: String) = api.verifyUser(code, mapOf("email" to user))

    /**
     * The verification token goes in the master-token header, and the user token is sent as
     * "Bearer <token>".
     */
    suspend fun getUserProfileRequest(verificationToken: String, token: String) =
        api.getUserProfile(verificationToken, "Bearer $token")

    suspend fun forgotPasswordRequest(newPassword: String, user: String) =
        api.forgotPassword(mapOf("email" to user, "password" to newPassword))
}
