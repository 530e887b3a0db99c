/*
 * Drives MainActivity and AuthActivity under Robolectric against the back end that Backend.start
 * points ApiClient at. Before each test it stores an app key fetched with the client credentials.
 * Each test then clicks through the screens and uses waitFor to run the main looper until a
 * network reply or a delayed step has landed. assertHomeOpened is the shared ending of a
 * successful sign-in: HomeActivity started as a new task, the auth screen finishing and the
 * settings saved.
 */
package fragments

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import app.oreason.android.MainActivity
import app.oreason.android.R
import app.oreason.android.base.FacebookLoginHandler
import app.oreason.android.network.models.facebook.FacebookLogin
import app.oreason.android.ui.activities.AuthActivity
import app.oreason.android.ui.activities.HomeActivity
import com.appmysite.baselibrary.login.AMSLoginView
import common.ConfigManager
import h6.ApiClient
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.Backend
import java.time.Duration
import java.util.UUID

/** Getting started, sign-in and Facebook sign-in, against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
    /**
     * JUnit makes a new instance per test, so each test gets an address that no earlier test has
     * registered.
     */
    private val email = "${UUID.randomUUID()}@example.org"

    @Before
    fun appKey() {
        Backend.start()
        // Drops any ConfigManager instance an earlier test left, so it is not reused here.
        ConfigManager.instance = null
        val credentials = mapOf("client_id" to ApiClient.clientId, "client_secret" to ApiClient.clientSecret)
        // commit() writes synchronously, so the key is stored before any activity built in the
        // test reads "app_key".
        prefs.edit().putString("app_key", runBlocking { ApiClient.getService().getToken(credentials) }.token).commit()
    }

    /**
     * Unlike testsupport's waitFor, each pass advances the main looper's clock by 50 ms, so a step
     * posted with a delay of d ms runs after about d / 50 passes; the 10 s deadline is wall-clock
     * time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < deadline) { "timed out" }
            // Moves the clock too, for the delayed steps (the splash flow's offline retry).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            // Gives work on other threads, such as the HTTP calls, time to deliver between passes.
            Thread.sleep(10)
        }
    }

    /**
     * Registers the test's email with the password "right"; the result carries the new user's id
     * and token.
     */
    private fun register() = runBlocking {
        ApiClient.getService().register(mapOf("country" to "DE", "email" to email, "password" to "right"))
    }

    private fun assertHomeOpened(activity: AuthActivity) {
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val home = shadowOf(activity).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertTrue(activity.isFinishing)
        // "0" is only the fallback when nothing is stored; the saved settings must include the
        // "settings-1" entry.
        assertTrue(prefs.getString("settingsData", "0")!!.contains("settings-1"))
    }

    /**
     * Each call builds a new MainActivity and waits for the getting-started view. Pointing
     * ApiClient at port 1 leaves the splash flow without a back end, and the next test's
     * Backend.start() points it back.
     */
    private fun gettingStarted(): Pair<MainActivity, View> {
        // With no settings and no back end, the splash flow leads to getting started.
        ApiClient.baseUrl = "http://localhost:1/"
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { activity.findViewById<View>(R.id.txtSkip) != null }
        return activity to activity.window.decorView
    }

    @Test
    fun continueOpensWebsiteSetupAndSkipShowsSignIn() {
        val (first, firstView) = gettingStarted()
        firstView.requireViewById<View>(R.id.btn_continue).performClick()
        // Continue starts GenerateWebsiteActivity and finishes the getting-started screen, so the
        // skip case needs a second activity.
        assertEquals(GenerateWebsiteActivity::class.java.name, shadowOf(first).nextStartedActivity.component!!.className)
        assertTrue(first.isFinishing)

        val (second, secondView) = gettingStarted()
        secondView.requireViewById<View>(R.id.txtSkip).performClick()
        // Idling runs the pending fragment transaction before the container is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(second.supportFragmentManager.findFragmentById(R.id.container) is LoginFragment)
    }

    @Test
    fun signUpSavesSettingsAndOpensHome() {
        // Settings with user_registration_allowed_bool set to 1 let an unknown email move on to
        // the sign-up step.
        ConfigManager.saveSettings(context, """{"general1":{"login_settings":{"user_registration_allowed_bool":1}}}""")
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val form = activity.requireViewById<AMSLoginView>(R.id.login_view)
        form.emailField.setText(email)
        form.actionButton.performClick()
        // The first click only checks the email; form.signUp turns true once the back end reports
        // the address as unknown.
        waitFor { form.signUp }
        form.passwordField.setText("secret")
        form.actionButton.performClick()
        assertHomeOpened(activity)
    }

    @Test
    fun unknownUserWithRegistrationOffAndWrongPasswordAreToasted() {
        // No settings are saved here, so the unknown email is refused with the
        // registration-disabled toast.
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val form = activity.requireViewById<AMSLoginView>(R.id.login_view)
        form.emailField.setText(email)
        form.actionButton.performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(activity.getString(R.string.user_registration_disabled_message), ShadowToast.getTextOfLatestToast())

        // Once the email is registered, the same click leads to the password step without sign-up.
        register()
        form.actionButton.performClick()
        waitFor { form.passwordStep && !form.signUp }
        form.passwordField.setText("wrong")
        form.actionButton.performClick()
        val progressBar = activity.requireViewById<View>(R.id.progress_bar)
        // The progress bar shows while the request is in flight and is hidden again once the
        // failure toast appears.
        assertEquals(View.VISIBLE, progressBar.visibility)
        // Two toasts in all: the registration-disabled one and the wrong-password one.
        waitFor { ShadowToast.shownToastCount() == 2 }
        assertEquals("Invalid email or password.", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, progressBar.visibility)
    }

    @Test
    fun facebookProfileReachesTheHandlerAndSignsIn() {
        val user = register()
        val activity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        val screen = activity.facebookLoginHandler!!
        var profile: FacebookLogin? = null
        // Wraps the activity's handler, so the test captures the profile and still passes it on to
        // complete the sign-in.
        activity.facebookLoginHandler = FacebookLoginHandler { profile = it; screen.onFacebookLogin(it) }
        val form = activity.requireViewById<AMSLoginView>(R.id.login_view)
        // The new user's token goes into the email field; the profile is expected to carry it
        // back.
        form.emailField.setText(user.token)
        form.facebookButton.performClick()
        waitFor { profile != null }
        assertEquals(listOf(user.userId, email.substringBefore('@'), email, user.token),
            profile!!.run { listOf(id, username, email, token) })
        assertHomeOpened(activity)
    }
}
