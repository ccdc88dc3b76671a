/*
 * Application base class whose onCreate runs, in order: MultiDex install, the initAppConfig hook,
 * third-party SDK setup and the initWxPay hook. SDK setup replaces the shared
 * ThirdSdkHolder.manager and then starts a background thread that initializes BaseRuntimeData only
 * if a config has been set. getResources forces the font scale to 1.0 so text size ignores the
 * system setting.
 */
package cn.cylatix.move.customer.core;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import androidx.multidex.MultiDex;

import cn.cylatix.move.customer.net.BaseRuntimeData;

import e7.VoidResult;

import o7.Invokable;

import t5.SdkEnvironment;
import t5.ThirdSdkHolder;
import t5.ThirdSdkManager;

import g7.BackgroundThread;

@SuppressLint("Registered")
public class BaseApplication extends Application {

    public final AppConfig getConfig() {
        return config;
    }

    public final void setConfig(AppConfig config) {
        this.config = config;
    }

    private AppConfig config;

    /**
     * onCreate discards this return value, so a config only takes effect through setConfig.
     */
    public  AppConfig initAppConfig() {
        return null;
    }

    public  void initWxPay() {
    }


    public  void initThirdSdk() {
        // The manager is cleared before the new one is built, so readers see null rather than an
        // old manager if construction throws.
        ThirdSdkHolder.manager = null;
        final SdkEnvironment env = new SdkEnvironment(this);
        ThirdSdkHolder.manager = new ThirdSdkManager(env);
        // 在后台线程初始化运行时数据
        new BackgroundThread(new Invokable() {
            @Override
            public Object invoke() {
                initThirdManager();
                return VoidResult.INSTANCE;
            }

            public final void initThirdManager() {

                // Checked on the background thread, so setConfig must already have run when the
                // thread reaches this line, or runtime data is skipped.
                if (getConfig() != null)
                    BaseRuntimeData.Companion.getInstance().init(BaseApplication.this);
            }
        }).start();
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Installed before the hooks run, so the code they reach is available on devices that need
        // MultiDex.
        MultiDex.install(this);
        initAppConfig();
        initThirdSdk();
        initWxPay();

    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // 字体大小不随系统设置缩放
        if (res != null && res.getConfiguration().fontScale != 1.0f) {
            Configuration config = res.getConfiguration();
            config.fontScale = 1.0f;
            res.updateConfiguration(config, res.getDisplayMetrics());
        }
        return res;
    }

}
