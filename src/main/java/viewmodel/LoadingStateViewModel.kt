/*
 * Holds six boolean live-data flags for loading, success, generic state, error, dismissal and
 * refresh, each with no value until set.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LoadingStateViewModel:ViewModel() {

    val isLoading= MutableLiveData<Boolean>()
    val isSuccess= MutableLiveData<Boolean>()
    val state= MutableLiveData<Boolean>()
    val isError= MutableLiveData<Boolean>()
    val isDismissed= MutableLiveData<Boolean>()
    val isRefreshing= MutableLiveData<Boolean>()

}
