package app.webview;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.appmysite.baselibrary.webview.AMSWebView;

/**
 * Shows the web page of the "url" argument; its script shares text with Android.share(text).
 */
public class AuthFragment extends Fragment {
    /** Set while the fragment is attached. */
    public Context context;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AMSWebView view = new AMSWebView(inflater.getContext());
        view.innerWebView.addJavascriptInterface(this, "Android");
        view.innerWebView.loadUrl(requireArguments().getString("url", "about:blank"));
        return view;
    }

    /** Called from the page's script on a background thread; the share sheet opens on the main thread. */
    @JavascriptInterface
    public void share(String text) {
        new Handler(Looper.getMainLooper()).post(new BackgroundTask(0, text, this));
    }
}
