// Stands in for androidx.core's Insets under its obfuscated name: a = left, b = top, c = right, d = bottom.
package l3

class b_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int, @JvmField val d: Int)
