/*
 * Loads one page's details by pageId through safeApiCall and writes the Resource to
 * pageDetailsLiveData.
 */
package viewmodel


class GetPagesDetailsCoroutine(
    private val viewModel: SplashViewModel,
    private val token: String,
    private val pageId: String
) {
    suspend fun execute() {
        viewModel.pageDetailsLiveData.value =
            viewModel.repository.safeApiCall { viewModel.repository.getPagesDetails(token, pageId) }
    }
}
