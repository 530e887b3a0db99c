/*
 * Builds only AdminViewModel from the held Repository. Because of isAssignableFrom, a request for
 * a supertype of AdminViewModel also gets one, and any other class throws
 * IllegalArgumentException.
 */
package base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import h6.Repository
import viewmodel.AdminViewModel

class RepositoryViewModelFactory(private val repository: Repository) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(AdminViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return AdminViewModel(repository) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
