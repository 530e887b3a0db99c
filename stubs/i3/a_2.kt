// Stand-in for the shrunk androidx.core ActivityCompat helper: finishes an activity after its
// transition, handing on to the real ActivityCompat.
package i3

import android.app.Activity
import androidx.core.app.ActivityCompat

class a_2 {
    object b_2 {
        @JvmStatic
        fun a(activity: Activity) = ActivityCompat.finishAfterTransition(activity)
    }
}
