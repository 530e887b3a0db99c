/*
 * A ViewModel constructed from a ReviewsRepository that declares no members.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import repositories.ReviewsRepository

class ReviewsViewModel(repository: ReviewsRepository) : ViewModel()
