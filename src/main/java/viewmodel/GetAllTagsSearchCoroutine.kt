/*
 * Runs a tag search with the given query params through safeApiCall and stores the Resource in
 * tagsSearchLiveData.
 */
package viewmodel


class GetAllTagsSearchCoroutine(
    private val viewModel: SplashViewModel,
    private val token: String,
    private val params: Map<String, String>
) {
    suspend fun execute() {
        viewModel.tagsSearchLiveData.value =
            viewModel.repository.safeApiCall { viewModel.repository.getAllTagsSearch(token, params) }
    }
}
