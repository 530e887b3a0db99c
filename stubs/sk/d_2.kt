// Stand-in for SLF4J's substitute logger under its shrunk name: a named logger (m) that, with no real
// logger bound, hands its calls to the event-recording logger, which puts them on its queue.
package sk

import app.logging.RemoteLogSink
import java.util.Queue

class d_2(@JvmField val m: String, private val queue: Queue<rk.b_2>) {
    fun delegate(): qk.a_2 = RemoteLogSink(this, queue)
}
