package h6

import app.oreason.android.network.response.ErrorBody
import app.oreason.android.network.response.LogOutResponse
import com.google.gson.Gson
import retrofit2.HttpException
import tk.ApiResult

/** The admin's requests. */
class Repository(val api: ApiService) {

    /** An HTTP error gives its code and the server's message; no answer gives no code. */
    suspend fun logout(headers: HashMap<String, String>): ApiResult<LogOutResponse> = try {
        ApiResult.Success(api.adminLogout(headers))
    } catch (e: HttpException) {
        val body = e.response()?.errorBody()?.charStream()?.let { Gson().fromJson(it, ErrorBody::class.java) }
        ApiResult.Error(e.code(), body?.message)
    } catch (e: java.io.IOException) {
        ApiResult.Error(null, e.message)
    }

    suspend fun getRepositories(token: String, authorization: String, skip: Int, limit: Int) =
        api.getRepositories(token, authorization, skip, limit)
}
