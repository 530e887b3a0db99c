package app.oreason.android.ui.adapters

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.oreason.android.network.response.GetAllPagesResponseList
import common.AppConstants
import core.Resource
import listeners.PagingListener
import postquery.AllPostsQuery
import postquery.SplashRepository

/**
 * Pages through the posts (online, or from the cache offline) with the app key in use; the key is
 * the number of posts skipped, and the next page starts after this one while the total goes on.
 */
class PostPagingSource(
    private val repository: SplashRepository,
    private val queryParams: HashMap<String, String>,
    private val listener: PagingListener
) : PagingSource<Int, GetAllPagesResponseList>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, GetAllPagesResponseList> {
        val skip = params.key ?: 0
        val query = HashMap(queryParams).apply {
            put("limit", params.loadSize.toString())
            put("skip", skip.toString())
        }
        return when (val result = repository.safeApiCall { AllPostsQuery(repository, AppConstants.appId, query)() }) {
            is Resource.Success -> {
                listener.onPageLoaded(result.data.postCount)
                val next = skip + params.loadSize
                LoadResult.Page(result.data.listposts.orEmpty().filterNotNull(), null, next.takeIf { it < (result.data.postCount ?: 0) })
            }
            is Resource.Failure -> {
                listener.onLoadFailed(result)
                LoadResult.Error(Exception(result.body?.message))
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, GetAllPagesResponseList>): Int? = null
}
