// Stand-in for the obfuscated Compose TextAlign (1 left, 2 right, 3 center, 4 justify, 5 start, 6 end).
package r2

class h(@JvmField val value: Int)
