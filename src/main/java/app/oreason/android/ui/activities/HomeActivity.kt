package app.oreason.android.ui.activities

import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import app.oreason.android.base.BaseActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.listeners.HomeExitDialogListener
import app.listeners.MenuClickListener
import app.listeners.ToolbarClickListener
import app.listeners.ViewEventListener
import app.oreason.android.R
import base.BaseFragment
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import config.BaseConfig
import dialog.ConfirmDialog
import dialog.DialogStrings
import fragments.HomeFragment
import kotlin.jvm.internal.Ref
import monitor.NetworkStatusViewModel
import titlebar.TitleBarListener

/**
 * Hosts the app's pages in R.id.container above the bottom menu (sign in, chat). Back on the home page asks
 * before leaving the app.
 */
class HomeActivity : BaseActivity() {
    private lateinit var titleBar: AMSTitleBar

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = networkStatus.postValue(true)

        override fun onLost(network: Network) = networkStatus.postValue(false)
    }

    private val networkStatus by lazy { ViewModelProvider(this)[NetworkStatusViewModel::class.java].networkStatus }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        titleBar = findViewById<AMSTitleBar>(R.id.title_bar)!!
        titleBar.titleBarListener = object : TitleBarListener {
            override fun onActionClick() {}

            override fun onLeftButtonClick(button: AMSTitleBar.LeftButton) = onBackPressedDispatcher.onBackPressed()

            override fun onRightButtonClick(button: AMSTitleBar.RightButton) {}
        }
        findViewById<View>(R.id.btn_login)!!.setOnClickListener(MenuClickListener(this, 0))
        findViewById<View>(R.id.btn_chat)!!.setOnClickListener(ToolbarClickListener(this, 0))
        val insetsListener = ViewEventListener(Ref.IntRef())
        ViewCompat.setOnApplyWindowInsetsListener(findViewById<View>(R.id.home_root)!!) { view, insets ->
            insetsListener.onApplyWindowInsets(view, insets).also { titleBar.minimumHeight = BaseConfig.titleBarHeight }
        }
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) titleBar.visibility = View.GONE
        }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!supportFragmentManager.popBackStackImmediate()) showExitDialog()
            }
        })
        getSystemService(ConnectivityManager::class.java)!!.registerDefaultNetworkCallback(networkCallback)
        if (savedInstanceState == null) showHomePage()
    }

    override fun onDestroy() {
        getSystemService(ConnectivityManager::class.java)!!.unregisterNetworkCallback(networkCallback)
        super.onDestroy()
    }

    private fun showHomePage() {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.container, HomeFragment()).commit()
    }

    private fun showExitDialog() {
        val strings = DialogStrings(
            getString(R.string.exit_title), getString(R.string.exit_message),
            getString(R.string.exit_confirm), getString(R.string.exit_cancel),
        )
        val dialog = ConfirmDialog(this, strings)
        dialog.listener = HomeExitDialogListener(dialog, this)
        dialog.show()
    }

    /** Back on a page of the bottom menu leads to the home page, and from there out of the app. */
    fun onBottomMenuBackPressed() {
        if (supportFragmentManager.findFragmentById(R.id.container) is HomeFragment) showExitDialog() else showHomePage()
    }

    fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(R.id.container, fragment).addToBackStack(null).commit()
    }

    /** The page on top is popped off the back stack (as back does); any other page is removed. */
    fun removeFragment(fragment: BaseFragment<*, *, *>) {
        if (supportFragmentManager.findFragmentById(R.id.container) === fragment) supportFragmentManager.popBackStack()
        else supportFragmentManager.beginTransaction().remove(fragment).commit()
    }

    /** Shows the fragment under the title bar with the given left button. */
    fun addFragmentWithTitleBar(leftButton: AMSTitleBar.LeftButton, fragment: Fragment) {
        titleBar.setLeftButton(leftButton)
        titleBar.visibility = View.VISIBLE
        addFragment(fragment)
    }

    /** Leaves the fragment (the sign-in page) for the home page. */
    fun openHomePage(fragment: Fragment) = showHomePage()

    /** Shows the fragment in place of the current page; back returns to it. */
    fun loadFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).addToBackStack(null).commit()
    }
}
