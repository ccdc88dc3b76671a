/*
 * Inflates the special-delivery item layout into this vertical LinearLayout and relays every
 * change of its CommonNewSwitch to two optional listeners, the choice-view listener and the order
 * panel's listener. setSpecialDeliveryLabelShow decides from one flag whether the fee row is shown
 * and whether the switch is forced on, while setSpecialFee fills that row's text through
 * Util.changeF2Y. Both setters look their views up by id on every call.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.listener.OnCommonNewSwitchListener;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;
import cn.cylatix.move.customer.listener.OnSpecialManDeliveryChoiceViewListener;
import cn.cylatix.move.customer.utils.Util;

/**
 * The other version's special-delivery choice: the switch and fee row of order_special_delivery_item_view.
 * Label show 2 forces the switch on; 1 or 2 show the fee row.
 */
public class SpecialManDeliveryChoiceView extends LinearLayout {

    private OnSpecialManDeliveryChoiceViewListener onSpecialManDeliveryChoiceViewListener;
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    public SpecialManDeliveryChoiceView(Context context) {
        this(context, null);
    }

    public SpecialManDeliveryChoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Attaching to this (third argument true) puts the layout's ids under this view, so the
        // later findViewById calls find the switch and fee views.
        LayoutInflater.from(context).inflate(R.layout.order_special_delivery_item_view, this, true);
        ((CommonNewSwitch) findViewById(R.id.commonNewSwitch)).setCommonNewSwitchListener(new OnCommonNewSwitchListener() {
            @Override
            public void onCheckedChange(boolean isChecked) {
                // Each listener is null-checked on its own, so a switch change made before a
                // setter is called reaches only the listeners already set.
                if (onSpecialManDeliveryChoiceViewListener != null) {
                    onSpecialManDeliveryChoiceViewListener.onStatusChange(isChecked);
                }
                if (onSameCityOrderPanelViewListener != null) {
                    onSameCityOrderPanelViewListener.onSpecialManDeliveryChoiceViewListener(isChecked);
                }
            }
        });
    }

    public void setOnSpecialManDeliveryChoiceViewListener(OnSpecialManDeliveryChoiceViewListener listener) {
        this.onSpecialManDeliveryChoiceViewListener = listener;
    }

    /** The order panel's listener, told of the same switch changes. */
    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener listener) {
        this.onSameCityOrderPanelViewListener = listener;
    }

    /**
     * The amount is handed to Util.changeF2Y unchanged, and the returned text replaces whatever
     * the fee view showed.
     */
    public void setSpecialFee(int specialDeliveryLabelShowAmount) {
        ((TextView) findViewById(R.id.specialDeliveryFeeTextView)).setText(Util.changeF2Y(specialDeliveryLabelShowAmount));
    }

    public void setSpecialDeliveryLabelShow(int isSpecialDeliveryLabelShow) {
        CommonNewSwitch commonNewSwitch = findViewById(R.id.commonNewSwitch);
        // Only 2 forces the switch open, and no value here turns it off, so a switch opened by an
        // earlier call stays open after a later call with 1 or 0.
        if (2 == isSpecialDeliveryLabelShow) {
            commonNewSwitch.forceOpen();
        }
        // For example, 1 or 2 gives VISIBLE and 0 or 3 gives GONE, regardless of the switch state.
        findViewById(R.id.specialDeliveryFeeItemView).setVisibility(1 == isSpecialDeliveryLabelShow || 2 == isSpecialDeliveryLabelShow ? VISIBLE : GONE);
    }
}
