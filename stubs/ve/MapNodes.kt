// Stand-ins for the Compose maps library's nodes under their shrunk names (a real map needs Google
// Play services): a0_2 a map node, o1_2 a polyline node with its polyline (b) and click handler (d),
// u_2 a node holding a polyline-click handler, x_2 the applier holding the map's decorations (e),
// e0_2 the node holding the map's click listeners (b). Handlers sit in real Compose state; clicks
// come in as the map delivers them, through ViewEventListener.
package ve

import android.location.Location
import androidx.compose.runtime.mutableStateOf
import app.listeners.ViewEventListener
import com.google.android.gms.maps.model.Polyline

interface a0_2

class o1_2(@JvmField val b: Polyline, onClick: (Polyline) -> Unit) : a0_2 {
    @JvmField val d = mutableStateOf(onClick)
}

class u_2(onClick: (Polyline) -> Unit) : a0_2 {
    @JvmField val d = mutableStateOf(onClick)
}

class x_2 {
    @JvmField val e = mutableListOf<a0_2>()

    fun polylineClicked(polyline: Polyline) = ViewEventListener(this).onPolylineClick(polyline)
}

class e0_2 {
    @JvmField val b = ClickListeners()

    class ClickListeners {
        @JvmField val f_4 = mutableStateOf<(Location) -> Unit>({})
    }

    fun myLocationClicked(location: Location) = ViewEventListener(this).onMyLocationClick(location)
}
