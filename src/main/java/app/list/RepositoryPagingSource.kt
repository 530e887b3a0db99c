package app.list

import androidx.paging.PagingSource
import androidx.paging.PagingState
import h6.Repository
import o6.AdminSession

/** One of the admin's repositories: a kind of content and how many items it holds. */
data class AdminRepository(val name: String? = null, val count: Int? = null)

/** Pages through the admin's repositories; the key is the number of items skipped. */
class RepositoryPagingSource(
    private val repository: Repository,
    private val token: String,
    private val adminSession: AdminSession
) : PagingSource<Int, AdminRepository>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AdminRepository> {
        val skip = params.key ?: 0
        return try {
            val items = repository.getRepositories(token, adminSession.authorization, skip, params.loadSize)
            LoadResult.Page(items, null, if (items.size < params.loadSize) null else skip + items.size)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, AdminRepository>): Int? = null
}
