/*
 * Builds the login binding from an inflated view tree. A static table gives each child id a slot
 * from 1 to 20, and the public constructor has the base class fill a 21-slot array from it. The
 * private constructor casts each slot to the type the parent constructor expects. The ScrollView
 * root stays private in slot 0, and the root is tagged with this binding. The class holds no
 * variables or observed fields, so the dirty-flag methods only track whether executeBindings has
 * run since the last invalidateAll.
 */
package cn.cylatix.move.customer.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.e_2;

import cn.cylatix.move.customer.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the indexes read in the private constructor. For example,
        // R.id.constraintLayout2 goes to slot 14, and bindings[14] becomes the first view
        // argument, constraintLayout2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView32, 1);
        sViewsWithIds.put(R.id.imageView2, 2);
        sViewsWithIds.put(R.id.login_title_top, 3);
        sViewsWithIds.put(R.id.textView8, 4);
        sViewsWithIds.put(R.id.login_phone_num_edt, 5);
        sViewsWithIds.put(R.id.login_password_edt, 6);
        sViewsWithIds.put(R.id.pwdTipView, 7);
        sViewsWithIds.put(R.id.loginTypeChangeTitleImg, 8);
        sViewsWithIds.put(R.id.loginTypeChangeTitle, 9);
        sViewsWithIds.put(R.id.forget_the_password, 10);
        sViewsWithIds.put(R.id.login_phone_num_clear, 11);
        sViewsWithIds.put(R.id.login_password_clear, 12);
        sViewsWithIds.put(R.id.login_send_code, 13);
        sViewsWithIds.put(R.id.constraintLayout2, 14);
        sViewsWithIds.put(R.id.gouGouImageView, 15);
        sViewsWithIds.put(R.id.textView9, 16);
        sViewsWithIds.put(R.id.textView49, 17);
        sViewsWithIds.put(R.id.textView50, 18);
        sViewsWithIds.put(R.id.textView51, 19);
        sViewsWithIds.put(R.id.switch_server, 20);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    public ActivityLoginBindingImpl(@Nullable e_2 bindingComponent, @NonNull View root) {
        // 21 is the 20 mapped ids plus the root at index 0; a smaller count would leave no slot
        // for switch_server at index 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(e_2 bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, which matches onFieldChange never reporting a change.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (cn.cylatix.move.customer.view.LineEditText) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (cn.cylatix.move.customer.view.LineEditText) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the flags at 1, so hasPendingBindings returns true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding step here. No view is written, and
            // hasPendingBindings then returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
