// Stand-in name for the obfuscated Compose TextStyle: the real androidx.compose.ui.text one.
package g2

typealias z_2 = androidx.compose.ui.text.TextStyle
