/*
 * Gives screens shared window setup in onCreate, then drives subclass hooks in a fixed order. The
 * hooks default to no-ops, zero or false, and onCreate reads them to pick bar colours, to decide
 * whether the bar setup runs at all, and to choose how content is set. Content is set before
 * initActivities calls getIntentData, initTitle, initViews and initListeners, so those four run
 * after the layout exists.
 */
package cn.cylatix.move.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.ScreenAdaptive;

import com.amap.api.col._3l.bb;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import g0.b;
import g0.h_2;

public class BaseRxKotlinActivity extends RxAppCompatActivity {

    private Context context;

    public void getIntentData() {
    }

    public boolean useViewDataBinding() {
        return false;
    }

    public void initViewDataBinding() {
    }

    /**
     * Zero means no override: onCreate then uses R.color.white for the navigation bar.
     */
    public int getNavigationBarColor() {
        return 0;
    }

    /**
     * Zero selects R.color.transparent in onCreate. A nonzero value is passed to
     * ContextCompat.getColor, so it must be a colour resource id, not an ARGB value.
     */
    public int getStatusBarColors() {
        return 0;
    }

    public boolean fullScreen() {
        return false;
    }

    public boolean userImmersionBar() {
        return true;
    }

    public boolean fitsSystemWindows() {
        return false;
    }

    /**
     * Zero means no layout, and setContentView is then skipped.
     */
    public int getLayoutResID() {
        return 0;
    }

    public void initTitle() {
    }

    public void initViews() {
    }

    public void initListeners() {
    }

    public final Context getContext() {
        return this.context;
    }

    public final void initActivities() {
        getIntentData();
        initTitle();
        initViews();
        initListeners();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Until onCreate runs, getContext returns null.
        this.context = this;
        ScreenAdaptive.setCustomDensity(this);
        // 1 is the portrait orientation constant, so every subclass is locked to portrait.
        setRequestedOrientation(1);
        View decorView = getWindow().getDecorView();
        int i_white = R.color.white;
        decorView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        if (userImmersionBar()) {
            h_2 immersionBar = h_2.k(this);
            int statusBarColor;
            if (getStatusBarColors() == 0) {
                statusBarColor = R.color.transparent;
            } else {
                statusBarColor = getStatusBarColors();
            }
            int color = ContextCompat.getColor(immersionBar.a, statusBarColor);
            immersionBar.k.a = color;
            boolean fitsSystemWindows = fitsSystemWindows();
            b bVar = immersionBar.k;
            bVar.j = fitsSystemWindows;
            // With fitsSystemWindows true, p becomes 4 only if it was still 0, so an earlier
            // nonzero value is kept; with false it is reset to 0.
            if (bVar.j) {
                if (immersionBar.p == 0) {
                    immersionBar.p = 4;
                }
            } else {
                immersionBar.p = 0;
            }
            bVar.e = true;
            if (!bb.B()) {
                bb.A();
            }
            immersionBar.k.getClass();
            immersionBar.k.getClass();
            int navigationBarColor = i_white;
            if (getNavigationBarColor() != 0) {
                navigationBarColor = getNavigationBarColor();
            }
            int color2 = ContextCompat.getColor(immersionBar.a, navigationBarColor);
            bVar.b = color2;
            bVar.g = true;
            bVar.h = 0.2f;
            immersionBar.d();
        }
        // Data binding takes precedence: when it is enabled, getLayoutResID is ignored and
        // initViewDataBinding has to set the content itself.
        if (useViewDataBinding()) {
            initViewDataBinding();
        } else if (getLayoutResID() != 0) {
            setContentView(getLayoutResID());
        }
        // Runs after content is set, so the hooks see the inflated layout.
        initActivities();
    }

    public final void setContext(Context context) {
        this.context = context;
    }
}
