/*
 * Declares a bodiless view model with a PostQueryApi constructor parameter.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import postquery.PostQueryApi

class RepositoryViewModel(
    repository: PostQueryApi
) : ViewModel()
