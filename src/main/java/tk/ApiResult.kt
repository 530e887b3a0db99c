package tk

/** The outcome of an admin request: its data, or the HTTP code (null without an answer) and message. */
sealed class ApiResult<out T> {
    data class Success<out T>(val data: T) : ApiResult<T>()

    data class Error(val code: Int?, val message: String?) : ApiResult<Nothing>()
}
