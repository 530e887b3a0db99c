package app.oreason.android.network.response

/** A page of posts, the attributes they can be filtered by, and the total count. */
class GetAllPostResponse {
    var listposts: List<GetAllPagesResponseList?>? = null
    var attributes: ArrayList<Attributes> = ArrayList()
    var postCount: Int? = null
}
