/*
 * Declares the back end's requests as a Retrofit interface; ApiClient builds the implementation,
 * and the repositories call its suspend functions from coroutines. Each path is relative to
 * ApiClient.baseUrl, and Gson turns each response body into the declared return type.
 */
package h6

import app.list.AdminRepository
import app.oreason.android.network.models.login.ForgotPasswordData
import app.oreason.android.network.models.login.LoginData
import app.oreason.android.network.models.login.LogoutData
import app.oreason.android.network.models.login.VerifyUserData
import app.oreason.android.network.models.userProfile.ProfileData
import app.oreason.android.network.response.Categories
import app.oreason.android.network.response.GetAllPagesResponseList
import app.oreason.android.network.response.GetAllPostResponse
import app.oreason.android.network.response.InitApiResponse
import app.oreason.android.network.response.LogOutResponse
import app.oreason.android.network.response.MasterTokenResponse
import app.oreason.android.network.response.Tags
import app.oreason.android.network.response.settingsResponse.SettingsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Every master-token parameter below is sent as a header with this name; the constant is private
 * to this file.
 */
private const val MASTER_TOKEN = "AmsMasterToken"

/** The back end's requests. The app's requests carry its master token; a user's carry "Bearer <token>". */
interface ApiService {
    /**
     * Sends the app's client credentials as a JSON body and gets back the master token that the
     * other app requests carry.
     */
    @POST("api/master-token")
    suspend fun getToken(@Body credentials: Map<String, String>): MasterTokenResponse

    @GET("api/settings")
    suspend fun getSettings(@Header(MASTER_TOKEN) token: String): SettingsResponse

    @GET("api/init")
    suspend fun getInitApi(@Header(MASTER_TOKEN) token: String): InitApiResponse

    @GET("api/categories")
    suspend fun getAllCategories(@Header(MASTER_TOKEN) token: String): List<Categories>

    @GET("api/pages")
    suspend fun getAllPages(@Header(MASTER_TOKEN) token: String): List<GetAllPagesResponseList>

    @GET("api/tags")
    suspend fun getAllTagsSearch(@Header(MASTER_TOKEN) token: String, @QueryMap params: Map<String, String>): List<Tags>

    /**
     * Retrofit puts pageId in place of {id} in the path, URL-encoded.
     */
    @GET("api/pages/{id}")
    suspend fun getPagesDetails(@Header(MASTER_TOKEN) token: String, @Path("id") pageId: String): GetAllPagesResponseList

    @GET("api/posts/{id}")
    suspend fun getPostDetails(@Header(MASTER_TOKEN) token: String, @Path("id") postId: String): GetAllPagesResponseList

    /**
     * Takes whole header maps, so the caller decides every header that goes out, for example a map
     * started from SplashRepository.headers().
     */
    @GET("api/posts")
    suspend fun getAllPosts(@HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): GetAllPostResponse

    /**
     * The User-Agent header comes from the caller. The body is a HashMap of mixed value types, so
     * Gson serializes whatever types the caller puts into it.
     */
    @POST("api/user/login")
    suspend fun login(@Header("User-Agent") userAgent: String, @Body user: HashMap<String, Any>): LoginData

    @POST("api/user/register")
    suspend fun register(@Body user: Map<String, String>): LoginData

    @POST("api/user/verify")
    suspend fun verifyUser(@Header(MASTER_TOKEN) token: String, @Body user: Map<String, String>): VerifyUserData

    @GET("api/user/profile")
    suspend fun getUserProfile(@Header(MASTER_TOKEN) token: String, @Header("Authorization") authorization: String): ProfileData

    @POST("api/user/profile")
    suspend fun updateUserProfile(
        @HeaderMap headers: Map<String, String>,
        @Header("Authorization") authorization: String,
        @Body profile: Map<String, String>
    ): ProfileData

    @POST("api/user/forgot-password")
    suspend fun forgotPassword(@Body user: Map<String, String>): ForgotPasswordData

    @POST("api/user/change-password")
    suspend fun changePassword(@HeaderMap headers: Map<String, String>, @Body passwords: Map<String, String>): ProfileData

    @POST("api/user/logout")
    suspend fun logout(@Header("Authorization") authorization: String): LogoutData

    @POST("api/user/delete")
    suspend fun deleteAccount(@Header("Authorization") authorization: String): LogoutData

    @POST("api/admin/logout")
    suspend fun adminLogout(@HeaderMap headers: Map<String, String>): LogOutResponse

    /**
     * Pages through the admin's repositories: skip is how many to pass over and limit is how many
     * to return, so skip 20 with limit 10 asks for the third page of ten.
     */
    @GET("api/admin/repositories")
    suspend fun getRepositories(
        @Header(MASTER_TOKEN) token: String,
        @Header("Authorization") authorization: String,
        @Query("skip") skip: Int,
        @Query("limit") limit: Int
    ): List<AdminRepository>
}
