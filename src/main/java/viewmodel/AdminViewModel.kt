/*
 * Holds an admin token and session, exposes a paged list of results built from them, and sends a
 * logout request whose result it publishes as live data. The token and session must be assigned
 * before pagingFlow is first collected.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.oreason.android.network.response.LogOutResponse
import h6.AuthData
import h6.Repository
import kotlinx.coroutines.launch
import app.list.RepositoryPagingSource
import o6.AdminSession
import tk.ApiResult

class AdminViewModel(
    val api: Repository
) : ViewModel() {

    var token: String = ""
    var adminSession: AdminSession? = null

    /**
     * The factory runs whenever a new paging source is needed and reads token and adminSession at
     * that moment, so a null session throws there; cachedIn shares loaded pages for the view
     * model's lifetime.
     */
    val pagingFlow = Pager(PagingConfig(pageSize = 20)) {
        RepositoryPagingSource(api, token, adminSession!!)
    }.flow.cachedIn(viewModelScope)

    private val serviceResult = MutableLiveData<Any>()

    val logoutResult= MutableLiveData<ApiResult<LogOutResponse>>()

    fun logoutService(){
        viewModelScope.launch {
            val headers = HashMap<String,String>()
            // The Authorization value is the token type and access token joined by one space, read
            // from AuthData when the coroutine runs.
            headers["Authorization"] = "${AuthData.tokenType} ${AuthData.accessToken}"
            headers["key"]="YOUR_API_KEY"
            headers["Content-Type"]="application/json"
            headers["X-App-Device-Type"]="android"
            logoutResult.value=api.logout(headers)


        }
    }
}
