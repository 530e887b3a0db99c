/*
 * Five separate Robolectric checks. The first covers a focus observer that keeps the text of edit
 * fields losing focus. The second covers a one-shot BackgroundTask provider. The third covers a
 * flush path that uploads at HIGHEST priority. The last two cover the permissions activity result
 * and the Sentry options cache file for the environment.
 */
package app.webview

import android.content.pm.PackageManager
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import com.onesignal.core.activities.PermissionsActivity
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class BackgroundTaskTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun focusLeavingAnEditFieldKeepsItsText() {
        val observer = o9.d_2()
        // The first argument of onGlobalFocusChanged is the view losing focus. Only the EditText's
        // text is kept, and the TextView is ignored.
        observer.onGlobalFocusChanged(EditText(context).apply { setText("ann@example.com") }, null)
        observer.onGlobalFocusChanged(TextView(context).apply { text = "label" }, null)
        // The idle lets any posted work run before texts is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("ann@example.com"), observer.texts)
    }

    @Test
    fun providesOnlyOnce() {
        val handed = mutableListOf<le.b_2>()
        val provider = nd.v_2 { handed.add(it) }
        val value = object : le.b_2 {}
        // The first run hands the value to the provider's callback and leaves it in b.
        BackgroundTask(2, provider, value).run()
        assertEquals(listOf(value), handed)
        assertSame(value, provider.b)
        // A second run against a provider that already holds a value throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { BackgroundTask(2, provider, value).run() }
    }

    @Test
    fun flushUploadsAtHighestPriorityAndCountsTheLatchDown() {
        // The transport context is built with DEFAULT priority, yet the upload recorded last must
        // carry HIGHEST and attempt number 1.
        assertTrue(zd.b_2(ua.u_2(ua.j_2("cct", ra.d_2.DEFAULT))).flush())
        val (transportContext, attempt) = ua.w_2.a().d.uploads.last()
        assertEquals(ra.d_2.HIGHEST, transportContext.priority)
        assertEquals(1, attempt)
    }

    @Test
    fun permissionResultReachesTheActivity() {
        val activity = Robolectric.buildActivity(PermissionsActivity::class.java).setup().get()
        // Request code 1 with one granted permission. After idling, the activity must report
        // granted and finish.
        activity.onRequestPermissionsResult(1, arrayOf("p"), intArrayOf(PackageManager.PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, activity.granted)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun environmentCacheFileIsWrittenThenDeleted() {
        val observer = io.sentry.cache.f_2(context.cacheDir)
        val file = File(context.cacheDir, ".options-cache/environment.json")
        observer.setEnvironment("staging")
        // The environment is written as a JSON string, quotes included, under .options-cache in
        // the given directory.
        assertEquals("\"staging\"", file.readText())
        // A null environment deletes the file instead of writing null.
        observer.setEnvironment(null)
        assertFalse(file.exists())
    }
}
