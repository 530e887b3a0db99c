// Stand-in for an obfuscated outlined Compose helper (merged into this AndroidX package): closes a Box's
// content group, its node and the two groups around it.
package androidx.activity.result

object d_2 {
    @JvmStatic fun f(composer: s0.j_2) {
        composer.D()
        composer.E()
        composer.D()
        composer.D()
    }
}
