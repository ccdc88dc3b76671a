/*
 * Activity base that sets up a context field and runs four setup hooks after the superclass
 * onCreate, in a fixed order: getIntentData, initTitle, initViews, initListeners. Every hook is
 * empty here, so subclasses override only the steps they need.
 */
package cn.cylatix.move.customer.base;

import android.content.Context;
import android.os.Bundle;

import androidx.databinding.ViewDataBinding;

public class BaseKotlin3Activity<SV extends ViewDataBinding> extends ProductBaseActivity<SV> {

    private Context context;

    public final Context getContext() {
        return this.context;
    }

    public void initListeners() {
    }

    public void initViews() {
    }

    private final void initActivities() {
        // Intent data is read first, so the title, views and listeners can depend on it.
        this.getIntentData();
        this.initTitle();
        this.initViews();
        this.initListeners();
    }

    public final void setContext(Context context) {
        this.context = context;
    }

    public void getIntentData() {
    }

    public void initTitle() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The field is assigned before super.onCreate, so getContext() is already non-null while
        // the superclass onCreate runs.
        this.context = this;
        super.onCreate(savedInstanceState);
        // The hooks run only after the superclass onCreate has returned.
        this.initActivities();
    }
}
