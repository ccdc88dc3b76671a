/*
 * Bottom-sheet picker for goods types and a weight. A GridView shows the beans held in list, and
 * tapping one toggles it; once more than two are selected, the earliest-selected one is dropped.
 * The seek bar sets weight, from 5 to 50. refreshBtnState enables the submit and set-common
 * buttons only while something is selected. Submitting joins the selected names with commas,
 * dismisses, and hands names and weight to the listener; set-common first saves them through
 * AppNetHelper2 and submits on success.
 */
package cn.cylatix.move.customer.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.adapter.GoodsInfoSelectAdapter;
import cn.cylatix.move.customer.adapter.OnCommonAdapterItemClickListener;
import cn.cylatix.move.customer.base.LoadingDialogHelper;
import cn.cylatix.move.customer.bean.ExpressOrderBaseGoodsListRequestBean;
import cn.cylatix.move.customer.dialog.BaseBottomSheetDialog;
import cn.cylatix.move.customer.listener.OnGoodsInfoSelectListener;
import cn.cylatix.move.customer.listener.OnISeekBarChangeListener;
import cn.cylatix.move.customer.net.AppNetHelper2;
import cn.cylatix.move.customer.net.ResultCallback;
import cn.cylatix.move.customer.utils.ILog;
import cn.cylatix.move.customer.utils.ToastHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class GoodsInfoSelectDialog extends BaseBottomSheetDialog {
    /**
     * Backing data for the grid. The adapter is handed this same instance, so setData and
     * selection changes edit it in place and only need notifyDataSetChanged to show.
     */
    final ArrayList<ExpressOrderBaseGoodsListRequestBean> list = new ArrayList();
    GoodsInfoSelectAdapter adapter;
    /**
     * Weight in kilograms, kept as seek bar progress plus 5. With the bar's max of 45 it ranges
     * from 5 to 50, and the default of 5 matches progress 0.
     */
    private int weight = 5;
    private OnGoodsInfoSelectListener onGoodsInfoSelectListener;
    /**
     * Main-thread handler: item clicks and seek bar changes post their state updates through it,
     * so list, weight and views are changed on the UI thread.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private static final void onSubmitClicked(GoodsInfoSelectDialog goodsInfoSelectDialog, View _unused) {
        Intrinsics.checkNotNullParameter(goodsInfoSelectDialog, "this$0");
        goodsInfoSelectDialog.onSelectedCallBack();
    }
    private static final void onSetCommonClicked(GoodsInfoSelectDialog goodsInfoSelectDialog, View _unused) {
        Intrinsics.checkNotNullParameter(goodsInfoSelectDialog, "this$0");
        goodsInfoSelectDialog.setDefaultAndUse();
    }
    private static final void onCloseClicked(GoodsInfoSelectDialog goodsInfoSelectDialog, View _unused) {
        Intrinsics.checkNotNullParameter(goodsInfoSelectDialog, "this$0");
        goodsInfoSelectDialog.dismiss();
    }
    public GoodsInfoSelectDialog(Context mContext) {
        super(mContext, R.layout.goods_info_select_dialog);
    }

    @Override
    public void initViews() {
        GoodsInfoSelectAdapter goodsInfoSelectAdapter = new GoodsInfoSelectAdapter(getContext(), list);
        this.adapter = goodsInfoSelectAdapter;
        ((GridView) findViewById(R.id.gridView)).setAdapter(goodsInfoSelectAdapter);
        GoodsInfoSelectAdapter goodsInfoSelectAdapter2 = adapter;
        if(goodsInfoSelectAdapter2 != null) goodsInfoSelectAdapter2.setOnCommonAdapterItemClickListener(new OnCommonAdapterItemClickListener<ExpressOrderBaseGoodsListRequestBean>() {
            @Override
            public void onItemClick(final ExpressOrderBaseGoodsListRequestBean bean, int position) {
                Intrinsics.checkNotNullParameter(bean, "it");
                // Toggles the tapped bean, and a newly selected bean gets the current time so
                // findEarliestPosition can tell selection order. If that makes three selected, the
                // oldest is deselected: picking A, then B, then C leaves B and C. The grid and the
                // button state are then refreshed.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        bean.setSelected(!bean.isSelected());
                        if(bean.isSelected()) bean.setSelectedTimeStamp(System.currentTimeMillis());
                        int earliestPosition = findEarliestPosition();
                        if(earliestPosition != -1){
                            list.get(earliestPosition).setSelected(false);
                        }

                        BaseAdapter baseAdapter = adapter;
                        if(baseAdapter != null) baseAdapter.notifyDataSetChanged();
                        refreshBtnState();
                    }
                });
            }
        });
        ((SeekBar) findViewById(R.id.seekBar)).setMax(45);
    }

    /**
     * Returns the index of the selected bean with the smallest selection timestamp, or -1 when two
     * or fewer are selected. The click handler deselects that index, which keeps the selection at
     * two.
     */
    final int findEarliestPosition(){
        boolean needHide = list.stream().filter(e -> e.isSelected()).collect(Collectors.toList()).size() > 2;
        if(!needHide) return -1;
        //找出最早选择的商品
        long time = System.currentTimeMillis() + 10 * 1000;
        // The search starts from a bound ten seconds past now, so a selected bean stamped before
        // that replaces the candidate. Ties keep the lower index because the comparison is strict.
        int selectedPosition = -1;
        List<ExpressOrderBaseGoodsListRequestBean> temList = list;
        for(int i = 0; i < temList.size(); i++){
            ExpressOrderBaseGoodsListRequestBean gbr = temList.get(i);
            boolean selected = gbr.isSelected();
            long selectedTimeStamp = gbr.getSelectedTimeStamp();
            if(selected && selectedTimeStamp < time) {
                selectedPosition = i;
                time = selectedTimeStamp;
            }
        }
        return selectedPosition;
    }

    @Override
    public void initListeners() {
        ((ImageView) findViewById(R.id.ivClose)).setOnClickListener(view -> onCloseClicked(this, view));
        ((SeekBar) findViewById(R.id.seekBar)).setOnSeekBarChangeListener(new OnISeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, final int value, boolean fromUser) {
                // Posted to the main handler. Progress 0..45 maps to weight 5..50; for example,
                // progress 15 gives 20, and the label shows it with the kilogram suffix.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // progress starts at 0, weight starts at 5 kg
                        weight = value + 5;
                        ((TextView)findViewById(R.id.weightTextView)).setText(weight + "公斤");
                    }
                });
            }
        });
        ((TextView) findViewById(R.id.setCommonBtn)).setOnClickListener(view -> onSetCommonClicked(this, view));
        ((TextView) findViewById(R.id.submit)).setOnClickListener(view -> onSubmitClicked(this, view));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public final OnGoodsInfoSelectListener getOnGoodsInfoSelectListener() {
        return onGoodsInfoSelectListener;
    }

    /**
     * Joins the names of selected beans in list order with commas. For example, A and B build
     * "A,B," and the trailing comma is then removed to give "A,B". With nothing selected the
     * result is empty.
     */
    private final String getSelectedGoodsInfo() {
        StringBuilder builder = new StringBuilder();
        for(ExpressOrderBaseGoodsListRequestBean b : list.stream().filter(e -> e.isSelected()).collect(Collectors.toList())){
            builder.append(b.getName()).append(",");
        }
        if(builder.length() > 1) builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    public final void setOnGoodsInfoSelectListener(OnGoodsInfoSelectListener onGoodsInfoSelectListener) {
        this.onGoodsInfoSelectListener = onGoodsInfoSelectListener;
    }

    /**
     * Reads the selection before dismissing, then logs and reports the names and the current
     * weight to the listener if one is set. With no listener the dialog just closes.
     */
    private final void onSelectedCallBack() {
        String goodsInfo = getSelectedGoodsInfo();
        dismiss();
        ILog.Companion.e("==================================Result: " + goodsInfo + "     " + weight);
        OnGoodsInfoSelectListener listener = onGoodsInfoSelectListener;
        if(listener != null){
            listener.onSelected(goodsInfo, weight);
        }
    }

    /**
     * Saves the current names and the weight, as a decimal string, as the default via
     * AppNetHelper2. onStart shows the loading dialog. On failure the loading dialog is only
     * hidden and this dialog stays open; on success a toast is shown and the choice is submitted
     * as with the submit button.
     */
    private final void setDefaultAndUse() {
        String goodsInfo = getSelectedGoodsInfo();
        AppNetHelper2.Companion.getInstance().setGoodInfoAndWeightAsDefault(goodsInfo, String.valueOf(weight), new ResultCallback<String>() {
            @Override
            public void onFail(int code, String errorMsg, String response) {
                Intrinsics.checkNotNullParameter(errorMsg, "errorMsg");
                LoadingDialogHelper.Companion.getInstance().hideLoading();
            }

            @Override
            public void onStart() {
                LoadingDialogHelper.Companion.getInstance().showLoading(getContext());
            }

            @Override
            public void onSuccess(String response) {
                LoadingDialogHelper.Companion.getInstance().hideLoading();
                ToastHelper.Companion.showToastCustom(getContext(), "设置成功");
                onSelectedCallBack();
            }
        });
    }

    /**
     * Replaces the grid's contents with data. The adapter is notified only if initViews has
     * already created it, and the buttons are refreshed to match any selection flags the new beans
     * carry.
     */
    public final void setData(List<? extends ExpressOrderBaseGoodsListRequestBean> data) {
        Intrinsics.checkNotNullParameter(data, "data");
        list.clear();
        list.addAll(data);
        BaseAdapter base = this.adapter;
        if(base != null) base.notifyDataSetChanged();
        refreshBtnState();
    }

    /**
     * With no bean selected, submit is half transparent with white text, and both buttons are
     * disabled and unclickable, with set-common on the disabled background. One selection restores
     * full alpha, black text and the normal background.
     */
    final void refreshBtnState(){
        boolean selected = list.stream().anyMatch(b-> b.isSelected());
        ((TextView) findViewById(R.id.submit)).setAlpha(selected ? 1 : 0.5f);
        ((TextView) findViewById(R.id.submit)).setEnabled(selected);
        ((TextView) findViewById(R.id.submit)).setClickable(selected);

        ((TextView) findViewById(R.id.submit)).setTextColor(selected ? Color.parseColor("#000000") : Color.parseColor("#ffffff"));

        ((TextView) findViewById(R.id.setCommonBtn)).setEnabled(selected);
        ((TextView) findViewById(R.id.setCommonBtn)).setClickable(selected);
        ((TextView) findViewById(R.id.setCommonBtn)).setTextColor(selected ? Color.parseColor("#000000") : Color.parseColor("#ffffff"));
        ((TextView) findViewById(R.id.setCommonBtn)).setBackgroundResource(selected ? R.drawable.btn_bg_gray_line_white_bg_r4 : R.drawable.btn_disabled_grey_r4);
    }
    /**
     * Restores a previous choice. A digits-only weight string moves the seek bar to weight minus 5
     * (for example, "20" gives progress 15), and the seek listener turns that back into the weight
     * field. Goods are reselected only when nothing in list is selected yet.
     */
    public final void setLastSelectedGoodsInfo(boolean setDefaultAsSelected, String goodsInfo, String weight) {
        ILog.Companion.e("================================0==Result: " + goodsInfo + "     " + weight);
        if(!TextUtils.isEmpty(weight) && weight != null && TextUtils.isDigitsOnly(weight)){
            ((SeekBar) findViewById(R.id.seekBar)).setProgress(Integer.parseInt(weight) - 5);
        }
        //如果有默认的商品,并且在同一个页面使用了,就不再重新设置
        boolean alreadySelected = list.stream().anyMatch(g -> g.isSelected());
        if(alreadySelected) {
            refreshBtnState();
            return;
        }

        // With neither goods nor weight given, the bean with id 2 is preselected only when
        // setDefaultAsSelected is true. Otherwise nothing is selected and both buttons end up
        // disabled.
        if(TextUtils.isEmpty(goodsInfo) && TextUtils.isEmpty(weight)){
            //使用默认
            if(setDefaultAsSelected) {
                for(ExpressOrderBaseGoodsListRequestBean b : list){
                    if(b.getId() == 2 ) {
                        b.setSelected(true);
                        b.setSelectedTimeStamp(System.currentTimeMillis());
                    }
                }
                BaseAdapter base = this.adapter;
                if(base != null) base.notifyDataSetChanged();
            }
            refreshBtnState();
            return;
        }

        // Selects each bean whose name exactly matches one comma-separated part of goodsInfo; for
        // example, "A,B" selects the beans named A and B, and others are left as they are. When
        // goodsInfo is empty but a weight was given, no bean is selected here.
        if(!TextUtils.isEmpty(goodsInfo)){
            ArrayList<String> temList = new ArrayList<>();
            if(goodsInfo != null && StringsKt.contains(goodsInfo, ",", false)){
                List<String> strList = StringsKt.split(goodsInfo, new String[] {","}, false, 0);
                for(String s : strList){
                    temList.add(s);
                }
            }else{
                temList.add(goodsInfo != null ? goodsInfo : "Default");
            }

            for(ExpressOrderBaseGoodsListRequestBean b : list){
                boolean contains = temList.contains(b.getName());
                if(contains){
                    b.setSelected(contains);
                    b.setSelectedTimeStamp(System.currentTimeMillis());
                }
            }

            BaseAdapter base = this.adapter;
            if(base != null) base.notifyDataSetChanged();
        }
        refreshBtnState();
    }
}
