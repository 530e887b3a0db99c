/*
 * Two Robolectric checks. A schedule call must leave exactly one request–event pair in d's records
 * and one entry of that request with count 1 in a's requests. ResultCallback.then must return the
 * token it is given and store it as JSON under a key built from the sender id "123". It must
 * broadcast NEW_TOKEN once, and only for the default app when the token differs from the one
 * passed in.
 */
package app.listeners

import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.a_2
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResultCallbackTest {
    @Test
    fun scheduleStoresTheEventThenRequestsItsUpload() {
        val scheduler = za.b_2()
        val request = ua.s_2()
        val event = ua.n_2()
        scheduler.schedule(request, event)
        assertEquals(listOf(request to event), scheduler.d.records.toList())
        assertEquals(listOf(request to 1), scheduler.a.requests)
    }

    @Test
    fun newTokenIsStoredAndBroadcastOnlyForTheDefaultAppWhenChanged() {
        val app = RuntimeEnvironment.getApplication()
        // Resetting the static FirebaseMessaging.m makes this test's then() calls set up a fresh
        // one, rather than reuse state left by another test.
        FirebaseMessaging.m = null
        val messaging = FirebaseMessaging(app, id.e_2("[DEFAULT]"))
        // then() yields a task whose result is the same token.
        assertEquals("tok-1", ResultCallback(messaging, "123", null).then("tok-1").result)
        // For the default app the key has no prefix: "|T|" followed by the sender id and "*".
        val stored = JSONObject(FirebaseMessaging.m!!.a.getString("|T|123|*", null)!!)
        assertEquals("tok-1", stored.getString("token"))
        val sent = shadowOf(app).broadcastIntents.single()
        assertEquals("com.google.firebase.messaging.NEW_TOKEN", sent.action)
        assertEquals("tok-1", sent.getStringExtra("token"))

        // Passing the same token as the existing one is the unchanged case, so no second broadcast
        // may follow.
        ResultCallback(messaging, "123", a_2.a_3("tok-1")).then("tok-1")
        val other = id.e_2("side")
        // A new token for a non-default app still gets stored, under a key prefixed by other.d(),
        // but it must not be broadcast.
        ResultCallback(FirebaseMessaging(app, other), "123", null).then("tok-2")
        assertEquals(1, shadowOf(app).broadcastIntents.size)
        assertTrue(FirebaseMessaging.m!!.a.contains(other.d() + "|T|123|*"))
    }
}
