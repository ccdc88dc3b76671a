/*
 * Bottom sheet dialog for typing a remark. It shows a text field with a length counter, opens the
 * soft keyboard when shown and passes the text to a listener on submit. A keyboard listener
 * registered on the host Activity sets the btBg view to the keyboard height while the keyboard is
 * up and back to zero when it hides. dismiss also hides the keyboard after a short delay, so both
 * submit and the close icon end with hideInput.
 */
package cn.cylatix.move.customer.view.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.g_2;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.databinding.CustomRemarksBinding;
import cn.cylatix.move.customer.utils.KeyWordSoftInputManagerUtils;
import cn.cylatix.move.customer.utils.SoftKeyBoardListener;
import cn.cylatix.move.customer.view.SimpleTextWatcher;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public class DialogForRemarks extends BottomSheetDialog implements j2.a_2.j_2 {

    /**
     * bottom sheet 视图
     */
    private View bottomSheetView;

    private Context mContext;
    private Activity mActivity;
    private DialogItemClickListener saveListener;//保存监听
    private CustomRemarksBinding bindingView;

    public interface DialogItemClickListener {
        void onItemClick(String content);//点击确定回调
    }

    /**
     * mActivity is set before init because initData registers the keyboard listener on it and the
     * keyboard helpers receive it.
     */
    public DialogForRemarks(Context context, Activity activity, int theme) {
        super(context, theme);
        mActivity = activity;
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        initView();
        initData();
    }

    private void initData() {
        bindingView.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls hideInput right away, in addition to the delayed call that dismiss makes.
                dismiss();
                KeyWordSoftInputManagerUtils.hideInput(mActivity);
            }
        });
        bindingView.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the current text, which is empty when the field is empty, then closes;
                // setSaveListener must be called before this button is tapped.
                saveListener.onItemClick(String.valueOf(bindingView.tipEdt.getText()));
                dismiss();
            }
        });

        bindingView.tipEdt.addTextChangedListener(new SimpleTextWatcher(){
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence charSequence, int start, int lengthBefore, int lengthAfter) {
                // Shows the current length against 80, so 12 characters read 12/80; in this code
                // the 80 only appears in this label.
                bindingView.tipEdtLengthText.setText(charSequence.length()+"/80");
            }
        });

        // Registered on mActivity each time a dialog is built. keyBoardShow posts the resize to
        // the UI thread, while keyBoardHide sets the height directly.
        SoftKeyBoardListener.setListener(mActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Uses the keyboard height stored in SoftKeyBoardListener rather than the
                        // height argument.
                        bindingView.btBg.setHeight(SoftKeyBoardListener.getKeyBoardHeight());
                    }
                });
            }

            @Override
            public void keyBoardHide(int height) {
                bindingView.btBg.setHeight(0);
            }
        });
    }

    private void initView() {
        bottomSheetView = getLayoutInflater().inflate(R.layout.custom_remarks, null);
        setContentView(bottomSheetView);
        bindingView = g_2.a(bottomSheetView);
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
        behavior.setPeekHeight(2530);
        //设置背景色透明
        ((View) bottomSheetView.getParent()).setBackgroundColor(mContext.getResources().getColor(R.color.colorTransparent));
    }

    @Override
    public void dismiss() {
        // Hides the keyboard 50 ms after the sheet closes. new Handler() binds to the calling
        // thread's Looper, so dismiss must be called on a thread that has one, such as the UI
        // thread.
        super.dismiss();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyWordSoftInputManagerUtils.hideInput(mActivity);
            }
        }, 50);
    }

    /**
     * Left empty; this dialog has no adapter to call it.
     */
    @Override
    public void onItemClick(j2.a_2 adapter, View view, int position) {

    }

    /**
     * Empty or null clears the field; otherwise the text is set and the cursor is placed after its
     * last character.
     */
    public void setContent(String content){
        if (TextUtils.isEmpty(content)){
            bindingView.tipEdt.setText("");
        }else {
            bindingView.tipEdt.setText(content);
            bindingView.tipEdt.setSelection(bindingView.tipEdt.getText().toString().length());
        }
    }

    @Override
    public void show() {
        // Requests the keyboard for tipEdt after the sheet is shown; bindingView already exists
        // from the constructor.
        super.show();
        KeyWordSoftInputManagerUtils.showSoftInputFromWindow(mActivity,bindingView.tipEdt);
    }


    public void setSaveListener(DialogItemClickListener saveListener) {
        this.saveListener = saveListener;
    }
}
