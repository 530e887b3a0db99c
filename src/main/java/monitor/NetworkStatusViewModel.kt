package monitor

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Activity-scoped: HomeActivity posts true when a network becomes available and false when it is lost. */
class NetworkStatusViewModel : ViewModel() {
    val networkStatus = MutableLiveData<Boolean?>()
}
