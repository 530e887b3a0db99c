/*
 * Shows a getting-started screen that offers two ways forward. createBinding inflates the layout
 * and checks its required child views in a fixed order, and it fails with the resource name of the
 * first one that is missing. Skip replaces the activity's container with LoginFragment. Continue
 * starts GenerateWebsiteActivity and finishes the current activity.
 */
package fragments

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.commit
import androidx.viewbinding.ViewBindings
import app.oreason.android.R
import base.BaseFragment
import f6.GettingStartedBinding
import h6.ApiClient
import postquery.SplashRepository
import viewmodel.SplashViewModel

@Suppress("DEPRECATION")
class GettingStartedFragment : BaseFragment<SplashViewModel, GettingStartedBinding, SplashRepository>() {
    companion object {
        private const val DEFAULT_INDEX = 0
    }

    override fun getViewModelClass(): Class<SplashViewModel>  = SplashViewModel::class.java

    /**
     * This repository gets only the API service; the two other constructor arguments are null,
     * unlike the one SplashFragment builds.
     */
    override fun createRepository(): SplashRepository {
        return SplashRepository(
            ApiClient.getService(),
            null,
            null
        )
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): GettingStartedBinding {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.fragment_getting_started, container, false)
        // Track the id of the view being looked up, for the error message
        var id = R.id.btn_continue
        val btnContinue = ViewBindings.findChildViewById<TextView>(rootView, R.id.btn_continue)
        if (btnContinue != null) {
            id = R.id.center_guide
            if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.center_guide) != null) {
                id = R.id.img_app_icons
                if (ViewBindings.findChildViewById<ImageView>(rootView, R.id.img_app_icons) != null) {
                    id = R.id.progress_bar
                    if (ViewBindings.findChildViewById<ProgressBar>(rootView, R.id.progress_bar) != null) {
                        id = R.id.top_guide
                        if (ViewBindings.findChildViewById<Guideline>(rootView, R.id.top_guide) != null) {
                            id = R.id.txtSkip
                            val txtSkip = ViewBindings.findChildViewById<TextView>(rootView, R.id.txtSkip)
                            if (txtSkip != null) {
                                id = R.id.txt_websites_to_apps
                                if (ViewBindings.findChildViewById<TextView>(rootView, R.id.txt_websites_to_apps) != null) {
                                    id = R.id.website_to_app_desc
                                    if (ViewBindings.findChildViewById<TextView>(rootView, R.id.website_to_app_desc) != null) {
                                        // Only the continue and skip views are kept in the
                                        // binding; the other lookups only check that the views
                                        // exist. The cast requires the layout root to be a
                                        // ConstraintLayout.
                                        return GettingStartedBinding(rootView as ConstraintLayout, btnContinue, txtSkip)
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when one of the nested lookups returned null.
        val resourceName = rootView.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.txtSkip.setOnClickListener { openLogin() }

    }

    @SuppressLint("HardwareIds")
    override fun onResume() {
        super.onResume()
        // Setting the listener on every resume replaces the previous one, so it never stacks.
        binding.btnContinue.setOnClickListener { openGenerateWebsite() }
    }

    private fun openGenerateWebsite() {
        val intent = Intent(requireContext(), GenerateWebsiteActivity::class.java)
        startActivity(intent)
        // Finishing the activity keeps Back from returning to this screen.
        requireActivity().finish()
    }

    private fun openLogin() {
        val fragmentManager = requireActivity().supportFragmentManager
        // Passing true allows state loss, so the replace still runs after the state is saved,
        // though it may not survive a restore.
        fragmentManager.commit(true) {
            replace(R.id.container, LoginFragment())
        }
    }

}
