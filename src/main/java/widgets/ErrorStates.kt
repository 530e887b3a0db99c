package widgets

import app.oreason.android.R

/** An error a base-library view shows in place of its content. */
class ErrorState(val message: Int)

object ErrorStates {
    @JvmStatic
    fun noNetwork() = ErrorState(R.string.no_internet_connection)
}
