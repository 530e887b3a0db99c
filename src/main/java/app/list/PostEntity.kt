package app.list

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.oreason.android.network.response.ContentItem

/** A cached post (see postquery.AllPostsQuery); list and map columns are stored as JSON. */
@JvmSuppressWildcards
@Entity(tableName = "posts")
class PostEntity(
    @PrimaryKey val id: String,
    val title: String,
    val status: String,
    val level: Int,
    val appId: Int,
    val userId: Int,
    val clientId: Int,
    val type: String,
    val slug: String,
    val description: String,
    val sourceFile: String,
    val excerpt: String,
    val updatedAt: String,
    @ColumnInfo(name = "created_at") val createdAt: String,
    val authorId: Long,
    val authorName: String,
    val pathImage: String,
    content: List<ContentItem>?,
    val overriddePostmetaMaster: Int,
    val showCategoryData: Int,
    val showTagsData: Int,
    val showAuthorData: Int,
    val showPublishDateData: Int,
    val showRelatedPostData: Int,
    val relatedToData: String,
    val deletedAt: String?,
    val featuredMedia: String?,
    val commentStatus: Int?,
    val parent: Int?,
    val monetization: String?,
    val categories: List<String>?,
    val is_featured: Int?,
    val published_imidiate: Int?,
    val published_at: String?,
    val tags: List<String>?,
    val attributes: List<String>?,
    val attributesData: Map<String, List<String>>?
) {
    /** A post without content keeps an empty list. */
    val content: List<ContentItem> = content ?: emptyList()
}
