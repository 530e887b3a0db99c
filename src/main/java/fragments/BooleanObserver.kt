package fragments

import androidx.lifecycle.Observer

/**
 * Casts every emission to Boolean. Neither value triggers any action.
 */
class BooleanObserver(private val fragment: AuthFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val isVisible = value as Boolean
        if (isVisible) {
            // No action is taken for this state
        }
    }
}
