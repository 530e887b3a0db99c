/*
 * One wrapper object implements six callback interfaces, each casting the single target to the
 * type it needs. onRefresh ends the swipe spinner and shows or hides a no-internet image based on
 * connectivity. onApplyWindowInsets records system-bar sizes into two shared config classes. h
 * evaluates a two-piece formula from parameters held in the target. The two map callbacks forward
 * a tapped location or polyline to handlers reached through the target.
 */
package app.listeners;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appmysite.baselibrary.custompages.AMSCustomCategoryListView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Polyline;

import config.BaseConfig;
import config.ImageProvider;

import core.AppConfig;

import io.sentry.l0_2;
import io.sentry.r1_2;
import io.sentry.s1_2;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import network.NetworkUtils;

import ve.e0_2;
import ve.o1_2;

/** Single-target listener whose meaning depends on the interface method invoked. */
public final class ViewEventListener
        implements OnApplyWindowInsetsListener,
                   SwipeRefreshLayout.OnRefreshListener,
                   GoogleMap.OnMyLocationClickListener,
                   s1_2,
                   l1.i_2,
                   GoogleMap.OnPolylineClickListener {
    public final Object target;

    public ViewEventListener(Object target) {
        this.target = target;
    }

    @Override
    public void onRefresh() {
        AMSCustomCategoryListView listView = (AMSCustomCategoryListView) this.target;
        SwipeRefreshLayout swipeRefreshLayout = listView.swipeRefreshLayout;
        Intrinsics.checkNotNull(swipeRefreshLayout);
        // The spinner is stopped at once, and the refresh then only updates the no-internet image.
        swipeRefreshLayout.setRefreshing(false);
        Context context = listView.viewContext;
        Intrinsics.checkNotNull(context);
        // When connected, the image is hidden. Otherwise, its resource is set and then it is made
        // visible, and each step is skipped if the image view is null.
        if (NetworkUtils.isConnected(context)) {
            ImageView noInternetImage = listView.noInternetImage;
            if (noInternetImage != null) {
                noInternetImage.setVisibility(View.GONE);
            }
        } else {
            ImageView imageToSet = listView.noInternetImage;
            if (imageToSet != null) {
                imageToSet.setImageResource(ImageProvider.noInternetImage());
            }
            ImageView imageToShow = listView.noInternetImage;
            if (imageToShow != null) {
                imageToShow.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        Ref.IntRef titleBarHeight = (Ref.IntRef) this.target;
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        titleBarHeight.element = insets.top;
        int left = insets.left;
        int right = insets.right;
        int bottom = insets.bottom;
        // The top inset is not applied as padding and is kept in the shared height instead, while
        // the left, right and bottom insets pad the view.
        view.setPadding(left, 0, right, bottom);
        // fall back to a default height when no top inset is reported
        if (titleBarHeight.element == 0) {
            // Example: a reported top inset of 0 becomes 140, while a top inset of 96 is stored
            // unchanged.
            titleBarHeight.element = 140;
        }
        AppConfig.titleBarHeight = titleBarHeight.element;
        BaseConfig.titleBarHeight = AppConfig.titleBarHeight;
        AppConfig.bottomInset = bottom;
        BaseConfig.bottomInset = bottom;
        // Returning CONSUMED stops the insets from being passed on to child views.
        return WindowInsetsCompat.CONSUMED;
    }

    @Override
    public void f(r1_2 scope) {
        scope.c((l0_2) this.target);
    }

    @Override
    public double h(double y) {
        l1.u_2 params = (l1.u_2) this.target;
        // Inputs at or above e * d take the power branch, and lower inputs take the linear branch.
        // For example, with d = 2 and e = 0.5 the threshold is 1, so y = 0.4 gives (0.4 - g) / 2.
        return y >= params.e * params.d
                ? (Math.pow(y - params.f, 1.0 / params.a) - params.c) / params.b
                : (y - params.g) / params.d;
    }

    @Override
    public void onMyLocationClick(Location location) {
        e0_2 node = (e0_2) this.target;
        // The location is passed to the function held in the f_4 value of node.b.
        node.b.f_4.getValue().invoke(location);
    }

    @Override
    public void onPolylineClick(Polyline polyline) {
        ve.x_2 applier = (ve.x_2) this.target;
        Function1 handler = null;
        Function1 lastHandler = null;
        // The tapped polyline's own o1_2 node gives the handler. Without one, the handler comes
        // from the last ve.u_2 node.
        Iterator iterator = applier.e.iterator();
        // Iteration stops at the first matching o1_2 node, so later nodes are not examined. If
        // neither kind of node supplies a handler, the click is ignored.
        while (true) {
            if (!iterator.hasNext()) {
                handler = lastHandler;
                break;
            }
            ve.a0_2 node = (ve.a0_2) iterator.next();
            if (node instanceof o1_2) {
                if (Intrinsics.areEqual(((o1_2) node).b, polyline)) {
                    handler = ((o1_2) node).d.getValue();
                    break;
                }
            }
            if (node instanceof ve.u_2) {
                lastHandler = ((ve.u_2) node).d.getValue();
            }
        }
        if (handler != null) {
            handler.invoke(polyline);
        }
    }
}
