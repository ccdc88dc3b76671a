package com.bravenia.adplatform.init;

import android.content.Context;

import com.bravenia.adplatform.utils.AdLog;
import com.bravenia.adplatform.utils.BraveNiaAdConfig;

/**
 * 广告初始化. Call once, after the user accepts the privacy agreement.
 */
public class BraveNiaAdHelper {

    /**
     * @param context    any context; its application context is kept
     * @param appId      广告平台分配的应用id
     * @param type       客户端类型
     * @param clientName 客户端名称, e.g. CUSTOMER_APP_CLIENT
     */
    public static void init(Context context, String appId, int type, String clientName) {
        BraveNiaAdConfig.appContext = context == null ? null : context.getApplicationContext();
        BraveNiaAdConfig.appId = appId;
        BraveNiaAdConfig.type = type;
        BraveNiaAdConfig.clientName = clientName;
        AdLog.d("====BraveNiaAdHelper.init==== appId: " + appId + "  type: " + type + "  clientName: " + clientName
                + "  deBugMode: " + BraveNiaAdConfig.deBugMode);
    }
}
