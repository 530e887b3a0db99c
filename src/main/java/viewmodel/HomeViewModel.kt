package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t

/** Shared by the screens of one activity: true once the home page is to be shown. */
class HomeViewModel : ViewModel() {
    val homeLiveData = t<Boolean>()
}
