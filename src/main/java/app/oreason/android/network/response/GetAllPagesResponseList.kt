/*
 * Every field is a nullable var defaulting to null, so a partly filled body or cache row still
 * builds an instance, and readers must null-check each field they use. A post's body is a list of
 * ContentItem, and each item's ContentValue holds up to four ContentText slots. Following the item
 * comment, itemType picks the slot to read. AuthorData nests the author's name and image beside
 * the flat post fields.
 */
package app.oreason.android.network.response

/** One page or post as the back end sends it (and as the posts cache gives it back). */
data class GetAllPagesResponseList(
    var id: String? = null,
    var title: String? = null,
    var status: String? = null,
    var level: Int? = null,
    var appId: Int? = null,
    var userId: Int? = null,
    var clientId: Int? = null,
    var type: String? = null,
    var slug: String? = null,
    var description: String? = null,
    var sourceFile: String? = null,
    var excerpt: String? = null,
    var updatedAt: String? = null,
    var createdAt: String? = null,
    var authorUserId: Long? = null,
    var authorData: AuthorData? = null,
    var content: List<ContentItem>? = null,
    var overridePostMaster: Int? = null,
    var showCategories: Int? = null,
    var showTags: Int? = null,
    var showAuthor: Int? = null,
    var showPublishDate: Int? = null,
    var showRelatedPost: Int? = null,
    var relatedTo: String? = null,
    var deletedAt: String? = null,
    var featuredMedia: String? = null,
    var commentStatus: Int? = null,
    var parent: Int? = null,
    var monetization: String? = null,
    var categories: List<String>? = null,
    var isFeatured: Int? = null,
    var publishedImmediate: Int? = null,
    var publishedAt: String? = null,
    var tags: List<String>? = null,
    var attributes: List<String>? = null,
    var attributesData: Map<String, List<String>>? = null
)

/**
 * The author's name and profile image; either may be null.
 */
data class AuthorData(var name: String? = null, var profileImage: String? = null)

/** One block of a post's content; itemType names which member of value holds its text. */
data class ContentItem(var itemType: String? = null, var value: ContentValue? = null)

/**
 * The four slots are independent: nothing here stops none or several from being set, so read the
 * one that itemType names.
 */
data class ContentValue(
    var paragraph: ContentText? = null,
    var heading: ContentText? = null,
    var title: ContentText? = null,
    var code: ContentText? = null
)

/**
 * The block's text; it is null when the block carries none.
 */
data class ContentText(var text: String? = null)
