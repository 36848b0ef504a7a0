// Stand-in for the one-key login's AbstractPnsViewDelegate: the app's hook on a login page that is never built here, so it finds no views.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {

    public abstract void onViewCreated(View view);

    public View findViewById(int id) {
        return null;
    }
}
