// Stand-ins for pieces of androidx.paging merged into the app under other names (PagingConfig, Pager's
// page fetcher and its source-factory wrappers, cachedIn); each hands on to the real androidx.paging.
package o4

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** PagingConfig. */
class y1_2(pageSize: Int) {
    val config = PagingConfig(pageSize)
}

/** A paging-source factory that suspends. */
interface v2_2

/** Wraps a suspending paging-source factory. */
class w1_2<Key : Any, Value : Any>(private val factory: () -> PagingSource<Key, Value>) : () -> PagingSource<Key, Value> {
    override fun invoke() = factory()
}

/** Wraps a plain paging-source factory. */
class x1_2<Key : Any, Value : Any>(private val factory: () -> PagingSource<Key, Value>, unused: Any?) : () -> PagingSource<Key, Value> {
    override fun invoke() = factory()
}

/** Pager: f is its flow of paging data. */
class a1_2<Key : Any, Value : Any>(factory: () -> PagingSource<Key, Value>, initialKey: Key?, config: y1_2) {
    val f: Flow<PagingData<Value>> = Pager(config.config, initialKey, factory).flow
}

/** cachedIn. */
object l_2 {
    fun <Value : Any> a(flow: Flow<PagingData<Value>>, scope: CoroutineScope) = flow.cachedIn(scope)
}
