/*
 * Dispatches a click by action code to a home activity, a settings view, a side menu view, or, for
 * any other code, a title bar. Action 0 opens the authentication screen. The other codes forward
 * to a listener held by the target view and do nothing when that listener is null. The target must
 * be the type its action code expects, or the cast throws on click.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import app.oreason.android.ui.activities.AuthActivity;
import app.oreason.android.ui.activities.HomeActivity;

import com.appmysite.baselibrary.settings.AMSSettingView;
import com.appmysite.baselibrary.sidemenu.AMSSideMenuView;
import com.appmysite.baselibrary.titlebar.AMSTitleBar;

import settings.SettingsListener;

import sidemenu.SideMenuListener;

import titlebar.TitleBarListener;

/** Click listener that picks its behaviour from {@code action}. */
public final class MenuClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback target;

    public MenuClickListener(KeyEvent.Callback callback, int action) {
        this.action = action;
        this.target = callback;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeActivity activity = (HomeActivity) this.target;
                // FromStartUp is passed as false in the extras bundle. AuthActivity is started on
                // top of the home activity, which is not finished here.
                Intent intent = new Intent(activity, AuthActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("FromStartUp", false);
                intent.putExtras(bundle);
                activity.startActivity(intent);
                return;
            case 1:
                AMSSettingView settingView = (AMSSettingView) this.target;
                SettingsListener settingsListener = settingView.settingsListener;
                if (settingsListener != null) {
                    settingsListener.onSettingsBack();
                    return;
                }
                return;
            case 2:
                AMSSideMenuView sideMenuView = (AMSSideMenuView) this.target;
                SideMenuListener sideMenuListener = sideMenuView.sideMenuListener;
                if (sideMenuListener != null) {
                    sideMenuListener.onSideMenuClose();
                    return;
                }
                return;
            default:
                // Any other code reports a CLOSE left-button press. An Exception thrown by the
                // listener is printed, and the click returns normally.
                AMSTitleBar titleBar = (AMSTitleBar) this.target;
                try {
                    TitleBarListener titleBarListener = titleBar.titleBarListener;
                    if (titleBarListener != null) {
                        titleBarListener.onLeftButtonClick(AMSTitleBar.LeftButton.CLOSE);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
        }
    }
}
