package cn.cylatix.move.customer.utils;

import android.content.Context;

import cn.cylatix.move.customer.application.IApplication;

/**
 * 全局 Context
 */
public class ContextUtil {

    public static Context getContext() {
        return IApplication.Companion.getContext();
    }
}
