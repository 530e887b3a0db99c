package j8

object ThemeState {
    /** True when the app lays out right to left. */
    var isRtl: Boolean = false
}
