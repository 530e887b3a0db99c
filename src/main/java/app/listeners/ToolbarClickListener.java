/*
 * Dispatches a click by action code to one of six targets: a home activity, a settings view, a
 * side menu view, a title bar, an action sheet, or, for any other code, a kc.f_2 holding a text
 * field. Action 0 loads a new chat fragment into the home activity. The view targets forward to
 * their listeners when those are set. The sheet is closed, and the text field is emptied. Each
 * target is cast to the type its code expects, so a mismatched pair throws on click.
 */
package app.listeners;

import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.oreason.android.ui.activities.HomeActivity;

import chat.ChatFragment;

import com.appmysite.baselibrary.settings.AMSSettingView;
import com.appmysite.baselibrary.sidemenu.AMSSideMenuView;
import com.appmysite.baselibrary.titlebar.AMSTitleBar;

import logging.Logger;

import kotlin.jvm.internal.Intrinsics;

import settings.SettingsListener;

import sheets.ActionSheet;

import sidemenu.SideMenuListener;

import titlebar.TitleBarListener;

/** Click listener that picks its behaviour from {@code action}. */
public final class ToolbarClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public ToolbarClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HomeActivity activity = (HomeActivity) this.target;
                Logger.log("Inside Click chat");
                Fragment fragment = new ChatFragment();
                Bundle bundle = new Bundle();
                // fromBottom is passed as false, and the arguments are attached before
                // loadFragment so the fragment carries them from the start.
                bundle.putBoolean("fromBottom", false);
                fragment.setArguments(bundle);
                activity.loadFragment(fragment);
                return;
            case 1:
                AMSSettingView settingView = (AMSSettingView) this.target;
                SettingsListener settingsListener = settingView.settingsListener;
                if (settingsListener != null) {
                    settingsListener.onSettingsAction();
                    return;
                }
                return;
            case 2:
                AMSSideMenuView sideMenuView = (AMSSideMenuView) this.target;
                SideMenuListener sideMenuListener = sideMenuView.sideMenuListener;
                if (sideMenuListener != null) {
                    sideMenuListener.onSideMenuAction();
                    return;
                }
                return;
            case 3:
                AMSTitleBar titleBar = (AMSTitleBar) this.target;
                try {
                    // With no listener set, the click does nothing. Otherwise, the right button's
                    // current label decides which event is reported.
                    if (titleBar.titleBarListener != null) {
                        TextView textView = titleBar.rightButtonText;
                        // A label equal to Sign in reports SIGN_IN. Any other label, or a missing
                        // text view, reports CLEAR.
                        if (Intrinsics.areEqual(textView != null ? textView.getText() : null, "Sign in")) {
                            TitleBarListener signInListener = titleBar.titleBarListener;
                            if (signInListener != null) {
                                signInListener.onRightButtonClick(AMSTitleBar.RightButton.SIGN_IN);
                                return;
                            }
                            return;
                        }
                        TitleBarListener clearListener = titleBar.titleBarListener;
                        if (clearListener != null) {
                            clearListener.onRightButtonClick(AMSTitleBar.RightButton.CLEAR);
                            return;
                        }
                        return;
                    }
                    return;
                } catch (Exception e) {
                    // An Exception from the listener is printed instead of leaving onClick.
                    e.printStackTrace();
                    return;
                }
            case 4:
                ActionSheet sheet = (ActionSheet) this.target;
                sheet.closeSheet();
                return;
            default:
                kc.f_2 delegate = (kc.f_2) this.target;
                // When i is null, nothing happens and q is not called. Otherwise, the text is
                // cleared before q runs.
                EditText editText = delegate.i;
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.q();
                    return;
                }
                return;
        }
    }
}
