package fragments

/**
 * Continues startup whether or not applying the locale succeeded, unless the fragment was
 * detached while the language loaded.
 */
class LanguageSetCallback(private val fragment: SplashFragment) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (fragment.isAdded) {
            fragment.checkForUpdateThenProceed()
        }
    }
}
