/*
 * Shows the order remark line and a location refresh button, and both report to the screen's
 * OnSameCityOrderPanelViewListener. Tapping the remark text opens the remark input dialog, seeded
 * with the current remark. The dialog's result goes through setRemark, which stores the remark,
 * updates the text and forwards it to the listener. Remarks set from code and from the dialog
 * therefore take the same path.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.dialog.DialogHelper;
import cn.cylatix.move.customer.dialog.OnOrderRemarkListener;
import cn.cylatix.move.customer.listener.OnSameCityOrderPanelViewListener;

/**
 * Order remarks line of the other version's order panel (SameCityOrderPanelView): tapping it opens the remark
 * input; the remark is shown and handed to the panel's listener. Its refresh button asks the listener to
 * re-centre the map.
 */
public final class SameCityUnNormalOrderRemarkView extends BaseKotlinRelativeLayout {

    /**
     * Null until the first setRemark; it is handed to the dialog as it stands.
     */
    private String remark;
    private OnSameCityOrderPanelViewListener onSameCityOrderPanelViewListener;

    public SameCityUnNormalOrderRemarkView(Context context) {
        super(context);
        init();
    }

    public SameCityUnNormalOrderRemarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @Override
    public int getLayoutViewId() {
        return R.layout.same_city_order_remark_view;
    }

    @Override
    public void initListeners() {
        // The listener is read at click time, so it may be set after these click handlers are
        // attached.
        findViewById(R.id.locRefreshBtn).setOnClickListener(view -> {
            if (onSameCityOrderPanelViewListener != null) {
                onSameCityOrderPanelViewListener.onMapLocationFresh();
            }
        });
        findViewById(R.id.orderRemarkTextView).setOnClickListener(view ->
                DialogHelper.Companion.showOrderRemarkInputDialog(getContext(), remark, new OnOrderRemarkListener() {
                    @Override
                    public void onResult(String remarks) {
                        // The dialog's result goes through setRemark, so the text and the listener
                        // update together.
                        setRemark(remarks);
                    }
                }));
    }

    public void setRemark(String remark) {
        this.remark = remark;
        ((TextView) findViewById(R.id.orderRemarkTextView)).setText(TextUtils.isEmpty(remark) ? "订单备注：请填写订单的其他要求" : "订单备注:" + remark);
        if (onSameCityOrderPanelViewListener != null) {
            // Null is sent as "", so the listener never receives null; a remark set before a
            // listener exists is not sent again later.
            onSameCityOrderPanelViewListener.onRemarksFresh(remark == null ? "" : remark);
        }
    }

    public void setOnSameCityOrderPanelViewListener(OnSameCityOrderPanelViewListener listener) {
        // Only stores the listener; nothing already shown is replayed to it.
        this.onSameCityOrderPanelViewListener = listener;
    }
}
