/*
 * A reusable button view that inflates a layout holding one TextView, forwards that TextView's
 * clicks to an optional listener, and switches its background and text color between an enabled
 * and a disabled look.
 */
package cn.cylatix.move.customer.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;

public final class CommonBtnView extends BaseKotlinRelativeLayout {
    private OnCommonBtnViewClickListener onCommonBtnViewClickListener;
    /**
     * White text color, applied by setBtnEnabled(false); textColor2 is the black color applied by
     * setBtnEnabled(true).
     */
    private int textColor1;
    private int textColor2;

    public CommonBtnView(Context context) {
        super(context);
        init();
        this.textColor1 = Color.parseColor("#FFFFFF");
        this.textColor2 = Color.parseColor("#000000");
    }

    public CommonBtnView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init();
        this.textColor1 = Color.parseColor("#FFFFFF");
        this.textColor2 = Color.parseColor("#000000");
    }

    /**
     * The listener is read when the click happens rather than when it is registered, so one set
     * later still receives clicks; with no listener a click does nothing.
     */
    private static void handleBtnClick(CommonBtnView commonBtnView, View view) {
        OnCommonBtnViewClickListener onCommonBtnViewClickListener = commonBtnView.onCommonBtnViewClickListener;
        if (onCommonBtnViewClickListener != null) {
            onCommonBtnViewClickListener.onClick();
        }
    }

    public final OnCommonBtnViewClickListener getOnCommonBtnViewClickListener() {
        return this.onCommonBtnViewClickListener;
    }

    @Override // cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
    public void initListeners() {
        ((TextView) findViewById(R.id.commonBtn)).setOnClickListener(view -> handleBtnClick(this, view));
    }

    @Override // cn.cylatix.move.customer.base.BaseKotlinRelativeLayout
    public void initViews() {
        // Attaches the layout's children to this view, which is why the other methods can find the
        // commonBtn TextView by id.
        inflate(getContext(), R.layout.common_btn_view, this);
    }

    /**
     * For example, setBtnEnabled(false) makes the TextView unclickable, gives it the disabled
     * background and turns its text white.
     */
    public final void setBtnEnabled(boolean z) {
        ((TextView) findViewById(R.id.commonBtn)).setClickable(z);
        ((TextView) findViewById(R.id.commonBtn)).setEnabled(z);
        ((TextView) findViewById(R.id.commonBtn)).setBackgroundResource(z ? R.drawable.common_btn_view_selector : R.drawable.common_btn_view_selector_disabled);
        ((TextView) findViewById(R.id.commonBtn)).setTextColor(z ? this.textColor2 : this.textColor1);
    }

    public final void setBtnText(String str) {
        ((TextView) findViewById(R.id.commonBtn)).setText(str);
    }

    /**
     * Passing null drops the callback, so later clicks are ignored.
     */
    public final void setOnCommonBtnViewClickListener(OnCommonBtnViewClickListener onCommonBtnViewClickListener) {
        this.onCommonBtnViewClickListener = onCommonBtnViewClickListener;
    }
}
