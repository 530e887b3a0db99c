package listeners

import core.Resource

/** What a paging source tells its screen besides the items. */
interface PagingListener {
    /** A page arrived; total is the number of items for the query, null when not known. */
    fun onPageLoaded(total: Int?)

    /** A page could not be loaded. */
    fun onLoadFailed(failure: Resource.Failure)
}
