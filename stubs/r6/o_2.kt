// Stand-in for the obfuscated coil rememberAsyncImagePainter: a painter that loads the model into the
// image view with coil, showing the placeholder while it loads and the error drawable when it fails.
package r6

import android.widget.ImageView
import coil.load

object o_2 {
    @JvmStatic fun b(
        model: Any?, placeholder: Int, error: Int, onState: Any?, transform: Any?, composer: s0.j_2, changed: Int, defaults: Int
    ): (ImageView) -> Unit = { view ->
        view.load(model) {
            placeholder(view.context.getDrawable(placeholder))
            error(view.context.getDrawable(error))
        }
    }
}
