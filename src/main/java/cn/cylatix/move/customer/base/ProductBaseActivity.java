/*
 * Base for data-bound screens that keeps itself as a Context field and handles an expired login by
 * clearing the token and restarting the task at MainActivity.
 */
package cn.cylatix.move.customer.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

import cn.cylatix.move.customer.activity.MainActivity;
import cn.cylatix.move.customer.net.BaseRuntimeData;

public abstract class ProductBaseActivity<SV extends ViewDataBinding> extends BaseActivity<SV> {

    protected Context mContext = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so code run by the base onCreate already sees a non-null
        // context.
        mContext = this;
        super.onCreate(savedInstanceState);
    }

    // 登录失效：清除 token 并重新打开 MainActivity
    @Override
    public void codeErrorNeedLogin() {
        BaseRuntimeData.Companion.getInstance().clearToken();
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
