/*
 * Gives typed access to the close button container, the confirm text and the com.zyyoona7.wheel
 * WheelView of the third_platform_auto_order_timestamp_dialog layout. inflate builds a new tree
 * through ViewDataBinding.inflateInternal, and bind wraps an existing one through
 * ViewDataBinding.bind, both keyed by that layout id. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

import com.zyyoona7.wheel.WheelView;

/**
 * The three final fields are fixed at construction, so a binding always refers to the views of one
 * inflated tree.
 */
public abstract class ThirdPlatformAutoOrderTimestampDialogBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout closeBtn;
    @NonNull
    public final TextView sureBtn;
    /**
     * A view from the external wheel library, reached like any other view through its id.
     */
    @NonNull
    public final WheelView timestampWheelView;
    public ThirdPlatformAutoOrderTimestampDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout closeBtn, TextView sureBtn,
        WheelView timestampWheelView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeBtn = closeBtn;
        this.sureBtn = sureBtn;
        this.timestampWheelView = timestampWheelView;
    }
    @NonNull
    public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is detached until the caller places it, for example
        // as dialog content.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the parent and attach choice along with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates this layout and returns its binding, and component is passed as
        // given.
        return ViewDataBinding.<ThirdPlatformAutoOrderTimestampDialogBinding>inflateInternal(inflater, R.layout.third_platform_auto_order_timestamp_dialog, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ThirdPlatformAutoOrderTimestampDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ThirdPlatformAutoOrderTimestampDialogBinding>inflateInternal(inflater, R.layout.third_platform_auto_order_timestamp_dialog, null, false, component);
    }

    public static ThirdPlatformAutoOrderTimestampDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ThirdPlatformAutoOrderTimestampDialogBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id lets the library create the matching binding, which is then cast to this
        // type.
        return (ThirdPlatformAutoOrderTimestampDialogBinding)bind(component, view, R.layout.third_platform_auto_order_timestamp_dialog);
    }
}
