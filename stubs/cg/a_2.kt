// Stand-in for javax.inject's Provider under its shrunk name.
package cg

fun interface a_2 {
    fun get(): Any?
}
