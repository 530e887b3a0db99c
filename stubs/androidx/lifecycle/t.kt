// Stand-in for the shipped app's shrunk name of androidx.lifecycle.MutableLiveData: the calls the
// code makes under that name hand on to the real class.
package androidx.lifecycle

class t<T> : MutableLiveData<T>() {
    /** Publishes the value to the observers (setValue); call it on the main thread. */
    fun i(value: T) {
        setValue(value)
    }
}
