// Stand-in for the obfuscated Compose painterResource: a drawable resource painter, kept as its id.
package d2

object d_2 {
    @JvmStatic fun a(resId: Int, composer: s0.j_2) = resId
}
