/*
 * One callback object serves three interfaces, and each reads the three captured values as
 * different types. c passes a request and an event to a scheduler. onSuccess records a chosen
 * language in preferences unless the owning activity was cancelled. then stores a fresh messaging
 * token and announces it when it changed. Which method runs depends on the interface the object
 * was registered under, so the constructor arguments must match that use.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import app.oreason.android.ui.activities.EmptyActivity;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import prefs.PrefsHelper;

import util.DialogUtil;

/**
 * Shared callback whose meaning depends on which interface method is invoked;
 * the three captured values are interpreted per callback.
 */
public final class ResultCallback implements OnSuccessListener, cb.b_2.a_2, SuccessContinuation {
    /**
     * Read as the scheduler, the EmptyActivity or the FirebaseMessaging instance, depending on
     * which callback is invoked.
     */
    public final Object owner;
    public final Object payload;
    public final Object extra;

    public ResultCallback(Object owner, Object payload, Object extra) {
        this.owner = owner;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public Object c() {
        za.b_2 scheduler = (za.b_2) this.owner;
        ua.s_2 request = (ua.s_2) this.payload;
        ua.n_2 event = (ua.n_2) this.extra;
        // The request goes to scheduler.d before scheduler.a.b is called with it, and the result is
        // always null.
        scheduler.d.p0(request, event);
        scheduler.a.b(request, 1);
        return null;
    }

    @Override
    public void onSuccess(Object result) {
        EmptyActivity activity = (EmptyActivity) this.owner;
        String languageCode = (String) this.payload;
        Function1 isDownloaded = (Function1) this.extra;
        // A cancelled activity skips every update, including the isDownloaded callback.
        if (!activity.cancelled) {
            DialogUtil.languageCode = languageCode;
            isDownloaded.invoke(Boolean.TRUE);
            PrefsHelper.putString(activity, activity.languageName, "languageName");
            PrefsHelper.putString(activity, activity.languageTitle, "languageTitle");
            // Only the part before the first hyphen is kept, so a locale of en-US is stored as en,
            // and a locale without a hyphen is stored whole.
            PrefsHelper.putString(activity, StringsKt.split(activity.languageLocale, new String[]{"-"}, false, 0).get(0), "langLocal");
        }
    }

    @Override
    public Task then(Object result) {
        FirebaseMessaging messaging = (FirebaseMessaging) this.owner;
        String authorizedEntity = (String) this.payload;
        com.google.firebase.messaging.a_2.a_3 storedToken = (com.google.firebase.messaging.a_2.a_3) this.extra;
        String token = (String) result;
        Context context = messaging.d;
        com.google.firebase.messaging.a_2 store;
        // The token store is created lazily under the class lock, so concurrent callers share the
        // single instance in FirebaseMessaging.m.
        synchronized (FirebaseMessaging.class) {
            if (FirebaseMessaging.m == null) {
                FirebaseMessaging.m = new com.google.firebase.messaging.a_2(context);
            }
            store = FirebaseMessaging.m;
        }
        id.e_2 app = messaging.a;
        app.a();
        // The default app uses an empty key prefix, and any other app is prefixed with the value
        // of app.d().
        String appKey = "[DEFAULT]".equals(app.b) ? "" : app.d();
        re.r metadata = messaging.j;
        String appVersion;
        // The app version is filled in by metadata.d() only while b is still null, under the
        // metadata lock.
        synchronized (metadata) {
            if (metadata.b == null) {
                metadata.d();
            }
            appVersion = metadata.b;
        }
        synchronized (store) {
            // With an empty prefix and entity X, the preference key becomes |T|X|*. Nothing is
            // written when the encoding returns null.
            String encoded = com.google.firebase.messaging.a_2.a_3.a(token, appVersion, System.currentTimeMillis());
            if (encoded != null) {
                SharedPreferences.Editor edit = store.a.edit();
                edit.putString(appKey + "|T|" + authorizedEntity + "|*", encoded);
                edit.commit();
            }
        }
        // The new-token intent is sent only when no token is stored or the stored one differs, and
        // then only for the default app.
        if (storedToken == null || !token.equals(storedToken.a)) {
            id.e_2 currentApp = messaging.a;
            currentApp.a();
            if ("[DEFAULT]".equals(currentApp.b)) {
                if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                    currentApp.a();
                    Log.d("FirebaseMessaging", "Invoking onNewToken for app: " + currentApp.b);
                }
                Intent intent = new Intent("com.google.firebase.messaging.NEW_TOKEN");
                intent.putExtra("token", token);
                new re.l_2(messaging.d).b(intent);
            }
        }
        // The token is returned as an already completed task, so the continuation chain proceeds
        // with it.
        return Tasks.forResult(token);
    }
}
