/*
 * Each load copies the caller's parameters, adds limit and skip, and fetches with the saved key; a
 * page shorter than requested ends paging. Failures go to the listener and become
 * LoadResult.Error, and refresh restarts at skip 0.
 */
package app.oreason.android.ui.adapters

import android.content.Context
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.oreason.android.network.response.Tags
import common.ConfigManager
import core.Resource
import listeners.PagingListener
import postquery.SplashRepository

/** Pages through the tags search with the saved app key; the key is the number of tags skipped. */
class TagspagingSource(
    private val repository: SplashRepository,
    private val queryParams: HashMap<String, String>,
    private val listener: PagingListener,
    private val context: Context
) : PagingSource<Int, Tags>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Tags> {
        val skip = params.key ?: 0
        val query = HashMap(queryParams).apply {
            put("limit", params.loadSize.toString())
            put("skip", skip.toString())
        }
        val token = ConfigManager.getInstance().getSavedKey(context)
        return when (val result = repository.safeApiCall { repository.getAllTagsSearch(token, query) }) {
            is Resource.Success -> {
                // No total count is known here, unlike the posts source, so null is passed.
                listener.onPageLoaded(null)
                // Example: with loadSize 20 and skip 40, twenty tags give next key 60 and fewer
                // give null; a full last page costs one extra, empty request.
                LoadResult.Page(result.data, null, if (result.data.size < params.loadSize) null else skip + result.data.size)
            }
            is Resource.Failure -> {
                listener.onLoadFailed(result)
                LoadResult.Error(Exception(result.body?.message))
            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, Tags>): Int? = null
}
