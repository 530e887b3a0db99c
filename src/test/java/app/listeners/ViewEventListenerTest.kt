/*
 * Three separate checks on ViewEventListener and on map click dispatch. In the first, a scope
 * configured with a listener must end up holding the listener's transaction. In the second,
 * listener.h must switch formula between two inputs. In the third, my-location and polyline taps
 * must reach only their matching handlers.
 */
package app.listeners

import android.location.Location
import com.google.android.gms.maps.model.Polyline
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy
import kotlin.math.sqrt

@RunWith(RobolectricTestRunner::class)
class ViewEventListenerTest {
    @Test
    fun scopeCallbackSetsTheTransaction() {
        val transaction = io.sentry.l0_2("checkout")
        val scope = io.sentry.r1_2()
        scope.configure(ViewEventListener(transaction))
        assertSame(transaction, scope.transaction)
    }

    @Test
    fun transferFunctionSwitchesAtEd() {
        val listener = ViewEventListener(l1.u_2(2.0, 1.0, 0.0, 1.0, 0.5, 0.0, 0.0))
        // Worked numbers: 4.0 becomes 2.0 and 0.5 becomes √0.5 (about 0.707), so both come out as
        // square roots, while 0.25 passes through unchanged. With these seven parameters, the
        // switch therefore lies between 0.25 and 0.5.
        assertEquals(2.0, listener.h(4.0), 1e-9)
        assertEquals(sqrt(0.5), listener.h(0.5), 1e-9)
        assertEquals(0.25, listener.h(0.25), 1e-9)
    }

    @Test
    fun myLocationAndPolylineClicksReachTheirHandlers() {
        val seen = mutableListOf<Any>()
        val node = ve.e0_2()
        node.b.f_4.value = { seen.add(it) }
        val location = Location("gps")
        node.myLocationClicked(location)

        val constructor = Polyline::class.java.constructors.single()
        val delegate = constructor.parameterTypes[0]
        // Each Polyline wraps a dynamic proxy of its constructor's single delegate type. Methods
        // returning int answer 0, and every other method answers whether its first argument is the
        // proxy itself. As a result, two polylines compare equal only when they share one proxy.
        val polyline = { constructor.newInstance(Proxy.newProxyInstance(delegate.classLoader, arrayOf(delegate)) { proxy, method, args -> if (method.returnType == Int::class.javaPrimitiveType) 0 else proxy === args?.get(0) }) as Polyline }
        val (tapped, other, unlisted) = List(3) { polyline() }
        val applier = ve.x_2()
        // Four entries: two built without a polyline, one bound to other and one bound to tapped.
        applier.e += listOf(ve.u_2 { seen.add("first") }, ve.o1_2(other) { seen.add("other") }, ve.o1_2(tapped) { seen.add(it) }, ve.u_2 { seen.add("last") })
        applier.polylineClicked(tapped)
        applier.polylineClicked(unlisted)
        // Expected: the location from the first call, then tapped (its handler receives the
        // polyline), then "last". "first" and "other" never run, and the tap on unlisted adds
        // nothing.
        assertEquals(listOf(location, tapped, "last"), seen)
    }
}
