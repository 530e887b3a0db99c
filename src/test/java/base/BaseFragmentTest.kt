/*
 * Exercises BaseFragment behaviour inside HomeActivity: back navigation, removing a page below the
 * top, network-restored callbacks, and default-language lookup. JUnit creates a new test instance
 * per method, so each test gets a fresh HomeActivity. show sets the fromBottom argument before the
 * page is added or loaded, and every navigation step idles the looper so fragment transactions
 * commit before page() is read.
 */
package base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.oreason.android.R
import app.oreason.android.ui.activities.HomeActivity
import chat.ChatFragment
import common.ConfigManager
import dialog.ConfirmDialog
import f6.GettingStartedBinding
import fragments.GettingStartedFragment
import fragments.HomeFragment
import h6.ApiClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetwork
import postquery.SplashRepository
import viewmodel.SplashViewModel

/** BaseFragment pages inside HomeActivity. */
@RunWith(RobolectricTestRunner::class)
class BaseFragmentTest {
    /** A page that counts network restorations (no app page overrides onNetworkRestored yet). */
    class Page : BaseFragment<SplashViewModel, GettingStartedBinding, SplashRepository>() {
        /**
         * Counts onNetworkRestored calls.
         */
        var restored = 0
        override fun onNetworkRestored() { restored++ }
        override fun getViewModelClass() = SplashViewModel::class.java
        override fun createRepository() = SplashRepository(ApiClient.getService(), null, null)
        /**
         * The binding is assembled from plain views, with no layout inflation.
         */
        override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
            GettingStartedBinding(ConstraintLayout(inflater.context), TextView(inflater.context), TextView(inflater.context))
    }

    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    /** The settings cache is static: forget this test's settings. */
    @After
    fun forgetSettings() {
        ConfigManager.instance = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun page() = activity.supportFragmentManager.findFragmentById(R.id.container)

    /**
     * Idles after dispatching so the resulting fragment transaction has committed.
     */
    private fun back() = activity.onBackPressedDispatcher.onBackPressed().also { idle() }

    /**
     * The fromBottom argument must be set before how attaches the fragment. Returning the fragment
     * lets a test add another page from it.
     */
    private fun <F : Fragment> show(fragment: F, fromBottom: Boolean, how: (Fragment) -> Unit): F {
        fragment.arguments = Bundle().apply { putBoolean("fromBottom", fromBottom) }
        how(fragment)
        idle()
        return fragment
    }

    @Test
    fun backPopsOrGoesHomeFromTheBottomMenuThenAsksToExit() {
        activity.loadFragment(ChatFragment())
        show(GettingStartedFragment(), false, activity::addFragment)
        // A page added without fromBottom is popped by back, which reveals the page beneath it.
        back()
        assertTrue(page() is ChatFragment)
        show(GettingStartedFragment(), true, activity::loadFragment)
        // A page loaded with fromBottom = true goes to HomeFragment on back, not to the earlier
        // page.
        back()
        assertTrue(page() is HomeFragment)
        // Back on HomeFragment asks to exit with a ConfirmDialog instead of leaving.
        back()
        assertTrue(ShadowDialog.getLatestDialog() is ConfirmDialog)
    }

    @Test
    fun backOutsideHomeActivityClosesIt() {
        val other = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        other.supportFragmentManager.beginTransaction().add(android.R.id.content, Page()).commitNow()
        // Outside HomeActivity, back simply finishes the host activity.
        other.onBackPressedDispatcher.onBackPressed()
        assertTrue(other.isFinishing)
    }

    @Test
    fun removeFragmentRemovesTheGivenPageEvenBelowTheTop() {
        val d = show(Page(), false, activity::addFragment)
        val e = show(Page(), false, d::addFragment)
        // e is on top and d is below it, yet d is the one removed.
        e.removeFragment(d)
        idle()
        assertFalse(d.isAdded)
        assertTrue(e.isAdded)
    }

    @Test
    fun networkRestoredReachesOnlyEnabledPages() {
        val page = show(Page(), false, activity::addFragment)
        val callbacks = shadowOf(activity.getSystemService(ConnectivityManager::class.java)).networkCallbacks
        // Fires onAvailable on every network callback the shadow recorded, then idles.
        val restore = { callbacks.forEach { it.onAvailable(ShadowNetwork.newInstance(1)) }; idle() }
        restore()
        // Monitoring is off by default, so a restore is not reported.
        assertEquals(0, page.restored)
        page.networkMonitorEnabled = true
        restore()
        callbacks.forEach { it.onLost(ShadowNetwork.newInstance(1)) }
        idle()
        // Trace: the restore with monitoring on adds 1, and onLost adds nothing, so the count ends
        // at 1.
        assertEquals(1, page.restored)
    }

    @Test
    fun defaultLanguageIsFoundAndStored() {
        // Settings hold only default_language "pt_BR". getDefaultLanguage must turn it into the
        // English name and store the native title under defLanguageTitle.
        ConfigManager.saveSettings(activity, """{"general1":{"default_language":"pt_BR"}}""")
        val page = show(GettingStartedFragment(), false, activity::addFragment)
        assertEquals("Portuguese (Brazil)", page.getDefaultLanguage())
        val prefs = activity.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
        assertEquals("Português (Brasil)", prefs.getString("defLanguageTitle", null))
    }
}
