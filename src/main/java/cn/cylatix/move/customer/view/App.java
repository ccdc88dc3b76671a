/*
 * Static Java access to the application context held by IApplication's companion.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;

import cn.cylatix.move.customer.application.IApplication;

/**
 * 全局 Context
 */
public class App {

    public static Context getContext() {
        return IApplication.Companion.getContext();
    }
}
