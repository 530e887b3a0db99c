/*
 * Handles a login result. Success is passed to handleLoginSuccess. Failure shows the server
 * message, or the generic error string, untranslated in a short toast and then hides the progress
 * bar. A null value and other states are ignored.
 */
package fragments

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.oreason.android.R
import app.oreason.android.network.models.login.LoginData
import core.Resource

class LoginResultObserver(private val fragment: AuthFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>?

        resource?.let {
            when (it) {
                is Resource.Success -> {
                    // The cast throws if the Success payload is not LoginData.
                    fragment.handleLoginSuccess(it.data as LoginData)
                }
                is Resource.Failure -> {
                    val error = it.body
                    Toast.makeText(
                        fragment.requireContext(),
                        error?.message ?: fragment.getString(R.string.some_error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                    fragment.binding.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
