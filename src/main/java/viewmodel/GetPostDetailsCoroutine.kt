/*
 * Loads one post's details by postId through safeApiCall and writes the Resource to
 * postDetailsLiveData.
 */
package viewmodel


class GetPostDetailsCoroutine(
    private val viewModel: SplashViewModel,
    private val token: String,
    private val postId: String
) {
    suspend fun execute() {
        viewModel.postDetailsLiveData.value =
            viewModel.repository.safeApiCall { viewModel.repository.getPostDetails(token, postId) }
    }
}
