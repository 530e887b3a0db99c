// Stand-ins for Sentry's scope and span types under their shrunk names (the SDK is not on the class
// path): k0_2 a span that ends once, l0_2 a transaction (a span), r1_2 the scope holding the current
// transaction, s1_2 the callback a scope is configured through.
package io.sentry

open class k0_2(@JvmField val operation: String) {
    var isFinished = false
        private set

    fun finish() {
        isFinished = true
    }
}

class l0_2(name: String) : k0_2(name)

fun interface s1_2 {
    fun f(scope: r1_2)
}

class r1_2 {
    var transaction: l0_2? = null
        private set

    /** Sets the scope's transaction. */
    fun c(transaction: l0_2) {
        this.transaction = transaction
    }

    /** Hands this scope to the callback, as the hub's configureScope does. */
    fun configure(callback: s1_2) = callback.f(this)
}
