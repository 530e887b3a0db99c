/*
 * Holds the views of the sign-in layout. inflate builds the layout without attaching it to parent,
 * then looks up the form and the progress bar by id.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.viewbinding.ViewBinding
import app.oreason.android.R
import com.appmysite.baselibrary.login.AMSLoginView

/** Binding of R.layout.fragment_login: the sign-in form with a progress bar over it. */
class LoginBinding(
    private val rootView: FrameLayout,
    val loginView: AMSLoginView,
    val progressBar: ProgressBar
) : ViewBinding {
    override fun getRoot(): FrameLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): LoginBinding {
            val root = inflater.inflate(R.layout.fragment_login, parent, false) as FrameLayout
            // The !! turns a missing id into a NullPointerException here, at inflate time, rather
            // than at first use.
            return LoginBinding(
                root,
                root.findViewById<AMSLoginView>(R.id.login_view)!!,
                root.findViewById<ProgressBar>(R.id.progress_bar)!!
            )
        }
    }
}
