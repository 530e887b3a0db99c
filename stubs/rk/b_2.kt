// Stand-in for SLF4J's substitute logging event under its shrunk name: the logger (a) and arguments
// (b) of one logging call.
package rk

class b_2 {
    @JvmField var a: sk.d_2? = null
    @JvmField var b: Array<Any?>? = null
}
