/*
 * A bottom sheet for choosing a business type: tapping a row sends a fixed integer code for that
 * row to the registered listener and then closes the sheet. The constructor inflates and binds the
 * layout and then wires every row to the shared onClick. setSaveListener must be called before any
 * row is tapped, because onClick calls the listener without checking it.
 */
package cn.cylatix.move.customer.view.dialog;

import android.content.Context;
import android.view.View;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.databinding.CustomBusinessTypeBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogForBusinessType extends BottomSheetDialog implements View.OnClickListener {
    private CustomBusinessTypeBinding bindingView;
    private DialogItemClickListener saveListener;
    private Context mContext;

    /**
     * Callback for the chosen code; the "all" row sends -1, and each other row sends the positive
     * code fixed in onClick.
     */
    public interface DialogItemClickListener {
        void onBusinessTypeItemClick(int type);
    }

    /**
     * initView must run before initData, because initData uses bindingView and only initView
     * assigns it.
     */
    public DialogForBusinessType(Context context) {
        super(context);
        this.mContext = context;
        initView();
        initData();
    }

    private void initData() {
        bindingView.ivClose.setOnClickListener(this);
        bindingView.all.setOnClickListener(this);
        bindingView.recharge.setOnClickListener(this);
        bindingView.consumption.setOnClickListener(this);
        bindingView.consumptionReturn.setOnClickListener(this);
        bindingView.all.setOnClickListener(this);
        bindingView.kouKuangTextView.setOnClickListener(this);
        bindingView.generalAccountInTextView.setOnClickListener(this);
        bindingView.subAccountOutTextView.setOnClickListener(this);
    }


    /**
     * The inflated view has no parent until setContentView puts it in the sheet, so
     * BottomSheetBehavior.from and the parent's background change must come after that call.
     */
    private void initView() {
        View view = getLayoutInflater().inflate(R.layout.custom_business_type, null);
        setContentView(view);
        bindingView = (CustomBusinessTypeBinding) androidx.databinding.f_2.a(view);
        BottomSheetBehavior mBottomSheetBehavior = ((BottomSheetBehavior) BottomSheetBehavior.from(((View) view.getParent())));
        mBottomSheetBehavior.setPeekHeight(1730);
        ((View) view.getParent()).setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));
    }

    public void setSaveListener(DialogItemClickListener saveListener) {
        this.saveListener = saveListener;
    }

    @Override
    public void onClick(View v) {
        // For example, tapping recharge sends 2 and then dismisses. The close row sends nothing
        // but still reaches dismiss. Any unmatched id returns early and leaves the sheet open.
        switch (v.getId()) {
            case R.id.iv_close:
                break;
            case R.id.all:
                saveListener.onBusinessTypeItemClick(-1);
                break;
            case R.id.recharge:
                saveListener.onBusinessTypeItemClick(2);
                break;
            case R.id.consumption:
                saveListener.onBusinessTypeItemClick(3);
                break;
            case R.id.consumption_return:
                saveListener.onBusinessTypeItemClick(4);
                break;
            case R.id.kouKuangTextView:
                saveListener.onBusinessTypeItemClick(6);
                break;
            case R.id.generalAccountInTextView:
                saveListener.onBusinessTypeItemClick(12);
                break;
            case R.id.subAccountOutTextView:
                saveListener.onBusinessTypeItemClick(13);
                break;
            default:
                return;
        }
        this.dismiss();
    }
}
