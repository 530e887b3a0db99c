/*
 * Handles the result of checking whether a user exists and moves the login form to its password
 * step. A null value returns before the progress bar is touched. Any other value hides it first. A
 * true status opens the password step for sign-in. A false status opens it for sign-up only when
 * settings allow registration, and shows a long toast otherwise.
 */
package fragments

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.oreason.android.R
import app.oreason.android.network.models.login.VerifyUserData
import core.Resource

class RegistrationObserver(private val fragment: AuthFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>? ?: return
        // Get the progress bar from the binding using the fragment's implementation
        val progressBar = fragment.binding.progressBar
        progressBar.visibility = View.GONE

        when (resource) {
            is Resource.Success -> {
                val data = resource.data as VerifyUserData
                // A true status means an existing account, so the form asks for the password to
                // sign in.
                if (data.status) {
                    val loginView = fragment.binding.loginView
                    loginView.passwordStep = true
                    loginView.signUp = false
                    // The form is redrawn only after both flags are set, so it reads the new step
                    // and mode together.
                    loginView.updateForm()
                } else {
                    // Handle registration allowed/disabled based on settings
                    val isRegistrationAllowed = fragment.settings?.general1?.login_settings?.user_registration_allowed_bool == 1
                    if (isRegistrationAllowed) {
                        val loginView = fragment.binding.loginView
                        loginView.passwordStep = true
                        loginView.signUp = true
                        loginView.updateForm()
                    } else {
                        val message = fragment.getString(R.string.user_registration_disabled_message)
                        Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                    }
                }
            }
            is Resource.Failure -> {
                // Handle failure
                val errorMessage = resource.body?.message
                // A Failure with no message shows nothing beyond the hidden progress bar.
                errorMessage?.let {
                    Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
