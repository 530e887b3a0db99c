/*
 * Runs a network call on Dispatchers.IO and turns its result or failure into a Resource, so
 * callers branch on Success or Failure instead of catching exceptions. An HttpException keeps its
 * status code and the error body parsed with Gson as ErrorBody, dropping both if parsing throws. A
 * SocketTimeoutException is the only case that sets the first Failure flag to true. Any other
 * throwable gives Failure(false, null, null).
 */
package base

import app.oreason.android.network.response.ErrorBody
import com.google.gson.Gson
import core.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger
import retrofit2.HttpException
import java.net.SocketTimeoutException

abstract class BaseRepository {
    suspend fun <T> safeApiCall(apiCall: suspend () -> T): Resource<T> {
        return withContext(Dispatchers.IO) {
            try {
                Resource.Success(apiCall.invoke())
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                when (throwable) {
                    is HttpException -> {
                        val gson = Gson()
                        try {
                            val errorResponse: ErrorBody? =
                                gson.fromJson(throwable.response()?.errorBody()?.charStream(), ErrorBody::class.java)
                            Resource.Failure(
                                false,
                                throwable.code(),
                                errorResponse)
                        } catch (exception: Exception) {
                            Logger.log("----->",throwable.toString())
                            Resource.Failure(false, null, null)
                        }
                    }
                    is SocketTimeoutException -> {
                        Resource.Failure(true, null, null)
                    }
                    else -> {
                        Logger.log("------->",throwable.toString())
                        Resource.Failure(false, null, null)
                    }
                }
            }
        }
    }
}
