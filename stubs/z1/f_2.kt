// Stand-in for the obfuscated Compose ComposeUiNode.Companion: the node constructor and the setters for
// measure policy, composition locals and key hash. The stand-in composer makes each node from the
// measure policy given before it, so these are only markers.
package z1

class f_2 {
    object a_2 {
        @JvmField val b_4 = Any()
        @JvmField val f_4 = Any()
        @JvmField val e_4 = Any()
        @JvmField val i = Any()
    }
}
