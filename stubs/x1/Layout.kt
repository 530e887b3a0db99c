// Stand-ins for the obfuscated Compose layout pieces: s_2 modifierMaterializerOf (the modifier applies
// itself to the node just made) and f_2.a_2 ContentScale (as the ImageView scale types).
package x1

import android.widget.ImageView

object s_2 {
    @JvmStatic fun a(m: androidx.compose.ui.e_2) = m
}

class f_2 {
    object a_2 {
        /** ContentScale.Crop */
        @JvmField val a = ImageView.ScaleType.CENTER_CROP
        /** ContentScale.Fit */
        @JvmField val b = ImageView.ScaleType.FIT_CENTER
    }
}
