package core

/** The app's copy of the window measures, written when the window insets arrive. */
object AppConfig {
    @JvmField
    var titleBarHeight = 0

    @JvmField
    var bottomInset = 0
}
