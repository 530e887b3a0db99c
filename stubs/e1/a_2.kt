// Stand-in for the obfuscated Compose Alignment.Companion: the real androidx.compose.ui alignments.
package e1

import androidx.compose.ui.Alignment

class a_2 {
    object a_3 {
        @JvmField val a: Alignment = Alignment.TopStart
        @JvmField val b: Alignment = Alignment.TopCenter
        @JvmField val e: Alignment = Alignment.Center
        @JvmField val k: Alignment.Horizontal = Alignment.Start
        @JvmField val l: Alignment.Horizontal = Alignment.CenterHorizontally
    }
}
