/*
 * Builds and shows a message dialog with up to two buttons from a DialogMessageBean, through a
 * lazily created singleton. Title, message and each button are shown only when their text is
 * non-empty, and a color of -1 keeps the layout's own color. Each button dismisses the dialog and
 * then calls the matching DialogCustomListener method if a listener was given.
 */
package cn.cylatix.move.customer.view;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.bean.DialogMessageBean;
import cn.cylatix.move.customer.listener.DialogCustomListener;

import java.util.Objects;

/**
 * 系统弹窗管理
 */
public class DialogManager {

    /**
     * volatile is needed for the double-checked locking below, so another thread never sees a
     * partly built instance.
     */
    private static volatile DialogManager intance;

    public static DialogManager getIntance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both passed the outer check from each creating one.
        if (intance == null) {
            synchronized (DialogManager.class) {
                if (intance == null) {
                    intance = new DialogManager();
                }
            }
        }
        return intance;
    }

    private OnClickLeftButtonListener leftListener;

    public void setOnClickLeftButtonListener(OnClickLeftButtonListener listener) {
        leftListener = listener;
    }

    /**
     * 显示通用弹窗，入参 DialogMessageBean
     * 如果只有确定按钮，只传入确定按钮的文案。
     */
    @SuppressLint("ResourceAsColor")
    public void show(Context context, DialogMessageBean bean, DialogCustomListener listener) {
        final Dialog dialog = new Dialog(context, R.style.label_dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_base_layout, null);
        TextView txtTitle = (TextView) view.findViewById(R.id.txt_title);
        TextView txtMessage = (TextView) view.findViewById(R.id.txt_message);
        TextView txtLeft = (TextView) view.findViewById(R.id.txt_left);
        TextView txtRight = (TextView) view.findViewById(R.id.txt_right);
        View btnLine = (View) view.findViewById(R.id.btn_line);
        // With a null bean the method returns and nothing is shown.
        if (bean == null) {
            return;
        }
        if (!TextUtils.isEmpty(bean.getTitle())) {
            txtTitle.setText(bean.getTitle());
            txtTitle.setVisibility(View.VISIBLE);
            // -1 is also the int for opaque white (0xFFFFFFFF), so pure white cannot be requested
            // through the bean.
            if (bean.getTitleColor() != -1) {
                txtTitle.setTextColor(bean.getTitleColor());
            }
        } else {
            txtTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getMessage())) {
            txtMessage.setText(bean.getMessage());
            txtMessage.setVisibility(View.VISIBLE);
            if (bean.getMessageColor() != -1) {
                txtMessage.setTextColor(bean.getMessageColor());
            }
        } else {
            txtMessage.setVisibility(View.GONE);
        }
        // Hiding either button also hides the divider line, so a dialog with only right text shows
        // a single button with no divider.
        if (!TextUtils.isEmpty(bean.getLeftText())) {
            txtLeft.setText(bean.getLeftText());
            txtLeft.setVisibility(View.VISIBLE);
            if (bean.getLeftColor() != -1) {
                txtLeft.setTextColor(bean.getLeftColor());
            }
            txtLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismisses before the callback, so the callback runs with the dialog already
                    // closed.
                    dialog.dismiss();
                    if (listener != null) {
                        listener.onClickLeftButton();
                    }
                }
            });
        } else {
            txtLeft.setVisibility(View.GONE);
            btnLine.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(bean.getRightText())) {
            txtRight.setText(bean.getRightText());
            txtRight.setVisibility(View.VISIBLE);
            if (bean.getRightColor() != -1) {
                txtRight.setTextColor(bean.getRightColor());
            }
            txtRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        listener.okEvent();
                    }
                }
            });
        } else {
            txtRight.setVisibility(View.GONE);
            btnLine.setVisibility(View.GONE);
        }
        Window window = dialog.getWindow();
        // requireNonNull throws NullPointerException if the dialog has no window. The transparent
        // color keeps the window's default background from showing around the layout.
        Objects.requireNonNull(window).setBackgroundDrawableResource(R.color.colorTransparent);
        dialog.setContentView(view);
        // Tapping outside closes the dialog without calling either listener method.
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }



    public interface OnClickLeftButtonListener {
        void onClickLeftButton();
    }


}
