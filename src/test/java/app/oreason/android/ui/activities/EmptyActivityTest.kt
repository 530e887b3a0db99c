/*
 * Checks that EmptyActivity stores a language passed in its intent extras only when the user stays
 * on the screen. Both halves run in one test and share one preferences file, so the second half
 * depends on the first having stored nothing.
 */
package app.oreason.android.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import util.DialogUtil

/** The downloaded language is stored unless the screen was left first. */
@RunWith(RobolectricTestRunner::class)
class EmptyActivityTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val prefs = context.getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE)
    private val intent = Intent(context, EmptyActivity::class.java)
        .putExtra("languageName", "Français").putExtra("languageTitle", "French").putExtra("languageLocale", "fr-CA")

    @Test
    fun languageIsStoredUnlessCancelled() {
        // Only create() runs, and back is pressed before the looper idles, so the language result
        // arrives after the screen was left.
        val cancelled = Robolectric.buildActivity(EmptyActivity::class.java, intent).create().get()
        cancelled.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, prefs.getString("languageName", null))

        val activity = Robolectric.buildActivity(EmptyActivity::class.java, intent).create().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The locale "fr-CA" is stored as "fr" under langLocal, which keeps only the language
        // part. DialogUtil.languageCode takes the same value.
        assertEquals(listOf("Français", "French", "fr"),
            listOf("languageName", "languageTitle", "langLocal").map { prefs.getString(it, null) })
        assertEquals("fr", DialogUtil.languageCode)
        // Storing the language also finishes the activity.
        assertTrue(activity.isFinishing)
    }
}
