/*
 * Data-binding fragment base built on BaseCoreFagment. onCreateView creates the binding from
 * getLayoutId(), then calls getParam, getPresenter and initView in that order, and returns the
 * binding's root. ctx is set in onAttach, which runs before onCreateView.
 */
package cn.cylatix.move.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

public abstract class BaseFragment <SV extends ViewDataBinding> extends BaseCoreFagment {
    protected SV bindingView;
    protected Context ctx;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final int layoutId = getLayoutId();
        bindingView = (SV) f_2.c(inflater, layoutId, null, false, null);
        getParam();
        // The return value is discarded; the call only matters to subclasses whose override does
        // work as a side effect, and it happens before initView.
        getPresenter();
        initView(bindingView);
        return bindingView.getRoot();
    }

    public void getParam() {}

    public void initView(SV bindingView) {}

    @Override
    public void onAttach(final Context ctx) {
        super.onAttach(ctx);
        // ctx stays null until the fragment is attached.
        this.ctx = ctx;
    }

    public abstract int getLayoutId();


    @Override
    public s0.a_2 getDefaultViewModelCreationExtras() {
        return s0.a_2.a_3.b;
    }

}
