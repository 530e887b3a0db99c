package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import d6.AppLogger

/**
 * Shown when the app cannot start without settings ("fromSplash" set by the splash flow): it leads
 * the user into getting started.
 */
class OnboardingFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.log("Onboarding from splash: ${arguments?.getBoolean("fromSplash")}")
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, GettingStartedFragment()).commit()
        }
    }
}
