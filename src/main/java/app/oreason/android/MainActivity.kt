package app.oreason.android

import android.os.Bundle
import android.view.View
import app.oreason.android.base.BaseActivity
import fragments.SplashFragment

/** The launcher: shows the splash flow in R.id.container, with a loader over it while a language loads. */
class MainActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, SplashFragment()).commit()
        }
    }

    fun showLoader(show: Boolean) {
        findViewById<View>(R.id.loader)?.visibility = if (show) View.VISIBLE else View.GONE
    }
}
