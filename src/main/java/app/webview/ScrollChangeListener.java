/*
 * Scroll callback that enables the web view's swipe-to-refresh only while its inner web view is at
 * the top, and sets the trigger distance to 20 on every scroll change.
 */
package app.webview;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.appmysite.baselibrary.webview.AMSWebView;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final AMSWebView webView;

    public ScrollChangeListener(final AMSWebView webView) {
        this.webView = webView;
    }

    @Override
    public final void onScrollChanged() {
        SwipeRefreshLayout swipeRefresh = this.webView.swipeRefreshLayout;
        if (swipeRefresh != null) {
            View content = this.webView.innerWebView;
            boolean enabled = true;
            // Pull-to-refresh only while the page is scrolled to its top
            if (content != null && content.getScrollY() == 0) {
                View currentContent = this.webView.innerWebView;
                // A scroll position of 0 is not enough on its own: if the content can still scroll
                // up, refresh stays off.
                if (currentContent != null && currentContent.canScrollVertically(-1)) {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
            swipeRefresh.setEnabled(enabled);
        }
        SwipeRefreshLayout refreshLayout = this.webView.swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setDistanceToTriggerSync(20);
        }
    }
}
