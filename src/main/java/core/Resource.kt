package core

import app.oreason.android.network.response.ErrorBody

/**
 * The outcome of one request: its data, or a failure with the HTTP code and error body when there
 * was one. isTimeout is true only when the request timed out.
 */
sealed class Resource<out T> {
    data class Success<out T>(val data: T) : Resource<T>()

    data class Failure(val isTimeout: Boolean, val code: Int?, val body: ErrorBody?) : Resource<Nothing>()
}
