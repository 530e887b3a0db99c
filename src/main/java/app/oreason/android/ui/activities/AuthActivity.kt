package app.oreason.android.ui.activities

import android.os.Bundle
import app.oreason.android.R
import app.oreason.android.base.BaseActivity
import fragments.AuthFragment

/** The sign-in screen on its own, opened with the extra "FromStartUp". */
class AuthActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, AuthFragment()).commit()
        }
    }
}
