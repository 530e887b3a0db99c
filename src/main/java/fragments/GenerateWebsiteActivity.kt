package fragments

import android.app.Activity

/** Opened by Continue on the getting-started screen. */
class GenerateWebsiteActivity : Activity()
