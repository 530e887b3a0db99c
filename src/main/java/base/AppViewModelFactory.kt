/*
 * Creates the app's view models from one shared repository. create checks the requested class
 * against a fixed list in order, builds the first match, and downcasts the stored repository to
 * the type that view model's constructor takes. Each view model must therefore be paired with a
 * repository of the matching runtime type, or the cast throws ClassCastException.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import viewmodel.SplashViewModel
import viewmodel.LoginViewModel
import viewmodel.ApiViewModel
import viewmodels.ReviewsViewModel
import viewmodel.ProfileViewModel
import viewmodel.RepositoryViewModel
import postquery.SplashRepository
import postquery.LoginRepository
import postquery.ApiRepository
import repositories.ReviewsRepository
import postquery.ProfileRepository
import postquery.PostQueryApi

class AppViewModelFactory(private val repository: BaseRepository) :
    ViewModelProvider.NewInstanceFactory() {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // isAssignableFrom is true when modelClass is the listed class or one of its supertypes,
        // so for a broad request the first listed branch wins.
        return when {
            modelClass.isAssignableFrom(SplashViewModel::class.java) -> SplashViewModel(
                repository as SplashRepository
            )

            modelClass.isAssignableFrom(LoginViewModel::class.java) -> LoginViewModel(
                repository as LoginRepository
            )

            modelClass.isAssignableFrom(ApiViewModel::class.java) -> ApiViewModel(
                repository as ApiRepository
            )
            modelClass.isAssignableFrom(ReviewsViewModel::class.java) -> ReviewsViewModel(
                repository as ReviewsRepository
            )

            modelClass.isAssignableFrom(ProfileViewModel::class.java) -> ProfileViewModel(
                repository as ProfileRepository
            )

            modelClass.isAssignableFrom(RepositoryViewModel::class.java) -> RepositoryViewModel(
                repository as PostQueryApi
            )

            else -> {
                // Any class not listed ends here; there is no fallback to a default constructor.
                throw IllegalArgumentException("------ViewModel Class not found!")
            }
        } as T
    }


}
