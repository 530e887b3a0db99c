package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Shared by the screens of one activity: true once the home page is to be shown. */
class HomeViewModel : ViewModel() {
    val homeLiveData = MutableLiveData<Boolean>()
}
