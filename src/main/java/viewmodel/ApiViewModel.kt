/*
 * Declares a memberless view model whose constructor takes an ApiRepository.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import postquery.ApiRepository

class ApiViewModel(repository: ApiRepository) : ViewModel() {

}
