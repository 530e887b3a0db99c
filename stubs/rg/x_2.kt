// Stand-in for the obfuscated Kotlin Ref.IntRef: one mutable Int shared with a lambda or a listener.
package rg

class x_2 {
    @JvmField var m = 0
}
