/*
 * Checks AllPostsQuery online and offline. An online query through SplashRepository stores the
 * posts in AppDatabase. With the network then removed, a repository with a ConnectionChecker
 * answers sorting, paging, search and filters from that cache. Finally SplashViewModel's paging
 * flow reads the same cache and reports the total through PagingListener.
 */
package postquery

import android.content.Context
import android.net.ConnectivityManager
import androidx.test.core.app.ApplicationProvider
import app.oreason.android.base.AppDatabase
import app.oreason.android.network.response.GetAllPostResponse
import core.ConnectionChecker
import core.Resource
import h6.ApiClient
import h6.ErrorCode
import kotlinx.coroutines.runBlocking
import listeners.PagingListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.Backend
import testsupport.firstPage
import viewmodel.SplashViewModel

/** Posts fetched online are cached, then listed offline from the cache; the posts paging. */
@RunWith(RobolectricTestRunner::class)
class AllPostsQueryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /**
     * Runs the query through safeApiCall and unwraps Resource.Success; any failure throws
     * ClassCastException and fails the test.
     */
    private fun query(repository: SplashRepository, key: String, vararg params: Pair<String, String>): GetAllPostResponse =
        (runBlocking { repository.safeApiCall { AllPostsQuery(repository, key, mapOf(*params))() } } as Resource.Success).data

    private fun ids(response: GetAllPostResponse) = response.listposts!!.map { it!!.id }

    @Test
    fun postsCachedOnlineAreListedOffline() {
        Backend.start()
        val db = AppDatabase.getInstance(context)
        // Without a ConnectionChecker the repository goes to the network; the asc query here is
        // what fills the cache.
        val online = SplashRepository(ApiClient.getService(), db, null)
        val key = runBlocking { online.getToken().token!! }
        assertEquals(listOf("post-kotlin", "post-room", "post-sea"), ids(query(online, key, "sorting" to "asc")))

        // Clearing the active network makes the ConnectionChecker below find no connection.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = SplashRepository(ApiClient.getService(), db, ConnectionChecker(context))
        val all = query(offline, key)
        // With no sorting given, the order is the reverse of "asc".
        assertEquals(listOf("post-sea", "post-room", "post-kotlin"), ids(all))
        assertEquals(3, all.postCount)
        assertEquals(listOf("beginner", "advanced"), all.attributes.single().values!!.map { it.id })
        assertEquals(listOf("post-room"), ids(query(offline, key, "sorting" to "featured", "limit" to "1")))
        // Asc order is kotlin, room, sea; skip 1 and limit 1 leave room.
        assertEquals(listOf("post-room"), ids(query(offline, key, "sorting" to "asc", "limit" to "1", "skip" to "1")))
        // Search ignores case: "HELLO" matches post-kotlin.
        assertEquals(listOf("post-kotlin"), ids(query(offline, key, "search" to "HELLO")))
        // Filter values are comma-separated with spaces; a listed level no cached post has
        // (expert) does not stop the match.
        assertEquals(listOf("post-kotlin"), ids(query(offline, key, "filter[category]" to "cat-code", "filter[level]" to "beginner, expert")))
        assertEquals(listOf("post-room"), ids(query(offline, key, "filter[post_tag]" to "tag-android, tag-none", "filter[category]" to "cat-travel, cat-code")))
        // SQL finds "image" in post-sea's stored content (an image item's type); the text filter drops it.
        assertEquals(emptyList<String>(), ids(query(offline, key, "search" to "image")))

        var pageTotal: Int? = null
        val splash = SplashViewModel(offline)
        splash.listener = object : PagingListener {
            override fun onPageLoaded(total: Int?) { pageTotal = total }
            override fun onLoadFailed(failure: Resource.Failure) = throw AssertionError(failure)
        }
        // Set before the first page is collected, so the paging flow's requests have the key.
        ErrorCode.savedKey = key
        assertEquals(listOf("post-sea", "post-room", "post-kotlin"), firstPage(splash.pagesFlow).map { it.id })
        // The listener gets the total of the 3 cached posts along with the first page.
        assertEquals(3, pageTotal)
    }
}
