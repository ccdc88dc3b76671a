/*
 * Exposes the views of the item_historical_orders_same_city layout as typed public fields and
 * offers static ways to obtain them. The inflate overloads build a new view tree from the layout,
 * and the bind overloads wrap a tree that already exists. Every overload ends in either
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(), so callers normally use
 * those. Instances are built by a subclass that places each view of the tree into its field.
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

import com.bigman.wmzx.customcardview.library.CardView;

/**
 * Abstract, so the object returned by inflate or bind is a subclass instance. Each field is final
 * and assigned once in the constructor, so a binding always refers to the views of the single tree
 * it was built from.
 */
public abstract class ItemHistoricalOrdersSameCityBinding extends ViewDataBinding {
    @NonNull
    public final TextView cancelOrderItem;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ConstraintLayout consTotal;
    @NonNull
    public final TextView fromAddress;
    @NonNull
    public final TextView fromNameAndPhone;
    @NonNull
    public final ImageView imageView26;
    @NonNull
    public final ImageView imageView27;
    @NonNull
    public final TextView payBtn;
    @NonNull
    public final TextView payClock;
    @NonNull
    public final TextView payStatus;
    @NonNull
    public final TextView sourceOrderNo;
    @NonNull
    public final TextView sourceOrderPlatform;
    @NonNull
    public final TextView sourceOrderText;
    @NonNull
    public final TextView textView132;
    @NonNull
    public final TextView textView85;
    @NonNull
    public final TextView timeCreateOrder;
    @NonNull
    public final TextView toAddress;
    @NonNull
    public final TextView toNameAndPhone;
    @NonNull
    public final View view;
    public ItemHistoricalOrdersSameCityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView cancelOrderItem, CardView cardView, ConstraintLayout consTotal, TextView fromAddress,
        TextView fromNameAndPhone, ImageView imageView26, ImageView imageView27, TextView payBtn,
        TextView payClock, TextView payStatus, TextView sourceOrderNo, TextView sourceOrderPlatform,
        TextView sourceOrderText, TextView textView132, TextView textView85, TextView timeCreateOrder,
        TextView toAddress, TextView toNameAndPhone, View view) {
        // _localFieldCount sizes the base class's table of observed objects; the subclass passes 0
        // because this layout observes nothing. Views are stored exactly as received, so arguments
        // must arrive in parameter order or fields would hold the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelOrderItem = cancelOrderItem;
        this.cardView = cardView;
        this.consTotal = consTotal;
        this.fromAddress = fromAddress;
        this.fromNameAndPhone = fromNameAndPhone;
        this.imageView26 = imageView26;
        this.imageView27 = imageView27;
        this.payBtn = payBtn;
        this.payClock = payClock;
        this.payStatus = payStatus;
        this.sourceOrderNo = sourceOrderNo;
        this.sourceOrderPlatform = sourceOrderPlatform;
        this.sourceOrderText = sourceOrderText;
        this.textView132 = textView132;
        this.textView85 = textView85;
        this.timeCreateOrder = timeCreateOrder;
        this.toAddress = toAddress;
        this.toNameAndPhone = toNameAndPhone;
        this.view = view;
    }
    @NonNull
    public static ItemHistoricalOrdersSameCityBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the new root is not attached and gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemHistoricalOrdersSameCityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent and attachToRoot false, the root gets layout params suited to that parent
        // but is not added to it. With true it is added at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoricalOrdersSameCityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Both the view tree and its binding come out of inflateInternal, keyed by this layout id;
        // component is passed through unchanged and may be null.
        return ViewDataBinding.<ItemHistoricalOrdersSameCityBinding>inflateInternal(inflater, R.layout.item_historical_orders_same_city, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemHistoricalOrdersSameCityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Behaves like the four-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.<ItemHistoricalOrdersSameCityBinding>inflateInternal(inflater, R.layout.item_historical_orders_same_city, null, false, component);
    }

    public static ItemHistoricalOrdersSameCityBinding bind(@NonNull View view) {
        // The view must be the root of a tree already inflated from
        // item_historical_orders_same_city.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoricalOrdersSameCityBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The layout id tells the library which binding class to create for the view, and the
        // result is cast to this type.
        return (ItemHistoricalOrdersSameCityBinding)bind(component, view, R.layout.item_historical_orders_same_city);
    }
}
