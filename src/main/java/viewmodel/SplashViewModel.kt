/*
 * Holds splash-screen results as one MutableLiveData per request, plus two paged flows. Each get
 * method launches in viewModelScope, wraps a repository call in safeApiCall and assigns the
 * Resource to its LiveData. Six of them delegate to helper classes that write back into these
 * fields. Setting value directly works because viewModelScope runs on the main thread, which
 * LiveData requires. The flows build paging sources from queryParams, listener and context, so
 * those must be set before collection.
 */
package viewmodel

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.oreason.android.network.response.Categories
import app.oreason.android.network.response.GetAllPagesResponseList
import app.oreason.android.network.response.InitApiResponse
import app.oreason.android.network.response.MasterTokenResponse
import app.oreason.android.network.response.Tags
import app.oreason.android.network.response.settingsResponse.SettingsResponse
import app.oreason.android.ui.adapters.PostPagingSource
import app.oreason.android.ui.adapters.TagspagingSource
import kotlinx.coroutines.launch
import listeners.PagingListener
import postquery.SplashRepository
import core.Resource

class SplashViewModel(
    val repository: SplashRepository
) : ViewModel() {

    /**
     * Each holds only the latest Resource; when calls overlap, the last one to finish wins.
     */
    val tokenLiveData = MutableLiveData<Resource<MasterTokenResponse>>()
    val settingsLiveData = MutableLiveData<Resource<SettingsResponse>>()
    val initApiLiveData = MutableLiveData<Resource<InitApiResponse>>()
    val pageDetailsLiveData = MutableLiveData<Resource<GetAllPagesResponseList>>()
    val allPagesLiveData = MutableLiveData<Resource<List<GetAllPagesResponseList>>>()
    val postDetailsLiveData = MutableLiveData<Resource<GetAllPagesResponseList>>()
    val categoriesLiveData = MutableLiveData<Resource<List<Categories>>>()
    val allTagsLiveData = MutableLiveData<Resource<List<Tags>>>()
    val tagsSearchLiveData = MutableLiveData<Resource<List<Tags>>>()

    /**
     * The factories read this property each time they run, so a new paging source gets whatever
     * map it holds at that moment.
     */
    var queryParams = HashMap<String, String>()

    /**
     * Must be set before either flow is collected, since both factories dereference it with !!.
     */
    @JvmField
    var listener: PagingListener? = null

    @SuppressLint("StaticFieldLeak")
    var context: Context? = null
    val pagesFlow = run {
        val config = PagingConfig(2)
        // Pager invokes this lazily, on first collection and on each refresh, not at construction.
        val factory = { PostPagingSource(repository, queryParams, listener!!) }
        // cachedIn shares loaded pages across collectors until the view model is cleared.
        Pager(config, null, factory).flow.cachedIn(viewModelScope)
    }

    val tagsFlow = run {
        val config = PagingConfig(2)
        // Also requires context to be non-null when invoked.
        val factory = { TagspagingSource(repository, queryParams, listener!!, context!!) }
        Pager(config, null, factory).flow.cachedIn(viewModelScope)
    }

    fun getSettings(masterToken: String) {
        viewModelScope.launch {
            settingsLiveData.value = repository.safeApiCall {
                repository.getSettings(masterToken)
            }
        }
    }

    fun getToken() {
        viewModelScope.launch {
            tokenLiveData.value = repository.safeApiCall {
                repository.getToken()
            }
        }
    }

    fun getInitApi(token: String) {
        // this@SplashViewModel passes the view model, not the coroutine scope that this means
        // inside launch.
        viewModelScope.launch { GetInitApiCoroutine(this@SplashViewModel, token).execute() }
    }

    fun getAllCategories(token: String) {
        viewModelScope.launch { GetAllCategoriesCoroutine(this@SplashViewModel, token).execute() }
    }

    fun getAllPages(token: String) {
        viewModelScope.launch { GetAllPagesCoroutine(this@SplashViewModel, token).execute() }
    }

    fun getAllTagsSearch(token: String, params: Map<String, String>) {
        viewModelScope.launch { GetAllTagsSearchCoroutine(this@SplashViewModel, token, params).execute() }
    }

    fun getPagesDetails(token: String, pageId: String) {
        viewModelScope.launch { GetPagesDetailsCoroutine(this@SplashViewModel, token, pageId).execute() }
    }

    fun getPostDetails(token: String, postId: String) {
        viewModelScope.launch { GetPostDetailsCoroutine(this@SplashViewModel, token, postId).execute() }
    }

    fun setListener(listener: PagingListener) {
        this.listener = listener
    }
}
