/*
 * Checks the two halves of RemoteLogSink with Robolectric. get() must build a bb.y_2 whose
 * database name and version come from the supplied lambdas. Each logger call must add exactly one
 * record to the queue, pointing back at the sink and holding that call's arguments.
 */
package app.logging

import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.ArrayDeque

@RunWith(RobolectricTestRunner::class)
class RemoteLogSinkTest {
    @Test
    fun providerBuildsTheSchemaManagerAndLoggerQueuesOneRecordPerCall() {
        val context = RuntimeEnvironment.getApplication()
        val manager = RemoteLogSink(cg.a_2 { context }, cg.a_2 { "events.db" }, cg.a_2 { 4 }).get() as bb.y_2
        assertEquals("events.db", manager.databaseName)
        // readableDatabase opens the database file, so the version is read from an actual SQLite
        // database under Robolectric.
        assertEquals(4, manager.readableDatabase.version)

        val queue = ArrayDeque<rk.b_2>()
        val sink = sk.d_2("net", queue)
        val logger = sink.delegate()
        val error = RuntimeException()
        logger.d("x", "m")
        logger.f("s", 7, error)
        logger.g("m")
        assertEquals("net", logger.name)
        assertTrue(queue.all { it.a === sink })
        // d's single argument, f's two arguments and g's lack of arguments show up as ["x"], [7,
        // error] and null (not an empty list).
        assertEquals(listOf(listOf("x"), listOf(7, error), null), queue.map { it.b?.toList() })
    }
}
