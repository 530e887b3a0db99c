package d6

object LocaleState {
    /** True when the app's locale is written right to left. */
    var isRtl: Boolean = false
}
