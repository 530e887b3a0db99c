// Stand-in for the datatransport SynchronizationGuard under its shrunk name: a critical section (a_2)
// runs under the guard's lock.
package cb

class b_2 {
    fun a(section: a_2): Any? = synchronized(this) { section.c() }

    fun interface a_2 {
        fun c(): Any?
    }
}
