/*
 * Exposes the title text, back image, right-hand text view and container of the toolbar_layout
 * layout as typed fields. The inflate overloads build a new tree through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an existing one through
 * ViewDataBinding.bind, all keyed by R.layout.toolbar_layout. The short overloads supply the
 * default component.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

/**
 * Here the container has a field, toolbar, as well as the three views inside it.
 */
public abstract class ToolbarLayoutBinding extends ViewDataBinding {
    @NonNull
    public final TextView ivRight;
    @NonNull
    public final ImageView layBack;
    @NonNull
    public final ConstraintLayout toolbar;
    @NonNull
    public final TextView tvTitle;
    public ToolbarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView ivRight, ImageView layBack, ConstraintLayout toolbar, TextView tvTitle) {
        // The four views are stored in parameter order, and each field is final and set only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRight = ivRight;
        this.layBack = layBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached toolbar tree that has no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id chooses the tree to inflate and the binding type returned; component is
        // passed on unchanged.
        return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ToolbarLayoutBinding>inflateInternal(inflater, R.layout.toolbar_layout, null, false, component);
    }

    public static ToolbarLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolbarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be a toolbar_layout root for the library to return this binding type.
        return (ToolbarLayoutBinding)bind(component, view, R.layout.toolbar_layout);
    }
}
