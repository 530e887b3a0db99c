/*
 * Calls the view models' requests against the back end from Backend.start and reads each result
 * from the LiveData or paging flow it lands in. Each test signs up a fresh user through
 * LoginViewModel when it needs one. A changed password, logged-out token or deleted account left
 * by one test is therefore never met by another. Failures are compared as Resource.Failure
 * (network flag, HTTP code, error body); the admin requests use ApiResult instead.
 */
package viewmodel

import androidx.paging.PagingSource
import app.list.RepositoryPagingSource
import app.oreason.android.network.models.login.LoginData
import app.oreason.android.network.response.ErrorBody
import app.oreason.android.network.response.LogOutResponse
import base.AppViewModelFactory
import base.RepositoryViewModelFactory
import core.Resource
import h6.ApiClient
import h6.ApiService
import h6.AuthData
import h6.Repository
import kotlinx.coroutines.runBlocking
import o6.AdminSession
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import postquery.LoginRepository
import postquery.ProfileRepository
import postquery.SplashRepository
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import testsupport.Backend
import testsupport.firstPage
import testsupport.next
import tk.ApiResult
import java.net.ServerSocket
import java.util.UUID
import java.util.concurrent.TimeUnit

/** The view models' requests against the back-end stand-in. */
@RunWith(RobolectricTestRunner::class)
class RequestsTest {
    private lateinit var key: String
    /**
     * A getter, so each use calls ApiClient.getService() after start() has set the base URL.
     */
    private val api get() = ApiClient.getService()

    @Before
    fun start() {
        Backend.start()
        // A null database and a null connection checker give an online-only repository; the key is
        // the token every content request takes.
        key = runBlocking { SplashRepository(api, null, null).getToken().token!! }
    }

    /** Registers a new user through LoginViewModel, with password "right". */
    private fun signUp(login: LoginViewModel = LoginViewModel(LoginRepository(api))): LoginData {
        val email = "${UUID.randomUUID()}@example.com"
        // next clears registerResult before registering, so the value it returns comes from this
        // call.
        val result = next(login.registerResult) { login.registerUser(email, "right", "US") }
        return (result as Resource.Success).data
    }

    @Test
    fun contentRequestsReachTheirLiveData() {
        val splash = SplashViewModel(SplashRepository(api, null, null))
        val categories = next(splash.categoriesLiveData) { splash.getAllCategories(key) }
        assertEquals(listOf("Programming", "Travel"), (categories as Resource.Success).data.map { it.name })
        val tags = next(splash.tagsSearchLiveData) { splash.getAllTagsSearch(key, mapOf("search" to "KOT")) }
        assertEquals(listOf("Kotlin"), (tags as Resource.Success).data.map { it.name })
        val post = next(splash.postDetailsLiveData) { splash.getPostDetails(key, "post-sea") }
        assertEquals("A week by the sea", (post as Resource.Success).data.title)
        val page = next(splash.pageDetailsLiveData) { splash.getPagesDetails(key, "page-none") }
        // An unknown page id comes back as a 404 failure carrying the server's message, not as an
        // exception.
        assertEquals(Resource.Failure(false, 404, ErrorBody("Page not found.")), page)
    }

    @Test
    fun failuresAreMappedAndTheFactoryPicksTheViewModel() {
        val repository = SplashRepository(api, null, null)
        // An unknown key is refused with 419.
        assertEquals(
            Resource.Failure(false, 419, ErrorBody("Unauthenticated. Invalid Master token.")),
            runBlocking { repository.safeApiCall { repository.getAllCategories("unknown") } }
        )
        // The socket accepts connections but never replies, so the 200 ms read timeout fires.
        // safeApiCall maps that to a network failure with no code and no body.
        ServerSocket(0).use { silent ->
            val slow = Retrofit.Builder().baseUrl("http://localhost:${silent.localPort}/")
                .client(OkHttpClient.Builder().readTimeout(200, TimeUnit.MILLISECONDS).build())
                .addConverterFactory(GsonConverterFactory.create()).build().create(ApiService::class.java)
            assertEquals(Resource.Failure(true, null, null), runBlocking { repository.safeApiCall { slow.getAllCategories(key) } })
        }
        val factory = AppViewModelFactory(LoginRepository(api))
        assertTrue(factory.create(LoginViewModel::class.java) is LoginViewModel)
        // The factory holds a LoginRepository, so asking it for ProfileViewModel throws
        // ClassCastException.
        assertThrows(ClassCastException::class.java) { factory.create(ProfileViewModel::class.java) }
    }

