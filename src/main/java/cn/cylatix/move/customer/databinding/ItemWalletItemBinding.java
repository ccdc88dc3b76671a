/*
 * Gives typed access to the views of the item_wallet_item layout and obtains them either by
 * inflating the layout or by wrapping an existing tree. Every inflate overload reaches
 * ViewDataBinding.inflateInternal and both bind overloads reach ViewDataBinding.bind, each with
 * R.layout.item_wallet_item. The short overloads supply DataBindingUtil.getDefaultComponent().
 */
package cn.cylatix.move.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.R;

/**
 * The six final fields are set once in the constructor and always point at views of the one tree
 * this binding came from.
 */
public abstract class ItemWalletItemBinding extends ViewDataBinding {
    @NonNull
    public final TextView chongTextView;
    @NonNull
    public final ConstraintLayout consTotal;
    @NonNull
    public final TextView giftAmount;
    @NonNull
    public final TextView item;
    @NonNull
    public final TextView rechargeAmount;
    @NonNull
    public final RelativeLayout rechargeCon;
    public ItemWalletItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView chongTextView, ConstraintLayout consTotal, TextView giftAmount, TextView item,
        TextView rechargeAmount, RelativeLayout rechargeCon) {
        // Stores the arguments in declaration order. The subclass must pass each view in the
        // matching position, because a wrong order would still compile whenever two views share a
        // type.
        super(_bindingComponent, _root, _localFieldCount);
        this.chongTextView = chongTextView;
        this.consTotal = consTotal;
        this.giftAmount = giftAmount;
        this.item = item;
        this.rechargeAmount = rechargeAmount;
        this.rechargeCon = rechargeCon;
    }
    @NonNull
    public static ItemWalletItemBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is returned detached and without container layout
        // params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWalletItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new root is added to root or only gets layout params
        // from it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWalletItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // component may be null and is handed to the library unchanged along with the layout id.
        return ViewDataBinding.<ItemWalletItemBinding>inflateInternal(inflater, R.layout.item_wallet_item, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ItemWalletItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ItemWalletItemBinding>inflateInternal(inflater, R.layout.item_wallet_item, null, false, component);
    }

    public static ItemWalletItemBinding bind(@NonNull View view) {
        // Expects the root of a tree already inflated from item_wallet_item.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWalletItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the library creating the binding class registered for this layout id.
        return (ItemWalletItemBinding)bind(component, view, R.layout.item_wallet_item);
    }
}
