// Stand-ins for the obfuscated Compose lambda wrappers: a_2 ComposableLambdaImpl (a key and the wrapped
// composable lambda, invoked with the arguments its caller gives) and b_2 composableLambda.
package a1

import s0.j_2

@Suppress("UNCHECKED_CAST")
class a_2(@JvmField val key: Int, private val block: Any, @JvmField val tracked: Boolean) {
    operator fun invoke(composer: j_2, changed: Int) = (block as (j_2, Int) -> Unit)(composer, changed)

    operator fun invoke(scope: Any, composer: j_2, changed: Int) = (block as (Any, j_2, Int) -> Unit)(scope, composer, changed)

    operator fun invoke(scope: Any, index: Int, composer: j_2, changed: Int) =
        (block as (Any, Int, j_2, Int) -> Unit)(scope, index, composer, changed)
}

object b_2 {
    @JvmStatic fun b(composer: j_2, key: Int, block: Any) = a_2(key, block, true)
}
