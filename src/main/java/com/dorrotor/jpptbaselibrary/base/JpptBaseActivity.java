/*
 * Abstract base activity that treats the user as logged in exactly when UserRoleHelper holds a
 * current role.
 */
package com.dorrotor.jpptbaselibrary.base;

import com.dorrotor.hlbaselibrary.ui.activity.HLBaseActivity;

import app.roles.UserRoleHelper;

public abstract class JpptBaseActivity extends HLBaseActivity {

    public boolean isLoggedIn() {
        if (UserRoleHelper.getCurrentRole() != null)
            return true;
        else
            return false;
    }
}
