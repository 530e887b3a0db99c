/*
 * Builds the home page's whole view in code, with no layout file: one TextView that shows the app
 * name, centred in the space it is given.
 */
package fragments

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.oreason.android.R

/** The app's home page, opened once the splash flow is through. */
class HomeFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = getString(R.string.app_name)
            // A float passed to textSize is read as scaled pixels (sp), so the text follows the
            // user's font-size setting.
            textSize = 24f
            gravity = Gravity.CENTER
        }
}
