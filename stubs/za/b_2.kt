// Stand-in for the datatransport DefaultScheduler under its shrunk name: an event is persisted in the
// event store (d, a queue of records) and an upload of its context is scheduled (a, which keeps each
// request: no job service runs here), both inside the guard's critical section.
package za

import app.listeners.ResultCallback
import ua.n_2
import ua.s_2

class b_2 {
    @JvmField val d = EventStore()
    @JvmField val a = WorkScheduler()
    private val guard = cb.b_2()

    fun schedule(context: s_2, event: n_2) {
        guard.a(ResultCallback(this, context, event))
    }

    class EventStore {
        @JvmField val records = ArrayDeque<Pair<s_2, n_2>>()

        fun p0(context: s_2, event: n_2) {
            records.addLast(context to event)
        }
    }

    class WorkScheduler {
        @JvmField val requests = mutableListOf<Pair<s_2, Int>>()

        fun b(context: s_2, attempt: Int) {
            requests.add(context to attempt)
        }
    }
}
