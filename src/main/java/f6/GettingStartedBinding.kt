package f6

import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

/** Binding of R.layout.fragment_getting_started: the two buttons the screen handles. */
class GettingStartedBinding(
    private val rootView: ConstraintLayout,
    val btnContinue: TextView,
    val txtSkip: TextView
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}
