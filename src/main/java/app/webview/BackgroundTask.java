/*
 * Runnable that holds six unrelated jobs behind an integer mode, with arg and target cast to
 * whatever types the chosen case needs, so objects that do not match the mode fail with
 * ClassCastException. Mode 0 opens a share chooser for text, 1 hands an EditText to an o9.d_2, 2
 * gives a value once to a v_2 provider, 3 passes a transport context to w_2 and releases a latch,
 * 4 forwards an int array to PermissionsActivity.a, and any other mode stores or removes
 * environment.json through a sentry cache observer.
 */
package app.webview;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.SQLException;
import android.view.View;
import android.widget.EditText;

import com.onesignal.core.activities.PermissionsActivity;

import java.util.concurrent.CountDownLatch;

import nd.v_2;

import ua.w_2;

import vd.b0_2;

public final class BackgroundTask implements Runnable {
    public final int mode;
    public final Object arg;
    public final Object target;

    public BackgroundTask(int mode, Object arg, Object target) {
        this.mode = mode;
        this.arg = arg;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                {
                    String text = (String) this.arg;
                    AuthFragment fragment = (AuthFragment) this.target;
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    Context context = fragment.context;
                    // Without a context the share request is dropped without any error.
                    if (context != null) {
                        try {
                            context.startActivity(Intent.createChooser(intent, "Share via"));
                        } catch (ActivityNotFoundException e) {
                            context.startActivity(Intent.createChooser(intent, "Share via"));
                        }
                    }
                    return;
                }
            case 1:
                {
                    View view = (View) this.arg;
                    o9.d_2 owner = (o9.d_2) this.target;
                    // The body runs only when ga.a_2.b returns false for o9.d_2.class, and any
                    // Throwable is passed to ga.a_2.a with that class instead of being thrown.
                    if (!ga.a_2.b(o9.d_2.class)) {
                        try {
                            if (view instanceof EditText) {
                                owner.b(view);
                            }
                        } catch (Throwable e) {
                            ga.a_2.a(o9.d_2.class, e);
                        }
                    }
                    return;
                }
            case 2:
                {
                    v_2 provider = (v_2) this.arg;
                    le.b_2 value = (le.b_2) this.target;
                    // provider.b holds the marker v_2.d until a value is given, so a second run
                    // for the same provider throws.
                    if (provider.b != v_2.d) {
                        throw new IllegalStateException("provide() can be called only once.");
                    }
                    le.a_2.a_3 handler;
                    // The handler is taken and cleared and the value is stored under the
                    // provider's lock; handler.a is then called outside the lock.
                    synchronized (provider) {
                        handler = provider.a;
                        provider.a = null;
                        provider.b = value;
                    }
                    handler.a(value);
                    return;
                }
            case 3:
                {
                    zd.b_2 reportQueue = (zd.b_2) this.arg;
                    CountDownLatch latch = (CountDownLatch) this.target;
                    try {
                        ra.f_2<b0_2> transport = reportQueue.g;
                        ra.d_2 priority = ra.d_2.HIGHEST;
                        // Anything other than a ua.u_2 throws IllegalArgumentException, which this
                        // case does not catch.
                        if (!(transport instanceof ua.u_2)) {
                            throw new IllegalArgumentException("Expected instance of TransportImpl.");
                        }
                        ua.j_2 transportContext = ((ua.u_2) transport).a.e(priority);
                        w_2.a().d.a(transportContext, 1);
                    } catch (SQLException e) {}
                    latch.countDown();
                    return;
                }
            case 4:
                PermissionsActivity.a((int[]) this.arg, (PermissionsActivity) this.target);
                return;
            default:
                {
                    io.sentry.cache.f_2 observer = (io.sentry.cache.f_2) this.target;
                    String environment = (String) this.arg;
                    if (environment == null) {
                        io.sentry.cache.b_2.a(observer.a, ".options-cache", "environment.json");
                    } else {
                        observer.i(environment, "environment.json");
                    }
                    return;
                }
        }
    }

    /**
     * Mode 5 is not a numbered case, so run handles it in its default branch.
     */
    public BackgroundTask(io.sentry.cache.f_2 observer, String environment) {
        this.mode = 5;
        this.target = observer;
        this.arg = environment;
    }
}
