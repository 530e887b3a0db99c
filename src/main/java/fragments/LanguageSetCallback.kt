package fragments

/**
 * Continues startup whether or not applying the locale succeeded.
 */
class LanguageSetCallback(private val fragment: SplashFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.checkForUpdateThenProceed()
    }
}
