/*
 * Fetches all categories through the repository's safeApiCall and publishes the Resource to
 * categoriesLiveData.
 */
package viewmodel


class GetAllCategoriesCoroutine(
    private val viewModel: SplashViewModel,
    private val token: String
) {
    suspend fun execute() {
        viewModel.categoriesLiveData.value =
            viewModel.repository.safeApiCall { viewModel.repository.getAllCategories(token) }
    }
}
