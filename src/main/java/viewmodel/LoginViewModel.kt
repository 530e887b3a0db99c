/*
 * Runs login, registration, user verification, profile fetch and password reset through the
 * repository, each in its own coroutine, and stores the result in a matching live-data field.
 * Every call is wrapped in safeApiCall, so observers get the repository's Resource wrapper instead
 * of raw responses. Calls are independent, and repeated calls overwrite a field with whichever
 * finishes last.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.oreason.android.network.models.login.ForgotPasswordData
import app.oreason.android.network.models.login.LoginData
import app.oreason.android.network.models.login.VerifyUserData
import app.oreason.android.network.models.userProfile.ProfileData
import core.Resource
import postquery.LoginRepository
import kotlinx.coroutines.launch

class LoginViewModel (
    private val repository : LoginRepository
) : ViewModel() {

    val loginResult: MutableLiveData<Resource<LoginData>> = MutableLiveData()
    val registerResult: MutableLiveData<Resource<LoginData>> = MutableLiveData()
    val verifyResult: MutableLiveData<Resource<VerifyUserData>> = MutableLiveData()
    val profileResult: MutableLiveData<Resource<ProfileData>> = MutableLiveData()
    val forgotPasswordResult: MutableLiveData<Resource<ForgotPasswordData>> =
        MutableLiveData()

    fun performLogin(
        user: HashMap<String, Any>,
        userAgent: String
    ) {
        viewModelScope.launch {
            // The user agent is passed first and the credential map second, the reverse of this
            // method's order.
            loginResult.value = repository.safeApiCall { repository.loginRequest(userAgent, user) }
        }
    }

    fun registerUser(user: String, password: String, country: String) {
        viewModelScope.launch {
            // Country goes first, ahead of user and password.
            registerResult.value =
                repository.safeApiCall { repository.registerUserRequest(country, user, password) }
        }
    }

    fun verifyUser(user: String, masterToken: String) {
        viewModelScope.launch {
            // The master token is passed before user, unlike this method's order.
            verifyResult.value =
                repository.safeApiCall { repository.verifyUserRequest(masterToken, user) }
        }
    }

    fun getUserProfile(masterToken: String, token: String) {
        viewModelScope.launch {
            profileResult.value =
                repository.safeApiCall { repository.getUserProfileRequest(masterToken, token) }
        }
    }

    fun forgotPassword(
        user: String,
        newPassword: String
    ) {
        viewModelScope.launch {
            // The new password is passed before the user, the reverse of this method's order.
            forgotPasswordResult.value =
                repository.safeApiCall { repository.forgotPasswordRequest(newPassword, user) }
        }
    }

}
