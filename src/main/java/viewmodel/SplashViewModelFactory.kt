package viewmodel

import androidx.lifecycle.ViewModel
import postquery.Repository

class SplashViewModelFactory(repository: Repository) : ViewModel(){
}
