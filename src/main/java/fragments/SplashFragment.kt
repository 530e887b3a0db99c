/*
 * Runs the splash startup that decides, from the saved app key and cached settings, whether to
 * request a token, fetch settings or call the init API. The results arrive through three LiveData
 * observers built with this fragment. When offline with full local data, it checks for a forced
 * update and then shows app-open ads. showAppOpenAd saves the sorted monetization entries as JSON,
 * filters active app_open entries and chains loadAdUnit through them, then opens HomeFragment. The
 * companion's applyLocale resolves a language id, requests remote settings for it and switches the
 * process and resources locale, including RTL flags.
 */
package fragments

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import app.oreason.android.MainActivity
import app.oreason.android.R
import app.oreason.android.network.response.settingsResponse.AppMonetizationData
import app.oreason.android.network.response.settingsResponse.SettingsResponse
import bb.SettingsFailureListener
import base.BaseFragment
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.Gson
import d6.AppLogger
import d6.LocaleState
import b6.AdManager
import f6.SplashBinding
import ff.SettingsRequest
import h6.ApiClient
import h6.AppMonetizationComparator
import common.ConfigManager
import h6.ErrorCode
import postquery.SplashRepository
import j8.SettingsSuccessListener
import j8.ThemeState
import l1.UpdateFailureListener
import viewmodel.SplashViewModel
import java.util.Locale
import ze.RemoteSettingsClient
import ze.RequestOptions

@Suppress("DEPRECATION")
class SplashFragment : BaseFragment<SplashViewModel, SplashBinding, SplashRepository>() {

    /**
     * One instance serves every step of the loadAdUnit chain.
     */
    val adManager = AdManager()

    /**
     * This gates both the forced-update check and the resume check; when it is false,
     * checkForUpdateThenProceed goes straight to the ads.
     */
    val updateCheckEnabled: Boolean = true

    companion object {
        private const val DEFAULT_VALUE = 0

        /**
         * Lets callers outside the fragment reach its viewModel.
         */
        fun getViewModel(fragment: SplashFragment): SplashViewModel {
            return fragment.viewModel
        }

        /**
         * A blank or "0" languageId falls back to the saved defaultLang; if that is still blank or
         * "0", it returns without calling back or changing the locale. For example, languageId "0"
         * with defaultLang "ar" gives "ar". Offline, the callback gets false at once. Either way,
         * the locale below is applied synchronously, before any fetch completes.
         */
        fun applyLocale(
            fragment: SplashFragment,
            languageId: String,
            callback: LanguageSetCallback
        ) {
            var isLanguageLoaded = false
            if (fragment.requireActivity() is MainActivity && fragment.isAdded && !isLanguageLoaded) {
                (fragment.requireActivity() as MainActivity).showLoader(true)
            }
            val preference = fragment.requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
            val defaultId = preference.getString("defaultLang", "0").toString()
            val effectiveLanguageId =
                if (languageId.isNullOrEmpty() || languageId == "0") defaultId else languageId
            if (effectiveLanguageId.isNullOrEmpty() || effectiveLanguageId == "0") {
                return
            }
            // Fetch only when the network is available
            if(AppLogger.isNetworkAvailable(fragment.requireContext())) {
                // The success and failure listeners share this wrapper, which records completion
                // and forwards the result.
                val onLanguageLoaded: (Boolean) -> Unit = { isSuccess ->
                    isLanguageLoaded = true
                    callback.invoke(isSuccess)
                }
                val settingsClient = RemoteSettingsClient.getInstance()
                val settingsRequest = SettingsRequest(effectiveLanguageId)
                val options = RequestOptions()
                settingsClient.fetch(settingsRequest, options)
                    .addOnSuccessListener(SettingsSuccessListener(effectiveLanguageId, onLanguageLoaded))
                    .addOnFailureListener(SettingsFailureListener(onLanguageLoaded))
            }else {
                callback.invoke(false)
            }
            // Locale settings
            val locale = Locale(effectiveLanguageId)
            val resources = fragment.resources
            val configuration = resources.configuration
            val displayMetrics = resources.displayMetrics

            // Locale.setDefault changes the default for the whole process, so default-locale
            // formatting elsewhere changes too.
            Locale.setDefault(locale)
            // The layout direction comes from the locale, which is why the RTL check below can
            // read it from configuration.
            configuration.setLayoutDirection(locale)
            configuration.setLocale(locale)

            // Apply the configuration
            @Suppress("DEPRECATION")
            resources.updateConfiguration(configuration, displayMetrics)

            // Check and set RTL direction
            if (configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                if (fragment.isAdded) {
                    fragment.requireActivity().window.decorView.layoutDirection =
                        View.LAYOUT_DIRECTION_RTL
                }
                LocaleState.isRtl = true
                ThemeState.isRtl = true
            } else {
                LocaleState.isRtl = false
                ThemeState.isRtl = false
            }
        }

    }

