/*
 * Wraps the app-level content requests. Each suspend method forwards straight to ApiService with
 * the master token the caller got from getToken. The database and connection checker are held for
 * callers that cache posts. The companion turns cached PostEntity rows back into the response
 * type, so cached and fetched posts share one shape.
 */
package postquery

import app.list.PostEntity
import app.oreason.android.base.AppDatabase
import app.oreason.android.network.response.AuthorData
import app.oreason.android.network.response.GetAllPagesResponseList
import base.BaseRepository
import core.ConnectionChecker
import h6.ApiClient
import h6.ApiService

/** The content requests; posts are cached in db when cacheEnabled (see AllPostsQuery). */
class SplashRepository(
    val api: ApiService,
    val db: AppDatabase?,
    val connectionChecker: ConnectionChecker?
) : BaseRepository() {
    var cacheEnabled = true

    /**
     * Reads the client id and secret from ApiClient at call time, so a change made there applies
     * from the next request on.
     */
    suspend fun getToken() =
        api.getToken(mapOf("client_id" to ApiClient.clientId, "client_secret" to ApiClient.clientSecret))

    /**
     * These requests return the parsed body or throw. Unlike the safeApiCall wrapping used in
     * h6.Repository, they do not wrap the result in a Resource.
     */
    suspend fun getSettings(token: String) = api.getSettings(token)

    suspend fun getInitApi(token: String) = api.getInitApi(token)

    suspend fun getAllCategories(token: String) = api.getAllCategories(token)

    suspend fun getAllPages(token: String) = api.getAllPages(token)

    suspend fun getAllTagsSearch(token: String, params: Map<String, String>) = api.getAllTagsSearch(token, params)

    suspend fun getPagesDetails(token: String, pageId: String) = api.getPagesDetails(token, pageId)

    suspend fun getPostDetails(token: String, postId: String) = api.getPostDetails(token, postId)

    /**
     * Holds helpers that need no repository state: a starting header map, and the
     * PostEntity-to-response mapping. The mapping copies each field by name and folds the author
     * name and image into one AuthorData.
     */
    companion object {
        /** A new map for each request; the caller adds the master token. */
        fun headers(): MutableMap<String, String> = mutableMapOf("Accept" to "application/json")

        /** A cached post as the back end would send it. */
        fun toResponse(repository: SplashRepository, post: PostEntity) = GetAllPagesResponseList(
            id = post.id, title = post.title, status = post.status, level = post.level, appId = post.appId,
            userId = post.userId, clientId = post.clientId, type = post.type, slug = post.slug,
            description = post.description, sourceFile = post.sourceFile, excerpt = post.excerpt,
            updatedAt = post.updatedAt, createdAt = post.createdAt, authorUserId = post.authorId,
            authorData = AuthorData(post.authorName, post.pathImage), content = post.content,
            overridePostMaster = post.overriddePostmetaMaster, showCategories = post.showCategoryData,
            showTags = post.showTagsData, showAuthor = post.showAuthorData, showPublishDate = post.showPublishDateData,
            showRelatedPost = post.showRelatedPostData, relatedTo = post.relatedToData, deletedAt = post.deletedAt,
            featuredMedia = post.featuredMedia, commentStatus = post.commentStatus, parent = post.parent,
            monetization = post.monetization, categories = post.categories, isFeatured = post.is_featured,
            publishedImmediate = post.published_imidiate, publishedAt = post.published_at, tags = post.tags,
            attributes = post.attributes, attributesData = post.attributesData
        )
    }
}
