/*
 * Bottom sheet dialog that lists an order's price breakdown and reports a tap on its submit button
 * to a listener the caller supplies. The constructor inflates and binds the layout and wires the
 * click handlers, so every setter can be called right after construction. setCalculatePrice turns
 * a price bean into rows for a RecyclerView. The tip row reads the tips field, so setTips must be
 * called before setCalculatePrice for the tip to appear. The close icon and the price text or
 * image dismiss the sheet, and the question icon calls PageEnterHelper.toBillingRules.
 */
package cn.cylatix.move.customer.view.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.g_2;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.ExpressOrderOverflowListCalculatePriceAdapter;
import cn.cylatix.move.customer.bean.ExpressOrderCalculatePriceRequestBean;
import cn.cylatix.move.customer.bean.ExpressOrderOverflowListBean;
import cn.cylatix.move.customer.databinding.CustomPriceDetailedBinding;
import cn.cylatix.move.customer.utils.PageEnterHelper;
import cn.cylatix.move.customer.utils.Util;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DialogForPriceDetailed extends BottomSheetDialog implements j2.a_2.j_2, View.OnClickListener {

    private View bottomSheetView; // bottom sheet 视图

    private Context mContext;
    private DialogItemClickListener saveListener;//保存监听
    private CustomPriceDetailedBinding bindingView;
    private ExpressOrderOverflowListCalculatePriceAdapter expressOrderOverflowListCalculatePriceAdapter;

    /**
     * Tip amount for the tip row; null or empty is shown as "0". It is read only when
     * setCalculatePrice builds the rows.
     */
    private String tips = null;

    public interface DialogItemClickListener {
        void onItemClick();
    }

    public DialogForPriceDetailed(Context context) {
        super(context);
        init(context);
    }

    /**
     * mContext is set first because initView reads it for the background colour, and initView runs
     * before initData because initData uses the binding that initView creates.
     */
    private void init(Context context) {
        mContext = context;
        initView();
        initData();
    }

    private void initData() {
        bindingView.ivClose.setOnClickListener(v -> {
            dismiss();
        });
        bindingView.askWhyImageView.setOnClickListener(view -> {
            PageEnterHelper.Companion.toBillingRules(getContext());
        });
    }

    private void initView() {
        // Inflated without a parent; after setContentView its parent is the sheet container, which
        // BottomSheetBehavior.from and the background change below work on.
        bottomSheetView = getLayoutInflater().inflate(R.layout.custom_price_detailed, null);
        setContentView(bottomSheetView);
        bindingView = g_2.a(bottomSheetView);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        // Peek height is given in pixels.
        behavior.setPeekHeight(2530);
        //设置背景色透明
        ((View) bottomSheetView.getParent()).setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));

        bindingView.customPriceDetailedPrice.setOnClickListener(this);
        bindingView.customPriceDetailedPriceImg.setOnClickListener(this);
        bindingView.submit.setOnClickListener(this);
    }

    /**
     * Left empty and never registered with the adapter in this class.
     */
    @Override
    public void onItemClick(j2.a_2 adapter, View view, int position) {

    }


    @SuppressLint("SetTextI18n")
    public void setCalculatePrice(ExpressOrderCalculatePriceRequestBean calculatePriceBean) {
        if (calculatePriceBean == null) return;
        bindingView.price.setText(Util.changeF2Y(calculatePriceBean.getPayTotalFee()));
        List<ExpressOrderOverflowListBean> list = new ArrayList<>();
        list.add(new ExpressOrderOverflowListBean("里程费（" + calculatePriceBean.getPlanRouteMileageNum() + "公里）", calculatePriceBean.getDistanceFee()));
        // Without a goods weight the label drops the bracketed amount: weight "3" gives 续重费（3公斤）,
        // and an empty weight gives 续重费.
        String feeWeightStr = TextUtils.isEmpty(calculatePriceBean.getGoodsWeight()) ? "续重费" : "续重费（" + calculatePriceBean.getGoodsWeight() + "公斤）";
        list.add(new ExpressOrderOverflowListBean(feeWeightStr, calculatePriceBean.getWeightFee()));
        list.add(new ExpressOrderOverflowListBean("小费", TextUtils.isEmpty(tips) ? "0" : tips));

        if (calculatePriceBean.getExpressOrderOverflowList() != null && calculatePriceBean.getExpressOrderOverflowList().size() > 0) {
            List<ExpressOrderOverflowListBean> expressOrderOverflowList = calculatePriceBean.getExpressOrderOverflowList();
            //遍历list，一行一行处理，去掉0元的费用
            for (Iterator<ExpressOrderOverflowListBean> iterator = expressOrderOverflowList.iterator(); iterator.hasNext(); ) {
                ExpressOrderOverflowListBean expressOrderOverflowListBean = iterator.next();
                if (TextUtils.isEmpty(expressOrderOverflowListBean.getCustomerAmount()) || "0".equals(expressOrderOverflowListBean.getCustomerAmount())) {
                    iterator.remove();
                }
            }
            list.addAll(calculatePriceBean.getExpressOrderOverflowList());
        }

        // Any nonzero flag adds the special delivery row; its amount becomes text through string
        // concatenation.
        if (calculatePriceBean.getOrderOneToMany() != 0) {
            list.add(new ExpressOrderOverflowListBean(calculatePriceBean.getSpecialDeliveryDesc(), calculatePriceBean.getSpecialDeliveryAmount() + ""));
        }

        expressOrderOverflowListCalculatePriceAdapter = new ExpressOrderOverflowListCalculatePriceAdapter();
        expressOrderOverflowListCalculatePriceAdapter.addData(list);
        bindingView.rec.setLayoutManager(new LinearLayoutManager(getContext()));
        bindingView.rec.setAdapter(expressOrderOverflowListCalculatePriceAdapter);
    }

    public void setItemDetails(String itemDetails) {
        if (!TextUtils.isEmpty(itemDetails)) {
            bindingView.itemDetails.setText(itemDetails);
            bindingView.itemDetails.setVisibility(View.VISIBLE);
        } else {
            bindingView.itemDetails.setText("");
            bindingView.itemDetails.setVisibility(View.GONE);
        }
    }

    public void setSaveListener(DialogItemClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onClick(View view) {
        // saveListener is called directly, so setSaveListener must run before the submit button
        // can be tapped.
        switch (view.getId()) {
            case R.id.submit:
                saveListener.onItemClick();
                break;
            case R.id.custom_price_detailed_price:
            case R.id.custom_price_detailed_price_img:
                dismiss();
                break;
        }
    }

    /**
     * Only stores the value; rows already shown keep the old tip until setCalculatePrice runs
     * again.
     */
    public void setTips(String tips) {
        this.tips = tips;
    }
}
