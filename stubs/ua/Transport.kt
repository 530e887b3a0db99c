// Stand-ins for datatransport runtime types under their shrunk names: j_2 a transport context (back
// end and priority), s_2 the context an event is scheduled for, n_2 an event, u_2 a transport bound
// to a context (a), w_2 the runtime whose uploader (d) uploads a context's pending events (there is no
// back end: each upload is kept as a record).
package ua

class j_2(@JvmField val backend: String, @JvmField val priority: ra.d_2) {
    /** The same context at another priority. */
    fun e(priority: ra.d_2) = j_2(backend, priority)
}

class s_2

class n_2

class u_2<T>(@JvmField val a: j_2) : ra.f_2<T>

class w_2 {
    @JvmField val d = Uploader()

    class Uploader {
        @JvmField val uploads = mutableListOf<Pair<j_2, Int>>()

        fun a(context: j_2, attempt: Int) {
            synchronized(uploads) { uploads.add(context to attempt) }
        }
    }

    companion object {
        private val instance = w_2()

        @JvmStatic
        fun a() = instance
    }
}
