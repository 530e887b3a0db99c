/*
 * Runs profile update, logout, account deletion and password change through the repository, each
 * wrapped in safeApiCall and published as a Resource on a live-data field. Logout and deletion
 * also take a callback that runs only when the result is Resource.Success, before the result is
 * published.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.oreason.android.network.models.login.LogoutData
import app.oreason.android.network.models.userProfile.ProfileData
import core.Resource
import postquery.ProfileRepository
import kotlinx.coroutines.launch

class ProfileViewModel(private val repository: ProfileRepository) : ViewModel() {
    val profileResult = MutableLiveData<Resource<ProfileData>>()
    val profileRefreshResult = MutableLiveData<Resource<ProfileData>>()
    val updateResult = MutableLiveData<Resource<ProfileData>>()
    val logoutResult = MutableLiveData<Resource<LogoutData>>()
    val deleteResult = MutableLiveData<Resource<LogoutData>>()

    fun updateUserProfileData(
        headers: HashMap<String, String>,
        userToken: String,
        userName: String
    ) {
        viewModelScope.launch {
            // The update result is published on profileResult.
            profileResult.value =
                repository.safeApiCall { repository.updateUserProfileRequest(userToken, userName, headers) }
        }
    }

    fun performLogout(
        logoutToken: String,
        redirect: () -> Unit
    ) {
        viewModelScope.launch {
            val result = repository.safeApiCall { repository.logoutRequest(logoutToken) }
            // The redirect runs before logoutResult is set, so observers see success only after
            // the callback has returned; any other result only updates the live data.
            if (result is Resource.Success) {
                redirect()
            }
            logoutResult.value = result
        }
    }

    fun deleteAccount(deleteToken: String, redirect: () -> Unit) {
        viewModelScope.launch {
            val result = repository.safeApiCall { repository.deleteAccountRequest(deleteToken) }
            // Same order as logout: the callback on success first, then the result.
            if (result is Resource.Success) redirect()
            deleteResult.value = result
        }
    }

    fun changePassword(
        headers: HashMap<String, String>,
        oldPassword: String,
        newPassword: String
    ) {
        // Old and new passwords come before the headers map, the reverse of this method's
        // parameter order.
        viewModelScope.launch {
            // The password-change result is published on profileRefreshResult.
            profileRefreshResult.value =
                repository.safeApiCall { repository.changePasswordRequest(oldPassword, newPassword, headers) }
        }
    }

}
