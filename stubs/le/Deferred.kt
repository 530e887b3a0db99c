// Stand-ins for firebase-components' Provider (b_2) and Deferred (a_2, with its handler a_3, called
// once the provider is there) under their shrunk names.
package le

interface b_2

interface a_2 {
    fun interface a_3 {
        fun a(provider: b_2)
    }
}
