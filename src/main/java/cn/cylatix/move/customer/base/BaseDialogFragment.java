/*
 * Base dialog fragment that builds a data binding from getLayoutId() in onCreateView, then calls
 * getParam and initView before returning the binding's root. ctx is stored in onAttach, which the
 * fragment lifecycle runs before onCreateView, so it is set by the time initView runs.
 */
package cn.cylatix.move.customer.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

public abstract class BaseDialogFragment <SV extends ViewDataBinding> extends androidx.fragment.app.m_2 {
    protected SV bindingView;
    protected Context ctx;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final int layoutId = getLayoutId();
        // bindingView is assigned before the hooks below, so both can use it.
        bindingView = (SV) f_2.c(inflater, layoutId, null, false, null);
        // getParam runs before initView, so arguments read there are available when the views are
        // set up.
        getParam();
        initView(bindingView);
        return bindingView.getRoot();
    }

    public void getParam() {}

    public void initView(SV bindingView) {}

    @Override
    public void onAttach(final Context ctx) {
        super.onAttach(ctx);
        this.ctx = ctx;
    }

    public abstract int getLayoutId();


    @Override
    public s0.a_2 getDefaultViewModelCreationExtras() {
        return s0.a_2.a_3.b;
    }

}
