/*
 * An empty ViewModel subclass whose constructor takes a Repository.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import h6.Repository

class SplashViewModelFactory(repository: Repository) : ViewModel(){
}
