package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import app.oreason.android.R
import app.oreason.android.base.BaseActivity
import app.oreason.android.base.FacebookLoginHandler
import app.oreason.android.network.models.facebook.FacebookLogin
import app.oreason.android.network.models.login.LoginData
import app.oreason.android.network.response.settingsResponse.SettingsResponse
import app.oreason.android.ui.activities.HomeActivity
import base.AppViewModelFactory
import base.BaseFragment
import base.FacebookLoginCallback
import com.appmysite.baselibrary.login.AMSLoginView
import com.facebook.AccessToken
import com.facebook.login.LoginResult
import com.google.gson.Gson
import common.ConfigManager
import core.Resource
import databinding.LoginBinding
import h6.ApiClient
import postquery.LoginRepository
import postquery.SplashRepository
import prefs.saveData
import viewmodel.HomeViewModel
import viewmodel.LoginViewModel
import viewmodel.SplashViewModel
import java.util.Locale

/**
 * The sign-in screen. The form first verifies the email, then signs the user in or up; a signed-in
 * user is saved, the settings are fetched and saved, and home opens.
 */
open class AuthFragment : BaseFragment<LoginViewModel, LoginBinding, LoginRepository>(),
    AMSLoginView.LoginListener, FacebookLoginHandler {

    /** Outside HomeActivity, home opens as a new HomeActivity task. */
    val isStandalone: Boolean get() = activity !is HomeActivity

    val homeViewModel by lazy { ViewModelProvider(requireActivity())[HomeViewModel::class.java] }

    /** The saved settings, which say whether users may register. */
    val settings: SettingsResponse? get() = ConfigManager.getInstance().getSettingsResponse(requireContext())

    private val settingsViewModel by lazy {
        val repository = SplashRepository(ApiClient.getService(), null, null)
        ViewModelProvider(this, AppViewModelFactory(repository))[SplashViewModel::class.java]
    }

    /** For the observers of this screen: BaseFragment keeps the binding protected. */
    internal val loginBinding get() = binding

    override fun getViewModelClass() = LoginViewModel::class.java

    override fun createRepository() = LoginRepository(ApiClient.getService())

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        LoginBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.loginView.loginListener = this
        (activity as? BaseActivity)?.facebookLoginHandler = this
        viewModel.verifyResult.observe(viewLifecycleOwner, RegistrationObserver(this))
        viewModel.loginResult.observe(viewLifecycleOwner, LoginResultObserver(this))
        viewModel.registerResult.observe(viewLifecycleOwner, LoginErrorObserver(this))
        viewModel.forgotPasswordResult.observe(viewLifecycleOwner) {
            binding.progressBar.visibility = View.GONE
            val message = if (it is Resource.Success) it.data.message else (it as? Resource.Failure)?.body?.message
            Toast.makeText(requireContext(), message ?: getString(R.string.some_error_occured), Toast.LENGTH_SHORT).show()
        }
        settingsViewModel.settingsLiveData.observe(viewLifecycleOwner, HomeNavigationObserver(this))
        homeViewModel.homeLiveData.observe(viewLifecycleOwner, BooleanObserver(this))
    }

    /** Saves the user and fetches the settings; HomeNavigationObserver saves them and opens home. */
    fun handleLoginSuccess(loginData: LoginData) {
        requireContext().saveData(Gson().toJson(loginData), "loginData")
        settingsViewModel.getSettings(ConfigManager.getInstance().getSavedKey(requireContext()))
    }

    private fun showProgress() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun onVerifyUser(email: String) {
        showProgress()
        viewModel.verifyUser(email, ConfigManager.getInstance().getSavedKey(requireContext()))
    }

    override fun onLogin(email: String, password: String) {
        showProgress()
        viewModel.performLogin(hashMapOf("email" to email, "password" to password), USER_AGENT)
    }

    override fun onRegister(email: String, password: String) {
        showProgress()
        viewModel.registerUser(email, password, Locale.getDefault().country)
    }

    override fun onForgotPassword(email: String, newPassword: String) {
        showProgress()
        viewModel.forgotPassword(email, newPassword)
    }

    /** Facebook's sign-in is not part of the app: it hands back the token, and the profile is fetched. */
    override fun onFacebookSignIn(accessToken: String) {
        (activity as? BaseActivity)?.let { FacebookLoginCallback(it).onSuccess(LoginResult(AccessToken(accessToken))) }
    }

    override fun onFacebookLogin(facebookLogin: FacebookLogin) {
        showProgress()
        val user = hashMapOf<String, Any>(
            "email" to facebookLogin.email, "name" to facebookLogin.username,
            "facebookId" to facebookLogin.id, "facebookToken" to facebookLogin.token
        )
        viewModel.performLogin(user, USER_AGENT)
    }

    companion object {
        private const val USER_AGENT = "Android"
    }
}

/** The observers of this screen read its binding through this. */
val AuthFragment.binding: LoginBinding get() = loginBinding
