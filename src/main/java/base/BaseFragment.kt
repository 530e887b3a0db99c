/*
 * Base class for the app's screens that ties together a view binding, a repository and a view
 * model, and routes navigation to the hosting activity. onCreate registers a back-press handler
 * and opens the database and connection checker. onCreateView then calls createBinding,
 * onBeforeViewCreated, createRepository and getViewModelClass in that order. onViewCreated copies
 * the activity's layout direction and, inside HomeActivity, watches a shared network status so it
 * can call onNetworkRestored.
 */
package base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.oreason.android.MainActivity
import app.oreason.android.base.AppDatabase
import app.oreason.android.ui.activities.HomeActivity
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import common.ConfigManager
import core.ConnectionChecker
import core.RetryHelper
import d6.AppLogger
import language.AMSAppLanguages
import language.AMSLanguageData
import logging.Logger
import monitor.NetworkStatusViewModel

/**
 * Each subclass fixes VM, B and R through the three abstract factory methods; R's runtime type
 * must be the one AppViewModelFactory casts to for VM.
 */
abstract class BaseFragment<VM : ViewModel, B : ViewBinding, R : BaseRepository>(

) : Fragment() {

    /**
     * Assigned at the start of onCreateView, while viewModel below is assigned later in the same
     * call. onBeforeViewCreated may therefore use binding but not viewModel; reading either one
     * earlier throws UninitializedPropertyAccessException.
     */
    protected lateinit var binding: B

    protected lateinit var viewModel: VM

    //For Network Monitor Library
    var networkMonitorEnabled: Boolean = false
    private val retryHelper = RetryHelper()
    protected lateinit var database: AppDatabase
    protected lateinit var networkManager: ConnectionChecker

    /**
     * Empty by default; it is called on each reconnection reported while networkMonitorEnabled is
     * true and the fragment is added.
     */
    open fun onNetworkRestored() {}
    open fun onBeforeViewCreated() { }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //  to Handle Back Press
        val argument = arguments
        // The callback is registered with the fragment as its lifecycle owner, so it is active
        // only while the fragment is started and is removed when the fragment is destroyed.
        // Because it is enabled, it takes every back press during that time instead of the
        // activity's default handling.
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        // The arguments are read once, in onCreate. Without the "fromBottom" key,
                        // the fragment simply pops itself. When the key is true, the press goes to
                        // HomeActivity's bottom-menu handling; if that cast fails, the catch tries
                        // to close the whole task through MainActivity.
                        if (argument != null && argument.containsKey(
                                "fromBottom"
                            )
                        ) {
                            val fromMenu = argument.getBoolean("fromBottom")
                            AppLogger.log("Inside acitvity back base")
                            if (isAdded) {
                                if (!fromMenu) {
                                    AppLogger.log("Inside acitvity back base 2")
                                    popFragment()
                                } else {
                                    try {
                                        (requireActivity() as HomeActivity).onBottomMenuBackPressed()
                                    } catch (ex: Exception) {
                                        (requireActivity() as MainActivity).finishAffinity()
                                    }
                                }
                            }
                        } else {
                            popFragment()
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }

                }
            })


        // Both are created before any view exists, so subclasses can use database and
        // networkManager from onCreateView onward.
        database = AppDatabase.getInstance(requireContext())
        this.networkManager = ConnectionChecker(requireContext())


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = createBinding(inflater, container)
        onBeforeViewCreated()

        val factory = AppViewModelFactory(createRepository())
        // The view model is scoped to this fragment. While the fragment's store already holds one
        // of this class, that instance is returned and the factory is not used, even though it was
        // built with a fresh repository.
        viewModel = ViewModelProvider(this, factory)[getViewModelClass()]
        binding.root.layoutDirection = requireActivity().window.decorView.layoutDirection
        return binding.root
    }

    protected abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): B

    protected abstract fun createRepository(): R

    protected abstract fun getViewModelClass(): Class<VM>

    override fun onDestroy() {
        super.onDestroy()
        Logger.log(javaClass.name, "DESTROYED")
    }

    override fun onDetach() {
        super.onDetach()
        Logger.log(javaClass.name, "DETACHED")
    }

    override fun onPause() {
        super.onPause()
        Logger.log(javaClass.name, "PAUSED")
    }

    override fun onResume() {
        super.onResume()
        Logger.log(javaClass.name, "RESUMED")
    }

    override fun onStart() {
        super.onStart()
        Logger.log(javaClass.name, "STARTED")
    }

    override fun onStop() {
        super.onStop()
        Logger.log(javaClass.name, "STOPPED")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().layoutDirection = requireActivity().window.decorView.layoutDirection
        AppLogger.log("layout in Fragment - ${requireView().layoutDirection}")
        Logger.log(javaClass.name, "VIEW CREATED")


        // Prepare the Network Monitor
        if (isAdded){
            if (requireActivity() is HomeActivity) {
                // The status LiveData lives in an activity-scoped ViewModel, so all fragments
                // share it. Observing with viewLifecycleOwner removes the observer when this view
                // is destroyed. A null status or a false value does nothing.
                ViewModelProvider(requireActivity())[NetworkStatusViewModel::class.java].networkStatus?.observe(
                    this.viewLifecycleOwner
                ) { isNetworkConnected ->
                    isNetworkConnected?.let { connected ->
                        if (connected && isAdded && networkMonitorEnabled) {
                            Logger.log("Base Library", "------- Network monitor")
                            onNetworkRestored()
                        }
                    }
                }
                view.post {
                    activity?.let {
                        view.layoutDirection = it.window.decorView.layoutDirection
                    }
                }
            }
        }

    }

    /**
     * Delegates to HomeActivity; in any other host, or when the fragment is not added, the call
     * does nothing.
     */
    fun addFragment(fragment: Fragment) {
        try {
            if (isAdded) {
                AppLogger.log("Inside add Fragment")
                val activity = requireActivity()
                if (activity is HomeActivity) {
                    (activity).addFragment(fragment)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun removeFragment(fragment: BaseFragment<*, *, *>) {
        try {
            if (isAdded) {
                AppLogger.log("Inside Remove")
                val activity = requireActivity()
                if (activity is HomeActivity) {
                    (activity).removeFragment(fragment)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun showFragmentWithTitleBar(leftButton: AMSTitleBar.LeftButton, fragment: Fragment) {
        try {
            if (isAdded && requireActivity() is HomeActivity) {
                val activity = requireActivity()
                (activity as HomeActivity).addFragmentWithTitleBar(leftButton, fragment)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Outside HomeActivity the back press closes the hosting activity.
     */
    private fun popFragment() {
        // A detached fragment ignores the request, because requireActivity would throw.
        if (isAdded) {
            if (requireActivity() is HomeActivity) {
                val activity = requireActivity()
                (activity as HomeActivity).removeFragment(this@BaseFragment)
            } else {
                requireActivity().finish()
            }
        }
    }

    /**
     * Looks up the configured default language in the app's language list. On a match, it stores
     * the language's name and title in the "CMS_SHARED_PREFERENCES" preferences. It returns the
     * name, or an empty string when there is no setting, no match, or an exception.
     */
    fun getDefaultLanguage(): String {
        var defLanguageCodeApp: String = ""
        var defLanguageCodeTitle: String = ""
        try {
            val languageList: List<AMSLanguageData> = AMSAppLanguages().getAllLanguages()
            if (ConfigManager.instance == null) {
                ConfigManager.instance = ConfigManager()
            }
            val configManager: ConfigManager = ConfigManager.instance ?: ConfigManager()
            var configResponse =
                configManager.getSettingsResponse(requireContext())
            // If the settings response or its default_language is missing, the method returns ""
            // at once, before anything is stored.
            val defLanguageCode: String = configResponse?.general1?.default_language ?: return ""
            // Underscores are removed first, so "pt_BR" becomes "ptBR". That is longer than two
            // characters, so it is compared, ignoring case, with each code minus its hyphens
            // ("pt-BR" gives "ptBR"). A two-letter value such as "en" is compared with the part
            // before the first hyphen, so both "en-US" and "en-GB" match it.
            val defLanguage = defLanguageCode.replace("_", "")
            // The last matching language wins
            for (languageData: AMSLanguageData in languageList) {
                val comLanguageCode = languageData.code.split("-")[0]
                val finalLanguageCode = languageData.code.replace("-", "")
                if (defLanguage.length > 2) {
                    if (finalLanguageCode.equals(defLanguage, true)) {
                        defLanguageCodeApp = languageData.name
                        defLanguageCodeTitle = languageData.title
                    }
                } else {
                    if (comLanguageCode.equals(defLanguage, true)) {
                        defLanguageCodeApp = languageData.name
                        defLanguageCodeTitle = languageData.title
                    }
                }
            }
            // DEFAULT_INT is 0, so preferences are written only when a match gave a non-empty
            // name; otherwise any earlier stored values stay.
            if (defLanguageCodeApp.length > DEFAULT_INT) {
                requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES",
                    Context.MODE_PRIVATE
                ).edit().apply {
                    putString("defLanguageName", defLanguageCodeApp)
                    apply()
                }
                requireContext().getSharedPreferences(
                    "CMS_SHARED_PREFERENCES",
                    Context.MODE_PRIVATE
                ).edit().apply {
                    putString("defLanguageTitle", defLanguageCodeTitle)
                    apply()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return defLanguageCodeApp
    }

    companion object {
        private const val DEFAULT_INT = 0
    }


}
