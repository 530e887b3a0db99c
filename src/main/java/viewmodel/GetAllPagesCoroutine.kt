/*
 * Fetches all pages through safeApiCall and stores the resulting Resource in allPagesLiveData.
 */
package viewmodel


class GetAllPagesCoroutine(
    private val viewModel: SplashViewModel,
    private val token: String
) {
    suspend fun execute() {
        viewModel.allPagesLiveData.value =
            viewModel.repository.safeApiCall { viewModel.repository.getAllPages(token) }
    }
}
