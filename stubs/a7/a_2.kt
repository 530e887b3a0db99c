// Stand-in for an obfuscated Compose helper that stores a node's composite key hash; the stand-in
// renderer keeps no key hashes, so there is nothing to store.
package a7

object a_2 {
    @JvmStatic fun j(hash: Int, composer: s0.j_2, key: Int, setter: Any?) {}
}
