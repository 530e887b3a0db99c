package config

/** The base library's copy of the window measures, written when the window insets arrive. */
object BaseConfig {
    @JvmField
    var titleBarHeight = 0

    @JvmField
    var bottomInset = 0
}
