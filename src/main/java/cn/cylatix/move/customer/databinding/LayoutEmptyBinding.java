/*
 * Exposes the image and the two text views of the layout_empty layout as typed fields. The inflate
 * overloads create the tree through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * an existing tree through ViewDataBinding.bind. Overloads without a component fill in the default
 * one. The root has no field here.
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

/**
 * Only the three views with ids get fields; the root stays private to the subclass.
 */
public abstract class LayoutEmptyBinding extends ViewDataBinding {
    @NonNull
    public final TextView gotoAddOrder;
    @NonNull
    public final ImageView ivNoData;
    @NonNull
    public final TextView tvDescribe;
    public LayoutEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView gotoAddOrder, ImageView ivNoData, TextView tvDescribe) {
        // The subclass passes the views in the order gotoAddOrder, ivNoData, tvDescribe; any other
        // order would swap fields of the same type.
        super(_bindingComponent, _root, _localFieldCount);
        this.gotoAddOrder = gotoAddOrder;
        this.ivNoData = ivNoData;
        this.tvDescribe = tvDescribe;
    }
    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root that has no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The shared inflation path: the layout id picks both the tree to inflate and the binding
        // class to return.
        return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<LayoutEmptyBinding>inflateInternal(inflater, R.layout.layout_empty, null, false, component);
    }

    public static LayoutEmptyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutEmptyBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from layout_empty for the library to build and return this type.
        return (LayoutEmptyBinding)bind(component, view, R.layout.layout_empty);
    }
}
