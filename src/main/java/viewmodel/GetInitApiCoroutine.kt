/*
 * Requests the init API through safeApiCall and stores the Resource in initApiLiveData.
 */
package viewmodel


class GetInitApiCoroutine(
    private val viewModel: SplashViewModel,
    private val token: String
) {
    suspend fun execute() {
        viewModel.initApiLiveData.value =
            viewModel.repository.safeApiCall { viewModel.repository.getInitApi(token) }
    }
}
