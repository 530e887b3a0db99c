package h6

/** Error codes for the log; savedKey keeps the app key read at start for the delayed retry. */
enum class ErrorCode {
    DEFAULT;

    companion object {
        var savedKey: String = ""
    }
}
