/*
 * Reacts to a result Resource by hiding the auth fragment's progress bar and then moving on to the
 * home screen. On Success it first serializes the data to JSON with Gson and stores it through
 * ConfigManager.saveSettings. Any other non-null state navigates the same way without saving, and
 * a null value only hides the progress bar. An embedded fragment sets homeLiveData to true and
 * asks the hosting HomeActivity to open the home page. A standalone fragment starts a new
 * HomeActivity task and finishes its own activity.
 */
package fragments

import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import app.oreason.android.ui.activities.HomeActivity
import com.google.gson.Gson
import common.ConfigManager
import core.Resource

class HomeNavigationObserver(private val fragment: AuthFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val resource = value as Resource<*>?

        fragment.binding.progressBar.visibility = View.GONE

        if (resource != null) {
            when (resource) {
                is Resource.Success -> {
                    // The shared ConfigManager instance is created on first use, before the
                    // settings are saved.
                    if (ConfigManager.instance == null) {
                        ConfigManager.instance = ConfigManager()
                    }
                    ConfigManager.instance!!
                    val context = fragment.requireContext()
                    val json = Gson().toJson(resource.data)
                    ConfigManager.saveSettings(context, json)

                    if (!fragment.isStandalone) {
                        // The cast needs the host activity to be a HomeActivity; any other host
                        // throws ClassCastException.
                        fragment.homeViewModel.homeLiveData.value = true
                        (fragment.requireActivity() as HomeActivity).openHomePage(fragment)
                    } else {
                        val activity = fragment.requireActivity()
                        val intent = Intent(activity, HomeActivity::class.java).apply {
                            // NEW_TASK with CLEAR_TASK drops the current back stack, so pressing
                            // back from home cannot return to this screen.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
                else -> {
                    if (!fragment.isStandalone) {
                        fragment.homeViewModel.homeLiveData.value = true
                        (fragment.requireActivity() as HomeActivity).openHomePage(fragment)
                    } else {
                        val activity = fragment.requireActivity()
                        val intent = Intent(activity, HomeActivity::class.java).apply {
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                        activity.startActivity(intent)
                        activity.finish()
                    }
                }
            }
        }
    }
}
