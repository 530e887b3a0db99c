/*
 * Fetches a page of posts either from the network or from the local Room database, depending on
 * connectivity. When online, it calls the API with a token header and, if caching is on, saves the
 * returned posts and attributes before returning the network response unchanged. When offline, it
 * turns the same query parameters into a parameterised SQL query over the posts table, then
 * narrows the rows again in memory and rebuilds a response object. Placeholders and bound
 * arguments are assembled in matching order, so the two must change together.
 */
package postquery

import androidx.sqlite.db.SimpleSQLiteQuery
import app.list.AttributeEntity
import app.list.PostEntity
import d6.AppLogger
import app.oreason.android.network.response.Attributes
import app.oreason.android.network.response.GetAllPagesResponseList
import app.oreason.android.network.response.GetAllPostResponse
import app.oreason.android.network.response.Values
import java.util.regex.Pattern

/**
 * Holds one request's repository, token and parameters; each call to invoke repeats the whole
 * online or offline path.
 */
class AllPostsQuery(
    private val repository: SplashRepository,
    private val token: String,
    private val queryParams: Map<String, String>
) {

    /**
     * Returns the network response when online, otherwise a response assembled from cached rows,
     * attributes and post count.
     */
    suspend operator fun invoke(): GetAllPostResponse {
        val header = SplashRepository.headers().apply {
            put("AmsMasterToken", token)
        }

        // A missing connection checker counts as online, because null compared with false yields
        // true.
        val isOnline = repository.connectionChecker?.isConnected() != false
        if (isOnline) {
            val response = repository.api.getAllPosts(header, queryParams)
            // With caching off, nothing is written and the raw response is returned.
            if (!repository.cacheEnabled) return response

            val postEntities = mutableListOf<PostEntity>()
            // Null items and null fields fall back to empty strings or zeros, so every post entity
            // has non-null core columns.
            response.listposts?.forEach { postItem ->
                postEntities.add(
                    PostEntity(
                        id = postItem?.id ?: "",
                        title = postItem?.title ?: "",
                        status = postItem?.status ?: "",
                        level = postItem?.level ?: 0,
                        appId = postItem?.appId ?: 0,
                        userId = postItem?.userId ?: 0,
                        clientId = postItem?.clientId ?: 0,
                        type = postItem?.type ?: "",
                        slug = postItem?.slug ?: "",
                        description = postItem?.description ?: "",
                        sourceFile = postItem?.sourceFile ?: "",
                        excerpt = postItem?.excerpt ?: "",
                        updatedAt = postItem?.updatedAt ?: "",
                        createdAt = postItem?.createdAt ?: "",
                        authorId = postItem?.authorUserId ?: 0L,
                        authorName = postItem?.authorData?.name ?: "",
                        pathImage = postItem?.authorData?.profileImage ?: "",
                        content = postItem?.content,
                        overriddePostmetaMaster = postItem?.overridePostMaster ?: 0,
                        showCategoryData = postItem?.showCategories ?: 0,
                        showTagsData = postItem?.showTags ?: 0,
                        showAuthorData = postItem?.showAuthor ?: 0,
                        showPublishDateData = postItem?.showPublishDate ?: 0,
                        showRelatedPostData = postItem?.showRelatedPost ?: 0,
                        relatedToData = postItem?.relatedTo ?: "",
                        deletedAt = postItem?.deletedAt,
                        featuredMedia = postItem?.featuredMedia,
                        commentStatus = postItem?.commentStatus,
                        parent = postItem?.parent,
                        monetization = postItem?.monetization,
                        categories = postItem?.categories,
                        is_featured = postItem?.isFeatured,
                        published_imidiate = postItem?.publishedImmediate,
                        published_at = postItem?.publishedAt,
                        tags = postItem?.tags,
                        attributes = postItem?.attributes,
                        attributesData = postItem?.attributesData
                    )
                )
            }
            val attributes = mutableListOf<AttributeEntity>()
            response.attributes.forEach {
                attributes.add(
                    AttributeEntity(
                        id = it.id ?: "", label = it.label, icon_name = it.icon_name, values = it.values
                    )
                )
            }
            // Writes happen only when a database exists; otherwise the cache is silently skipped.
            repository.db?.postDao()?.insertPosts(postEntities)
            repository.db?.postDao()?.insertAttributes(attributes)

            return response
        } else {
            val limit = queryParams["limit"]?.toInt()
            val skip = queryParams["skip"]?.toInt()
            val search = queryParams["search"] ?: ""
            val pattern = Pattern.compile("filter\\[(.+?)\\]")
            var categories = listOf<String>()
            var posttag = listOf<String>()
            val otherParams = mutableListOf<String>()
            val otherArgs = mutableListOf<String>()

            // Missing limit and skip default to 20 and 0; a non-numeric value makes toInt throw
            // before any query runs.
            val limitFilter = queryParams["limit"]?.toInt() ?: 20
            val skipFilter = queryParams["skip"]?.toInt() ?: 0
            // A missing sorting value and any unrecognised one both order by newest first; only
            // these three fixed strings reach the SQL, never user text.
            val order = when (queryParams["sorting"] ?: "desc") {
                "asc" -> "created_at ASC "
                "featured" -> "is_featured DESC "
                else -> "created_at DESC "
            }

            for ((key, value) in queryParams) {
                // find matches anywhere in the key and the group is lazy, so "filter[color]"
                // yields color and "filter[a][b]" yields a.
                val matcher = pattern.matcher(key)
                if (matcher.find()) {
                    val type = matcher.group(1)
                    // A value such as "news, sports" becomes the list news and sports after
                    // splitting on commas and trimming.
                    val values = value.split(",").map { it.trim() }

                    when (type) {
                        "category" -> categories = values
                        "post_tag" -> posttag = values
                        else -> {
                            if (values.isNotEmpty()) {
                                // Values inside one filter are OR-ed, and separate filters are
                                // AND-ed (see attributesFilter). For example, "filter[color]" with
                                // "red, blue" matches posts whose attributesData lists red or blue
                                // under color, with arguments color, red and blue.
                                otherParams.add(anyStored("attributesData, '$.' || json_quote(?)", values))
                                otherArgs.add(type)
                                otherArgs.addAll(values)
                            }
                        }
                    }
                }
            }

            // A post matches when its stored JSON list holds any of the values
            val categoriesFilter = if (categories.isNotEmpty()) {
                anyStored("categories", categories)
            } else null

            val tagFilter = if (posttag.isNotEmpty()) {
                anyStored("tags", posttag)
            } else null

            val attributesFilter = if (otherParams.isNotEmpty()) {
                "(${otherParams.joinToString(" AND ")})"
            } else null

            // The search text is bound to the four LIKE placeholders below
            val searchArgs: Array<Any?> = if (search.isNotEmpty()) {
                // A search of "kt" binds "%kt%" four times.
                Array(4) { "%$search%" }
            } else {
                emptyArray()
            }

            // Each filter is added in the same order its arguments are spread into queryArgs:
            // categories, tags, attributes, then search.
            val whereFilterPosts = buildList {
                categoriesFilter?.let { add(it) }
                tagFilter?.let { add(it) }
                attributesFilter?.let { add(it) }

                if (search.isNotEmpty()) {
                    add("(title LIKE ? OR description LIKE ? OR slug LIKE ? OR content LIKE ? )")
                }
            }.joinToString(" AND ")

            // With only categories news set, this reads SELECT * FROM posts WHERE (EXISTS (SELECT
            // 1 FROM json_each(categories) WHERE value IN (?))) ORDER BY created_at DESC LIMIT 20
            // OFFSET 0.
            val newQuery = if (whereFilterPosts.isNotEmpty()) {
                """ SELECT * FROM posts  WHERE (${whereFilterPosts})  ORDER BY $order LIMIT $limitFilter OFFSET $skipFilter """.trimIndent()
            } else {
                """ SELECT * FROM posts  ORDER BY $order LIMIT $limitFilter OFFSET $skipFilter """.trimIndent()
            }

            // Reordering these spreads would bind values to the wrong placeholders, since SQLite
            // binds positionally.
            val queryArgs: Array<Any?> = arrayOf<Any?>(
                *categories.toTypedArray(),
                *posttag.toTypedArray(),
                *otherArgs.toTypedArray(),
                *searchArgs
            )

            // With no database, all three results stay null and the response keeps its defaults
            // for those fields.
            val storedPosts = repository.db?.postDao()?.queryPosts(SimpleSQLiteQuery(newQuery, queryArgs))
            val storedAttributes = repository.db?.postDao()?.getAttributes()
            val storedPostCount = repository.db?.postDao()?.getPostCount()

            val offlineResponse = GetAllPostResponse()
            storedPosts?.let {
                AppLogger.log("size of new Post list is --------" + it.size)
                // This pass runs after LIMIT and OFFSET, so a page can hold fewer than limit
                // posts; it also searches text inside paragraph, heading, title and code content
                // items, case-insensitively.
                val filteredPosts = if (search.isNotEmpty() && it.size > 0) {
                    it.filter { post ->
                        post.title.contains(search, ignoreCase = true) ||
                                post.description.contains(search, ignoreCase = true) ||
                                post.slug.contains(search, ignoreCase = true) ||
                                post.content.any { content ->
                                    when (content.itemType) {
                                        "paragraph" -> content.value?.paragraph?.text?.contains(search, ignoreCase = true) == true
                                        "heading" -> content.value?.heading?.text?.contains(search, ignoreCase = true) == true
                                        "title" -> content.value?.title?.text?.contains(search, ignoreCase = true) == true
                                        "code" -> content.value?.code?.text?.contains(search, ignoreCase = true) == true
                                        else -> false
                                    }
                                }
                    }
                }else{
                    it
                }

                val listPostItem = mutableListOf<GetAllPagesResponseList>()
                for (item in filteredPosts) {
                    // Each stored row is converted back to the network list item shape through
                    // SplashRepository.toResponse.
                    listPostItem.add(SplashRepository.toResponse(repository, item))
                }
                offlineResponse.listposts = listPostItem
            }
            // Cached attributes are mapped back into the network Attributes type so offline
            // callers see the same shape as online ones.
            storedAttributes?.let { attributeEntities ->
                offlineResponse.attributes = ArrayList(attributeEntities.map { entity ->
                    Attributes(
                        id = entity.id,
                        label = entity.label,
                        icon_name = entity.icon_name,
                        values = entity.values as ArrayList<Values>
                    )
                })
            }
            // let is called without a safe call, so postCount is assigned even when the count is
            // null.
            storedPostCount.let { count ->
                offlineResponse.postCount = count
            }

            // The offline response carries only what was read locally; fields not set above keep
            // GetAllPostResponse defaults.
            return offlineResponse
        }
    }

    /** True in SQL when the JSON list that json_each([list]) reads holds any of [values], bound as ?s. */
    private fun anyStored(list: String, values: List<String>) =
        "EXISTS (SELECT 1 FROM json_each($list) WHERE value IN (${values.joinToString { "?" }}))"
}