    @Test
    fun loginChecksThePassword() {
        val login = LoginViewModel(LoginRepository(api))
        val email = signUp(login).email!!
        val right = next(login.loginResult) { login.performLogin(hashMapOf("email" to email, "password" to "right"), "Android") }
        assertEquals(email, (right as Resource.Success).data.email)
        // The same email with a different password gets 401, with the message a deleted user also
        // gets below.
        val wrong = next(login.loginResult) { login.performLogin(hashMapOf("email" to email, "password" to "wrong"), "Android") }
        assertEquals(Resource.Failure(false, 401, ErrorBody("Invalid email or password.")), wrong)
    }

    @Test
    fun passwordChangeChecksTheOldOneAndLogoutRedirectsOnlyOnSuccess() {
        val user = signUp()
        val profile = ProfileViewModel(ProfileRepository(api))
        val authorization = hashMapOf("Authorization" to "Bearer ${user.token}")
        // A wrong old password is refused with 422 and leaves "right" in place for the next call.
        val refused = next(profile.profileRefreshResult) { profile.changePassword(authorization, "wrong", "new") }
        assertEquals(Resource.Failure(false, 422, ErrorBody("The old password is incorrect.")), refused)
        // The change returns the user's profile; the password is now "new".
        val changed = next(profile.profileRefreshResult) { profile.changePassword(authorization, "right", "new") }
        assertEquals(user.email, (changed as Resource.Success).data.email)

        var redirects = 0
        // The first logout succeeds and runs the redirect callback. The second, with the token
        // just logged out, fails with 401 and does not run it, so redirects ends at 1.
        assertTrue(next(profile.logoutResult) { profile.performLogout(user.token!!) { redirects++ } } is Resource.Success)
        assertEquals(401, (next(profile.logoutResult) { profile.performLogout(user.token!!) { redirects++ } } as Resource.Failure).code)
        assertEquals(1, redirects)
    }

    @Test
    fun deletedAccountCanNoLongerSignIn() {
        val login = LoginViewModel(LoginRepository(api))
        val user = signUp(login)
        val profile = ProfileViewModel(ProfileRepository(api))
        var redirects = 0
        // Deleting succeeds and runs the redirect once; signing in afterwards fails with the same
        // 401 as a wrong password.
        assertTrue(next(profile.deleteResult) { profile.deleteAccount(user.token!!) { redirects++ } } is Resource.Success)
        assertEquals(1, redirects)
        val again = next(login.loginResult) { login.performLogin(hashMapOf("email" to user.email!!, "password" to "right"), "Android") }
        assertEquals(Resource.Failure(false, 401, ErrorBody("Invalid email or password.")), again)
    }

    @Test
    fun adminListsRepositoriesAndLogsOut() {
        // AuthData.accessToken is shared state; the admin session below is built from it.
        AuthData.accessToken = signUp().token!!
        val admin = RepositoryViewModelFactory(Repository(api)).create(AdminViewModel::class.java)
        admin.adminSession = AdminSession("Bearer ${AuthData.accessToken}")
        admin.token = key
        // The first page lists the repositories' names in the order the back end serves them.
        assertEquals(listOf("pages", "posts", "categories", "tags"), firstPage(admin.pagingFlow).map { it.name })

        assertEquals(ApiResult.Success(LogOutResponse("Logged out.")), next(admin.logoutResult) { admin.logoutService() })
        // A second logout with the same session is refused as 401 "Unauthenticated."
        assertEquals(ApiResult.Error(401, "Unauthenticated."), next(admin.logoutResult) { admin.logoutService() })
        // After logout, a fresh RepositoryPagingSource with the old session returns
        // LoadResult.Error from a refresh load of size 2 rather than throwing.
        val page = runBlocking {
            RepositoryPagingSource(admin.api, key, admin.adminSession!!).load(PagingSource.LoadParams.Refresh(null, 2, false))
        }
        assertTrue(page is PagingSource.LoadResult.Error)
    }
}
