/*
 * Base for data-binding activities. initVDBingConfig applies the theme, sets the layout from
 * getLayoutId, stores a binding in bindingView and locks the screen to portrait. It also pins the
 * font scale to 1 in getResources, and reapplies that and the screen density when the
 * configuration changes.
 */
package cn.cylatix.move.customer.base;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.ScreenAdaptive;

public abstract class BaseActivity<SV extends ViewDataBinding> extends BaseCoreActivity {
    protected SV bindingView;

    @SuppressLint({ "SourceLockedOrientationActivity" })
    @Override
    public void initVDBingConfig() {
        // The theme must be set before setContentView, because inflating the layout resolves
        // attributes against the current theme.
        setAppTheme();
        int layoutId = getLayoutId();
        setContentView(layoutId);
        // This runs after setContentView, once the content frame already holds the layout.
        bindingView =
                f_2.b(null, (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content),
                        0, layoutId);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private void setAppTheme() {
        setTheme(R.style.AppThemeEn);
    }

    @Override
    public Resources getResources() {
        //获取Resource对象
        Resources res = super.getResources();
        //处理app字体比例变化，全局禁止app字体随系统字体比例变化而变化
        if (res != null && res.getConfiguration().fontScale != 1) {
            // The Configuration returned here is changed in place and then pushed back with
            // updateConfiguration. For example, a system scale of 1.3 becomes 1.
            Configuration newConfig = res.getConfiguration();
            //设置app字体比例为1
            newConfig.fontScale = 1;
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
        }
        return res;
    }

    /**
     * The View parameter matches the signature a layout's android:onClick handler needs.
     */
    public void onBtnBackClicked(View v) {
        finish();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //恢复成默认比例，字体大小不受系统字体大小改变的影响
        if (newConfig.fontScale != 1) {
            // Called only for its side effect of resetting the font scale; the return value is
            // ignored.
            getResources();
        }
        if (useDefScreenAdapter()) {
            // Density is reapplied only when useDefScreenAdapter() returns true.
            ScreenAdaptive.setCustomDensity(this);
        }
    }
}