    override fun getViewModelClass(): Class<SplashViewModel> = SplashViewModel::class.java

    override fun createRepository(): SplashRepository {
        return SplashRepository(
            ApiClient.getService(),
            database,
            networkManager
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): SplashBinding {
        val rootView = inflater.inflate(R.layout.fragment_splash, container, false)
            ?: throw NullPointerException("rootView")
        return SplashBinding(rootView as ConstraintLayout)
    }

    override fun onBeforeViewCreated() {
        AppLogger.log("Inside Splash Fragment")
        AppLogger.logError(ErrorCode.DEFAULT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the same preferences file that applyLocale and showAppOpenAd use.
        val preference = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        preference.getString("client_id", "0")
        preference.getString("client_secret", "0")

        // Get the saved app key
        val configManager = ConfigManager.getInstance()
        val appKey = configManager.getSavedKey(requireContext())
        // The key is copied here so that the delayed settings retry reads it from
        // ErrorCode.savedKey.
        ErrorCode.savedKey = appKey

        // Clear the cached settings
        configManager.settings = null

        // The branches are chosen in order. A key of "" or "0" requests a token. A real key with
        // settingsData missing, "0" or empty fetches settings. Otherwise, with key "abc" and
        // stored settings, the init API or the update check runs.
        if (appKey.isEmpty() || appKey == "0") {
            if (AppLogger.isNetworkAvailable(requireContext())) {
                viewModel.getToken()
            } else {
                // Retry logic if no internet connection
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (isAdded) {
                        viewModel.getToken()
                    }
                }, 3000)
            }
        } else if (preference.getString("settingsData", "0").toString() == "0" || preference.getString("settingsData", "0").toString().isEmpty()) {
            if (AppLogger.isNetworkAvailable(requireContext())) {
                viewModel.getSettings(appKey)
            } else {
                // Retry logic if no internet connection
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    if (isAdded) {
                        viewModel.getSettings(ErrorCode.savedKey)
                    }
                }, 3000)
            }

        } else {
            val context = requireContext()
            val connectivityManager =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetwork
            // This check counts only Wi-Fi or cellular transports, so a network with neither, such
            // as ethernet, takes the offline path.
            val isConnected = if (activeNetwork != null) {
                val networkCapabilities =
                    connectivityManager.getNetworkCapabilities(activeNetwork)
                networkCapabilities?.let {
                    it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || it.hasTransport(
                        NetworkCapabilities.TRANSPORT_CELLULAR
                    )
                } ?: false
            } else {
                false
            }

            // If connected to the internet, make the API call; otherwise, check for updates
            if (isConnected) {
                viewModel.getInitApi(appKey)
            } else {
                // Check for an update before showing the app open ad
                checkForUpdateThenProceed()
            }
        }

        // Observers are registered after the requests start. LiveData delivers the latest value
        // once the view lifecycle is started, so an early result is still received.
        viewModel.tokenLiveData
            .observe(viewLifecycleOwner, TokenObserver(this))

        viewModel.initApiLiveData
            .observe(viewLifecycleOwner, SettingsInitObserver(this))

        viewModel.settingsLiveData
            .observe(viewLifecycleOwner, LanguageSettingsObserver(this))
    }

    /**
     * If the fragment is detached or no settings response is stored, this returns without
     * navigating.
     */
    fun showAppOpenAd() {
        if (isAdded) {
            val configManager = ConfigManager.getInstance()
            val data = configManager.getSettingsResponse(requireContext())
            if (data != null) {
                data.appMonetizationData?.let { adsList ->
                    // Sort comparator
                    val comparator = AppMonetizationComparator()
                    // Sort the original list using the comparator
                    val sortedAdsList = try {
                        adsList.sortedWith(comparator)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        adsList
                    }

                    // Convert sorted list to JSON
                    val json = Gson().toJson(sortedAdsList)

                    // Save JSON to SharedPreferences
                    val sharedPref =
                        requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
                    with(sharedPref.edit()) {
                        putString("app_monetization_data", json)
                        apply()
                    }

                    // Initialize a list to store filtered ads
                    val list = mutableListOf<AppMonetizationData>()

                    // For entries [active app_open, inactive app_open, active banner], list holds
                    // only the first.
                    data.appMonetizationData?.forEach { admob ->
                        // Filter the data based on conditions
                        if (admob.adStatus == "active" && admob.type == "app_open") {
                            list.add(admob)
                        }
                    }

                    AppLogger.log("Ads Size === ${list.size}")
                    // Load the app open ads
                    if (list.isNotEmpty()) {
                        loadAdUnit(DEFAULT_VALUE, list, data)
                    } else {
                        openHomeFragment()
                    }

                } ?: openHomeFragment()
            }
        }
    }

    /**
     * isAdded guards this because it is called from asynchronous ad and update callbacks.
     */
    fun openHomeFragment() {
        if (isAdded) {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()

            val homeFragment = HomeFragment()

            // Replace the current fragment with HomeFragment
            fragmentTransaction.replace(R.id.container, homeFragment)

            // Commit the transaction, also after the state is saved
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * The chain starts at index 0 with a non-empty list. Each unit is loaded, shown, and then the
     * next index follows; after the last one, HomeFragment opens. With two units: index 0 is
     * shown, then index 1 is shown, then 2 is not less than size 2, so it goes home. A null
     * androidAdUnitId throws here.
     */
    fun loadAdUnit(i: Int, list: List<AppMonetizationData>, data: SettingsResponse) {
        val adUnitID = list[i].androidAdUnitId!!

        // The load and show callbacks can arrive after the fragment has been detached.
        adManager.manageAds(requireActivity(), adUnitID) {
            if (isAdded) adManager.showAds(requireActivity()) {
                if (list.size > i + 1 && isAdded) {
                    loadAdUnit(i + 1, list, data)
                } else {
                    if (isAdded) {
                        openHomeFragment()
                    }
                }
            }
        }
    }

    /**
     * The arguments carry fromSplash=true and are attached before the transaction.
     */
    fun openOnboarding() {
        // Create the Fragment instance
        val fragment = OnboardingFragment()

        // Create a Bundle and pass the flag
        val bundle = Bundle()
        bundle.putBoolean("fromSplash", true)
        fragment.arguments = bundle

        if (isAdded) {
            val fragmentManager = requireActivity().supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            // Replace the current fragment with the Fragment and pass the Bundle
            fragmentTransaction.replace(R.id.container, fragment)
            // Commit, also after the state is saved
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    /**
     * Registering in a property initializer happens at construction, before the fragment is
     * created, which registerForActivityResult requires. RESULT_OK continues to the ads, and any
     * other result closes the activity.
     */
    val activityLauncher: ActivityResultLauncher<IntentSenderRequest> =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    if (result.resultCode == Activity.RESULT_OK) {
                        showAppOpenAd()
                    }
                }
                else -> {
                    requireActivity().finish() // Close app if user declines
                }
            }
        }

    /**
     * An update is requested only when general1.force_app_to_update_latest_version equals 1. The
     * Play Core task then reports to UpdateInfoListener or UpdateFailureListener, and all other
     * cases go straight to the ads.
     */
    fun checkForUpdateThenProceed() {
        if (updateCheckEnabled) {
            val configManager = ConfigManager.getInstance()
            val data = configManager.getSettingsResponse(requireContext())
            if (data != null && data.general1 != null && data.general1!!.force_app_to_update_latest_version != null &&
                data.general1!!.force_app_to_update_latest_version == 1
            ) {
                try {
                    val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
                    val task = appUpdateManager.appUpdateInfo
                    AppLogger.log("Checking for updates")

                    task.addOnSuccessListener(UpdateInfoListener(appUpdateManager, this))
                    task.addOnFailureListener(UpdateFailureListener(this))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                showAppOpenAd()
            }
        } else {
            showAppOpenAd()
        }
    }

    /**
     * An immediate update that was started earlier and is still in progress is resumed when the
     * user returns. Its result goes to activityLauncher.
     */
    override fun onResume() {
        super.onResume()
        if (updateCheckEnabled) {
            // Check if the update is in progress, once the user comes back again to the screen
            val appUpdateManager = AppUpdateManagerFactory.create(requireContext())
            appUpdateManager.appUpdateInfo.addOnSuccessListener { appUpdateInfo ->
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    appUpdateManager.startUpdateFlowForResult(
                        appUpdateInfo,
                        activityLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                }
            }
        }
    }
}
