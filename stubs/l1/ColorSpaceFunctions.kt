// Stand-ins for Compose graphics' colour-space pieces under their shrunk names: i_2 a function of one
// double, u_2 the seven coefficients of a transfer function.
package l1

fun interface i_2 {
    fun h(x: Double): Double
}

class u_2(
    @JvmField val a: Double,
    @JvmField val b: Double,
    @JvmField val c: Double,
    @JvmField val d: Double,
    @JvmField val e: Double,
    @JvmField val f: Double,
    @JvmField val g: Double,
)
