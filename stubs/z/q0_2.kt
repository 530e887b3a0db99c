// Stand-in for the obfuscated Compose Image: an ImageView that the painter draws into.
package z

import android.widget.ImageView

object q0_2 {
    @JvmStatic fun a(
        painter: (ImageView) -> Unit, contentDescription: String?, m: androidx.compose.ui.e_2, alignment: Any?,
        contentScale: ImageView.ScaleType, alpha: Float, colorFilter: Any?, composer: s0.j_2, changed: Int, defaults: Int
    ) {
        val view = ImageView(composer.context)
        view.scaleType = contentScale
        view.contentDescription = contentDescription
        composer.add(view, m)
        painter(view)
    }
}
