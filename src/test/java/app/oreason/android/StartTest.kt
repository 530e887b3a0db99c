/*
 * Drives MainActivity from launch through the splash flow until a chosen fragment fills
 * R.id.container. Before each test, online makes the device look connected and starts Backend.
 * start registers a resume logger, sets up the activity, and then alternates looper idling with
 * short real sleeps until the wanted fragment shows or 20 seconds pass. Several tests launch twice
 * and edit the saved preferences (app_key, settingsData) in between, to check that the second
 * launch replaces stale values.
 */
package app.oreason.android

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.test.core.app.ApplicationProvider
import app.oreason.android.network.response.settingsResponse.SettingsResponse
import com.google.gson.Gson
import fragments.HomeFragment
import fragments.OnboardingFragment
import h6.ApiClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowNetworkCapabilities
import testsupport.Backend
import java.io.File
import java.time.Duration

/** The splash flow from MainActivity, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartTest {
    /**
     * The same preferences file the app uses, so tests can read its results and seed values
     * directly.
     */
    private val prefs = ApplicationProvider.getApplicationContext<Context>()
        .getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)

    /** The device is online over Wi-Fi, and the back end is up. */
    @Before
    fun online() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Gives the active network Wi-Fi transport and internet capability, so code that inspects
        // network capabilities sees a working connection.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, capabilities)
        Backend.start()
    }

    /** Starts the app and waits until a fragment of the given type shows; prints each screen reached. */
    private fun start(until: Class<out Fragment>): MainActivity {
        val controller = Robolectric.buildActivity(MainActivity::class.java)
        val activity = controller.get()
        // Registered before setup so that the first fragment's resume is also printed. The true
        // argument includes child fragments.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentResumed(fm: FragmentManager, f: Fragment) {
                println("screen: ${f.javaClass.simpleName} ${texts(f.view)}")
            }
        }, true)
        controller.setup()
        // The deadline uses wall-clock time because work on other threads does not follow the
        // looper's virtual clock. Each pass advances that clock by 100 ms and sleeps 10 ms so
        // background threads can finish.
        val deadline = System.currentTimeMillis() + 20_000
        while (activity.supportFragmentManager.findFragmentById(R.id.container)?.javaClass != until) {
            check(System.currentTimeMillis() < deadline) {
                "stuck on ${activity.supportFragmentManager.findFragmentById(R.id.container)}"
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Runs what the final fragment posted while starting, before callers inspect it.
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun texts(view: View?): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gson returns null when settingsData was never stored.
     */
    private fun settings() = Gson().fromJson(prefs.getString("settingsData", null), SettingsResponse::class.java)

    @Test
    fun firstRunSavesKeyAndSettingsAndOpensHome() {
        val activity = start(HomeFragment::class.java)
        // "0" is only the default, so a different value means a key was saved.
        assertNotEquals("0", prefs.getString("app_key", "0"))
        assertEquals("en", prefs.getString("defaultLang", null))
        val decor = activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // The output path can be set with the screenshot system property. outputStream throws if
        // the parent directory does not exist.
        File(System.getProperty("screenshot", "target/start.png")).outputStream().use {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
        }
    }

    @Test
    fun staleInitFetchesSettingsAgain() {
        start(HomeFragment::class.java)
        val fresh = settings()
        // commit writes synchronously, so the next launch sees init_updated_at set to "old". That
        // launch is expected to replace it with the back end's value.
        prefs.edit().putString("settingsData", Gson().toJson(fresh.copy(init_updated_at = "old"))).commit()
        start(HomeFragment::class.java)
        assertEquals(fresh.init_updated_at, settings().init_updated_at)
    }

    @Test
    fun invalidMasterTokenGetsANewOne() {
        start(HomeFragment::class.java)
        // The second launch must replace the rejected key with a new one.
        prefs.edit().putString("app_key", "expired").commit()
        start(HomeFragment::class.java)
        assertNotEquals("expired", prefs.getString("app_key", "0"))
    }

    /** Started offline, then online: leaving the splash while the default language loads drops its late callback. */
    @Test
    fun leavingWhileTheLanguageLoadsDoesNotCrash() {
        val manager = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        // Empty capabilities: no transport and no internet, so the app starts offline.
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, ShadowNetworkCapabilities.newInstance())
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // Re-applies the online capabilities and calls Backend.start again.
        online()
        val looper = shadowOf(Looper.getMainLooper())
        // Advances virtual time so that work delayed while offline gets to run.
        looper.idleFor(Duration.ofSeconds(3))
        val deadline = System.currentTimeMillis() + 20_000
        while (!prefs.contains("defaultLang")) {
            check(System.currentTimeMillis() < deadline) { "no default language" }
            // Runs one main-looper task at a time so the loop stops as soon as defaultLang is
            // stored, with later callbacks still queued. It sleeps only when nothing is queued.
            if (looper.isIdle) Thread.sleep(10) else looper.runOneTask()
        }
        controller.destroy()
        // Delivers the remaining callbacks to the destroyed activity. The test passes if none of
        // them throws.
        looper.idle()
    }

    @Test
    fun failedSettingsWithNothingSavedOpensOnboarding() {
        prefs.edit().putString("app_key", "some-key").commit()
        // Port 1 on localhost makes the settings request fail. With no settingsData saved, the
        // flow must end on OnboardingFragment.
        ApiClient.baseUrl = "http://localhost:1/"
        start(OnboardingFragment::class.java)
    }
}
