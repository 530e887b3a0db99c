/*
 * Lays out the tag view's content: a box tinted with view.backgroundColor holding a list whose one
 * item is a flow row of tag texts. A remembered Boolean holder marks refreshing, and it goes with
 * the onRefresh callback into a.a_2.r. The resulting state is used by the box modifier and by
 * o0.f_2.a at the end. Refreshing shows the tags and calls the listener's onRefresh, or shows a
 * no-network error when the network check runs and fails.
 */
package app.category.ui

import android.view.View
import com.appmysite.baselibrary.tagsCat.AMSTagComposeView
import helpers.AppHelper
import logging.Logger
import model.Category as TagItem
import widgets.ErrorStates
import widgets.FlowLayout

class TagFlowContent(
    private val view: AMSTagComposeView,
    private val tags: List<TagItem>
) : (s0.j_2, Int) -> Unit {

    override fun invoke(composer: s0.j_2, changed: Int) {
        // Skip when the composer reports nothing changed
        if ((changed and 0xB) == 2 && composer.t()) {
            composer.w()
        } else {
            Logger.log("Base Library", "in flow")
            composer.f(-492369756)
            var remembered = composer.g()
            // A new holder is made with d(false) and stored through A only when g() returns
            // s0.j_2.a_2.a, so later calls reuse the same holder and its value.
            if (remembered == s0.j_2.a_2.a) {
                remembered = s0.j3_2.d(false)
                composer.A(remembered)
            }
            composer.D()
            @Suppress("UNCHECKED_CAST")
            val isRefresh = remembered as s0.h1_2<Boolean>
            // On every path that returns normally, isRefresh is true before the work and set back
            // to false after it, including the no-network path.
            val onRefresh: () -> Unit = {
                isRefresh.value = true
                AppHelper.logEvent("refresh")
                isRefresh.value = true
                val listener = view.listener
                // Without a listener that skips it, refreshing needs a network connection
                if (listener == null || !listener.skipNetworkCheck()) {
                    // view.context!! throws NullPointerException when the view has no context.
                    if (AppHelper.isNetworkAvailable(view.context!!)) {
                        view.emptyView?.let {
                            it.visibility = View.GONE
                        }
                        view.showTags(true)
                        view.listener?.onRefresh()
                    } else {
                        // Here the listener is not notified; only the error is shown.
                        view.showError(ErrorStates.noNetwork(), true)
                    }
                } else {
                    // Same steps as the connected branch, done without checking connectivity.
                    view.emptyView?.let {
                        it.visibility = View.GONE
                    }
                    view.showTags(true)
                    view.listener?.onRefresh()
                }
                isRefresh.value = false
            }
            val refreshState = a.a_2.r(isRefresh.value, onRefresh, composer)
            val modifier = androidx.compose.ui.e_2.a_2.b
            val boxModifier = o0.k_2.a(androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.c_2.a(modifier, view.backgroundColor, null, 6))), refreshState)
            composer.f(733328855)
            val measurePolicy = c0.g_2.c(e1.a_2.a_3.a, false, composer)
            composer.f(-1323940314)
            val compositeKeyHash = composer.B()
            val localMap = composer.y()
            val constructor = z1.f_2.a_2.b_4
            val skippableContent = x1.s_2.a(boxModifier)
            if (composer.u() !is s0.d_2) {
                s1.c_2.r()
            }
            composer.s()
            if (composer.m()) {
                composer.G(constructor)
            } else {
                composer.z()
            }
            s0.j3_2.f(composer, measurePolicy, z1.f_2.a_2.f_4)
            s0.j3_2.f(composer, localMap, z1.f_2.a_2.e_4)
            val setCompositeKeyHash = z1.f_2.a_2.i
            // a7.a_2.j runs when m() is true or when the value from g() differs from
            // compositeKeyHash.
            if (composer.m() || composer.g() != compositeKeyHash) {
                a7.a_2.j(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            }
            c0.r0_2.c(0, skippableContent, s0.o2_2(composer), composer, 2058660585)
            val boxScope = androidx.compose.foundation.layout.c_2.a

            // Composes one text per tag, in list order, as the content of the flow row below.
            val rowContent: (s0.j_2, Int) -> Unit = { rowComposer, rowChanged ->
                if ((rowChanged and 0xB) == 2 && rowComposer.t()) {
                    rowComposer.w()
                } else {
                    for (model in tags) {
                        // A tag with a null name shows as an empty string; every text uses
                        // tagTextColor and tagTextStyle and gets its own TagTapAction.
                        m0.z5_2.b(
                            model.name ?: "",
                            androidx.compose.foundation.e_2.c(
                                androidx.compose.foundation.layout.e_2.e(s1.c_2.f(androidx.compose.foundation.c_2.a(modifier, view.tagBackground, i0.g_2.a(20f), 4), i0.g_2.a(20f)), 18f, 7f),
                                TagTapAction(view, model)
                            ), view.tagTextColor,
                            0L, null, null, null, 0L,
                            null,
                            null,
                            0L,
                            2, false, 0, 0, null,
                            view.tagTextStyle,
                            rowComposer, 0, 48, 63480
                        )
                    }
                }
            }

            val itemContent: (d0.b_2, s0.j_2, Int) -> Unit = { _, itemComposer, itemChanged ->
                if ((itemChanged and 0x51) == 16 && itemComposer.t()) {
                    itemComposer.w()
                } else {
                    FlowLayout.flowRow(
                        androidx.compose.foundation.layout.e_2.f(modifier, 16f, 20f, 40f, 16f),
                        e1.a_2.a_3.k,
                        10f,
                        10f,
                        a1.b_2.b(itemComposer, 37639447, rowContent),
                        itemComposer, 224694, 0
                    )
                }
            }

            // Adds exactly one item through scope.b, so all tags share a single list item.
            val listContent: (d0.h0_2) -> Unit = { scope ->
                Logger.log("Base Library", "Called inside tag list 222")
                scope.b(null, null, a1.a_2(-482656500, itemContent, true))
            }

            d0.a_2.a(androidx.compose.foundation.layout.f_2.c(androidx.compose.foundation.layout.f_2.f(modifier)), null, null, false, null, null, null, false, listContent, composer, 6, 254)
            // Receives the same isRefresh value and refreshState as the box modifier, aligned with
            // e1.a_2.a_3.b.
            o0.f_2.a(isRefresh.value, refreshState, boxScope.b(modifier, e1.a_2.a_3.b), 0L, 0L, false, composer, 64, 56)
            androidx.activity.result.d_2.f(composer)
        }
    }
}
