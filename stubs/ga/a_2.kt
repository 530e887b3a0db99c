// Stand-in for the events SDK's crash shield under its shrunk name: a class whose code threw is
// marked (a) and then skipped by the callers that ask b.
package ga

import android.util.Log
import java.util.concurrent.ConcurrentHashMap

object a_2 {
    private val crashing = ConcurrentHashMap.newKeySet<Any>()

    @JvmStatic
    fun b(owner: Any): Boolean = owner in crashing

    @JvmStatic
    fun a(owner: Any, error: Throwable) {
        crashing.add(owner)
        Log.w("CrashShield", "$owner disabled after an error", error)
    }
}
