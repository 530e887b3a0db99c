package h6

import app.oreason.android.network.response.LogOutResponse
import base.BaseRepository
import core.Resource
import tk.ApiResult

/** The admin's requests. */
class Repository(val api: ApiService) : BaseRepository() {

    /** An HTTP error gives its code and the server's message; no answer gives neither. */
    suspend fun logout(headers: HashMap<String, String>): ApiResult<LogOutResponse> =
        when (val result = safeApiCall { api.adminLogout(headers) }) {
            is Resource.Success -> ApiResult.Success(result.data)
            is Resource.Failure -> ApiResult.Error(result.code, result.body?.message)
        }

    suspend fun getRepositories(token: String, authorization: String, skip: Int, limit: Int) =
        api.getRepositories(token, authorization, skip, limit)
}
