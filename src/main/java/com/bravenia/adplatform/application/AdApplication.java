/*
 * Sets up the ad library once when the process starts: debug mode is switched off first, then
 * BraveNiaAdHelper.init receives this application and three fixed values.
 */
package com.bravenia.adplatform.application;

import android.app.Application;

import com.bravenia.adplatform.init.BraveNiaAdHelper;
import com.bravenia.adplatform.utils.BraveNiaAdConfig;

public class AdApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        BraveNiaAdConfig.deBugMode = false;
        BraveNiaAdHelper.init(this,
                "20159",
                1,
                "CUSTOMER_APP_CLIENT");

    }
}
