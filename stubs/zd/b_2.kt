// Stand-in for the Crashlytics report queue under its shrunk name: reports go out through the
// transport g; a flush forces its pending uploads at the highest priority on a worker thread
// (BackgroundTask mode 3) and waits for it.
package zd

import app.webview.BackgroundTask
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

class b_2(@JvmField val g: ra.f_2<vd.b0_2>) {
    /** Returns whether the flush finished within two seconds. */
    fun flush(): Boolean {
        val latch = CountDownLatch(1)
        Thread(BackgroundTask(3, this, latch)).start()
        return latch.await(2, TimeUnit.SECONDS)
    }
}
