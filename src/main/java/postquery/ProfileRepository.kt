package postquery

import base.BaseRepository
import h6.ApiService

/** A signed-in user's account requests; headers hold the user's Authorization where no token is given. */
class ProfileRepository(val api: ApiService) : BaseRepository() {
    suspend fun updateUserProfileRequest(userToken: String, userName: String, headers: HashMap<String, String>) =
        api.updateUserProfile(headers, "Bearer $userToken", mapOf("name" to userName))

    suspend fun logoutRequest(token: String) = api.logout("Bearer $token")

    suspend fun deleteAccountRequest(token: String) = api.deleteAccount("Bearer $token")

    suspend fun changePasswordRequest(oldPassword: String, newPassword: String, headers: HashMap<String, String>) =
        api.changePassword(headers, mapOf("old_password" to oldPassword, "new_password" to newPassword))
}
