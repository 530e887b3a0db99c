/*
 * Routes one View click to one of five targets, chosen by the action code fixed at construction.
 * The target is stored as a KeyEvent.Callback and cast in onClick to the type that action expects:
 * a gallery activity, a post list view, a my-apps view, a title bar, or an info dialog for every
 * other code. A target that does not match its action code fails with ClassCastException on the
 * first click, so each creator must pair them correctly.
 */
package app.listeners;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import app.oreason.android.R;
import app.oreason.android.ui.activities.GalleryActivity;

import com.appmysite.baselibrary.custompost.AMSPostListView;
import com.appmysite.baselibrary.myapp.AMSMyAppsView;
import com.appmysite.baselibrary.titlebar.AMSTitleBar;

import dialogs.InfoDialog;

import kotlin.jvm.internal.Intrinsics;

import myapps.MyAppsListener;

import titlebar.TitleBarListener;

/** Click listener that picks its behaviour from {@code action}. */
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick: codes 0 to 3 have fixed meanings, and any other value,
     * negatives included, falls to the dialog branch.
     */
    public final int action;
    public final KeyEvent.Callback target;

    public ClickDispatcher(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                GalleryActivity galleryActivity = (GalleryActivity) this.target;
                ActivityCompat.finishAfterTransition(galleryActivity);
                return;
            case 1:
                // Switches the post list to list mode. The flag is cleared first so that
                // updateLayout, called last, sees the new mode, and each icon is swapped only if
                // its view exists.
                AMSPostListView postListView = (AMSPostListView) this.target;
                postListView.gridSelected = false;
                ImageView listIcon = postListView.listIcon;
                if (listIcon != null) {
                    listIcon.setImageDrawable(postListView.getIconDrawable(R.drawable.menu_list_select));
                }
                ImageView gridIcon = postListView.gridIcon;
                if (gridIcon != null) {
                    gridIcon.setImageDrawable(postListView.getIconDrawable(R.drawable.menu_grid));
                }
                Log.i("Base Library", "Inside List");
                postListView.updateLayout();
                return;
            case 2:
                AMSMyAppsView myAppsView = (AMSMyAppsView) this.target;
                TextView searchText = myAppsView.searchText;
                // The search text is cleared, then the listener is notified if set, then h is
                // called on the adapter for the display mode: mode 1 uses the list adapter and any
                // other mode uses the grid adapter.
                if (searchText != null) {
                    searchText.setText("");
                    MyAppsListener listener = myAppsView.listener;
                    if (listener != null) {
                        listener.onSearchCleared();
                    }
                    if (myAppsView.displayMode == 1) {
                        myAppsView.getMainListAdapter().h();
                        return;
                    } else {
                        myAppsView.getMainGridAdapter().h();
                        return;
                    }
                } else {
                    // A null searchText makes this call throw, so the throw null after it is never
                    // reached.
                    Intrinsics.throwUninitializedPropertyAccessException("searchText");
                    throw null;
                }
            case 3:
                AMSTitleBar titleBar = (AMSTitleBar) this.target;
                // An Exception thrown by the listener's handler is printed rather than propagated
                // out of onClick.
                try {
                    TitleBarListener titleBarListener = titleBar.titleBarListener;
                    if (titleBarListener != null) {
                        titleBarListener.onActionClick();
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                InfoDialog dialog = (InfoDialog) this.target;
                dialog.cancel();
                return;
        }
    }
}
