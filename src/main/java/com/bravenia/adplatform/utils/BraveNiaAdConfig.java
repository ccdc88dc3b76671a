package com.bravenia.adplatform.utils;

import android.content.Context;

/**
 * Settings of the ad module. deBugMode is set by the host; the others by BraveNiaAdHelper.init.
 */
public class BraveNiaAdConfig {

    /**
     * In debug mode the banner views skip the server config and its cache.
     */
    public static boolean deBugMode = false;

    /**
     * Application context, appId, client type and client name given to BraveNiaAdHelper.init.
     * They go with every ad request.
     */
    public static Context appContext;
    public static String appId;
    public static int type;
    public static String clientName;
}
