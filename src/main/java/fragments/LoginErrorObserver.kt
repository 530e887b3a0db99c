/*
 * Handles a login result. Success hands the LoginData to handleLoginSuccess. Failure takes the
 * server message, or the generic error string, and passes it through DialogUtil.translateAndShow,
 * which shows the text through TranslationToastCallback. After that it hides the progress bar. A
 * null value and other states are ignored.
 */
package fragments

import android.view.View
import androidx.lifecycle.Observer
import app.oreason.android.R
import app.oreason.android.network.models.login.LoginData
import core.Resource
import util.DialogUtil

class LoginErrorObserver(private val fragment: AuthFragment) : Observer<Any?> {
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
                    val defaultMessage = fragment.getString(R.string.some_error_occured)
                    val message = error?.message ?: defaultMessage

                    // Translate the message, then show it as a toast
                    DialogUtil.translateAndShow(
                        message,
                        TranslationToastCallback(fragment)
                    )

                    fragment.binding.progressBar.visibility = View.GONE
                }
            }
        }
    }
}
