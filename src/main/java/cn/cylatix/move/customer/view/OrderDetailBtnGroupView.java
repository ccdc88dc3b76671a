/*
 * Shows the action buttons at the bottom of an order detail screen: it picks one of two button
 * rows and sets the icon and label of the first row from an order response. onDataChange is the
 * entry point. It stores the worker name, picks a row from the order source, then maps the express
 * status string to a BtnStatus code for onView1BtnChangedByStatus, which reads the stored
 * workerName. Every view is found by id among the children that initViews inflates, so the layout
 * must be inflated before onDataChange runs.
 */
package cn.cylatix.move.customer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.base.BaseKotlinRelativeLayout;
import cn.cylatix.move.customer.bean.ExpressOrderAppDetailRequestBean;
import cn.cylatix.move.customer.utils.ILog;

@SuppressLint("SetTextI18n")
public final class OrderDetailBtnGroupView extends BaseKotlinRelativeLayout {

    /**
     * Button modes for view1, carried as the ints 1 to 3 that onView1BtnChangedByStatus compares
     * against through getStatus.
     */
    public enum BtnStatus {
        CancelOrder(1),
        ContactDriver(2),
        OrderAgain(3)
        ;
        private final int status;

        BtnStatus(int cancelOrder) {
            this.status = cancelOrder;
        }

        public final int getStatus() {
            return status;
        }
    }



    /**司机姓名**/
    private String workerName;

    public OrderDetailBtnGroupView(Context context) {
        super(context);
        init();
    }

    public OrderDetailBtnGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
       init();
    }

    /**
     * Sets the view1 icon and label for a BtnStatus code through nested ternaries; any value
     * outside 1 to 3 falls back to the cancel icon and text. For code 2 the label is 联系配送员 alone
     * when workerName is empty, or has "  |  " and the name appended otherwise, so workerName must
     * be set before this runs.
     */
    private final void onView1BtnChangedByStatus(int orderStatus) {
        //订单状态
        ((ImageView) findViewById(R.id.v1Item2ImageView))
            .setImageResource(
                orderStatus == BtnStatus.CancelOrder.getStatus() ?
                         R.mipmap.icon_order_details_cancle :
                        orderStatus == BtnStatus.ContactDriver.getStatus() ?
                                R.mipmap.icon_orderdetails_call :
                                orderStatus == BtnStatus.OrderAgain.getStatus() ?
                                        R.mipmap.icon_orderdetails_pay : R.mipmap.icon_order_details_cancle
         );
        //订单状态
        ((TextView) findViewById(R.id.v1Item2BtnView)).setText(
                orderStatus == BtnStatus.CancelOrder.getStatus() ?
                "取消订单" :
                orderStatus == BtnStatus.ContactDriver.getStatus() ?
                String.valueOf(TextUtils.isEmpty(workerName) ? "联系配送员" : "联系配送员  |  "+workerName) :
                orderStatus == BtnStatus.OrderAgain.getStatus() ?
                "再来一单":"取消订单"
         );

    }

    /**
     * Shows exactly one of the two rows: source 2 shows view2 and hides view1, while any other
     * value, including 0 or a negative one, shows view1.
     */
    private final void orderFromChange(int orderSource){
        if (2 != orderSource){
            ((LinearLayoutCompat) findViewById(R.id.view1)).setVisibility(VISIBLE);
            ((LinearLayoutCompat) findViewById(R.id.view2)).setVisibility(GONE);
        }else{
            ((LinearLayoutCompat) findViewById(R.id.view1)).setVisibility(GONE);
            ((LinearLayoutCompat) findViewById(R.id.view2)).setVisibility(VISIBLE);
        }
    }
    /**数据处理**/
    public final void onDataChange(@NonNull ExpressOrderAppDetailRequestBean response){
        int sourceOrderSpecial = response.getSourceOrderSpecial();
        // A null name is stored as an empty string, so the isEmpty checks below and in
        // onView1BtnChangedByStatus treat null and blank the same.
        this.workerName = response.getExpressWorkerName() == null ? "":response.getExpressWorkerName();
        // Sets the row from the order source first; later branches may override it with
        // orderFromChange(1) or (2), but the DISTRIBUTION path returns and leaves this choice in
        // place.
        orderFromChange(sourceOrderSpecial);

        if (!TextUtils.isEmpty(workerName)){
            ((TextView) findViewById(R.id.driverNameV2TextView)).setText("联系配送员  |  "+workerName);
        }

        ILog.Companion.e("===============订单来源===========sourceOrderSpecial: "+sourceOrderSpecial);


        // This default covers a null status and any status string the switch does not list; all of
        // these reach the shared call at the end.
        BtnStatus choiceBTNstatus = BtnStatus.CancelOrder;
        String expressStatus = response.getExpressStatus();

        if(expressStatus != null ) {
            switch (expressStatus) {
                case "WAIT_PAY":
                case "WAIT_TAKE":
                    choiceBTNstatus = BtnStatus.CancelOrder;
                    break;
                case "REFUNDED":
                case "CANCELED":
                    choiceBTNstatus = BtnStatus.OrderAgain;
                    break;
                // PICKING and WAIT_PICKUP fall through. With a cancel plan they switch to view2
                // and stop; otherwise control reaches DISTRIBUTION and sets the contact-driver
                // button. For PICKING without a cancel plan, the WAIT_PICKUP check also runs but
                // sees the same false value.
                case "PICKING":
                   if(response.isCancelPlan()){
                       orderFromChange(2);
                       return;
                   }
                case "WAIT_PICKUP":
                   if(response.isCancelPlan()){
                       orderFromChange(2);
                       return;
                   }
                case "DISTRIBUTION":
                   onView1BtnChangedByStatus(BtnStatus.ContactDriver.getStatus());
                    return;
                // RECEIVED forces view1 with the order-again button, then fills contactTextView:
                // the customer-service label and icon when the worker phone is empty, otherwise
                // the call icon with the worker label, plus the name when one is known.
                case "RECEIVED":
                    onView1BtnChangedByStatus(BtnStatus.OrderAgain.getStatus());
                    orderFromChange(1);
                    if (TextUtils.isEmpty(response.getExpressWorkerPhone())){//客服
                        ((TextView) findViewById(R.id.contactTextView)).setText("联系客服");
                        ((ImageView) findViewById(R.id.item0ImageView)).setImageResource(R.mipmap.icon_order_details_server);
                    }else{
                        if (TextUtils.isEmpty(workerName)){
                            ((TextView) findViewById(R.id.contactTextView)).setText("联系配送员");
                        }else{
                            ((TextView) findViewById(R.id.contactTextView)).setText("联系配送员  |  "+workerName);
                        }
                        ((ImageView) findViewById(R.id.item0ImageView)).setImageResource(R.mipmap.icon_orderdetails_call);
                    }
                    return;
            }
        }else{
            choiceBTNstatus = BtnStatus.CancelOrder;
        }
        // Reached for WAIT_PAY, WAIT_TAKE, REFUNDED, CANCELED, unlisted statuses and a null
        // status; every other case has already returned.
        onView1BtnChangedByStatus(choiceBTNstatus.getStatus());
        orderFromChange(1);

    }




    /**View start**/
    @Override
    public void initViews() {
        // Inflates with this view as root, so the layout's children become children of this view
        // and the findViewById calls above resolve against them.
        inflate(getContext(), R.layout.order_detail_btn_group_view,this);
    }
    /**View end**/
}
