package testsupport

import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf

/** Runs the main looper until check() holds (10 s at most). */
fun waitFor(check: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!check()) {
        check(System.currentTimeMillis() < deadline) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** The next value a LiveData gets (it is cleared first). */
fun <T> next(data: LiveData<T>, start: () -> Unit): T {
    (data as androidx.lifecycle.MutableLiveData<T?>).value = null
    start()
    waitFor { data.value != null }
    return data.value!!
}

/** The items of the first page a paging flow delivers. */
fun <T : Any> firstPage(flow: Flow<PagingData<T>>): List<T> {
    val presenter = object : PagingDataPresenter<T>() {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {}
    }
    val scope = MainScope()
    scope.launch { flow.collectLatest { presenter.collectFrom(it) } }
    waitFor { presenter.size > 0 }
    scope.cancel()
    return presenter.snapshot().items
}
