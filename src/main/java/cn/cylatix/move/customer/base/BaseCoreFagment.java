/*
 * Base fragment implementing IBaseView. onActivityCreated runs the initData and then loadData
 * hooks; login errors are passed up to the host activity; messages are shown as toasts. The goTo
 * and goToForResult helpers build explicit intents, putting any param under the "param" key. Those
 * that use getActivity() do nothing while the fragment is detached, while those that use
 * requireContext() throw instead. reloadLoginCount is the one piece of state, shared between
 * showToast(String) and its accessors.
 */
package cn.cylatix.move.customer.base;

import a8.b_2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import cn.cylatix.move.customer.R;
import cn.cylatix.move.customer.utils.CustomToast;

import java.lang.reflect.Field;
import java.text.Normalizer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class BaseCoreFagment extends a5.a_2 implements IBaseView {

    private int reloadLoginCount;

    public BaseCoreFagment() {
        super();
    }

    @Override
    public s0.a_2 getDefaultViewModelCreationExtras() {
        return s0.a_2.a_3.b;
    }

    @Override
    public void codeErrorNeedLogin() {
        // requireActivity() throws if the fragment is not attached.
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // If the host does not implement IBaseView, nothing happens.
        if (activity instanceof IBaseView) {
            ((IBaseView) activity).codeErrorNeedLogin();
        }
    }

    @Override
    public void hideLoading() {

    }

    /**
     * A hook for subclasses, called before loadData() in onActivityCreated.
     */
    public void initData(Bundle savedInstanceState) {
    }

    public void loadData() {
    }

    /**
     * This overload is not called by this class; only the no-argument loadData() runs
     * automatically.
     */
    public void loadData(boolean isVisible) {
    }

    @Override
    public void initImmersionBar() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The order matters: initData receives the saved state first, so loadData can use whatever
        // it set up.
        initData(savedInstanceState);
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public BasePresenter getPresenter(){
        return null;
    }

    @Override
    public void onLazyBeforeView() {
    }

    @Override
    public void onLazyAfterView() {
    }

    @Override
    public void onVisible() {
        super.onVisible();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showToast(int msgId) {
        FragmentActivity activity = getActivity();
        // getString throws if the id is unknown or the fragment is detached.
        String msg = getString(msgId);
        Toast toast = Toast.makeText(activity, msg, Toast.LENGTH_LONG);
        View toastView = toast.getView();
        a8.a_2 safeContext = new a8.a_2(activity, toast);
        // Android 7.1 下替换 Toast 视图的 Context
        if (Build.VERSION.SDK_INT == 25) {
            // If the reflective write fails, the error is printed and the toast is still shown
            // below.
            try {
                Field declaredField = View.class.getDeclaredField("mContext");
                declaredField.setAccessible(true);
                declaredField.set(toastView, safeContext);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        new b_2(activity, toast).show();
    }

    @Override
    public void showToast(String msg) {
        if (msg != null) {
            // The match is case-sensitive. Tracing the counter: at 0, the message falls through to
            // the general branch and the counter stays 0. At 1, the message is shown and the
            // counter moves to 2. At 2 or more, it falls through again.
            if (StringsKt.contains(msg, "Please login again", false) && reloadLoginCount == 1) {
                CustomToast.Instance().showToastCustom(this.getActivity(), msg,
                        R.layout.toast_custom, R.id.tv_msg);
                reloadLoginCount = reloadLoginCount + 1;
                return;
            }
            // An empty message shows nothing.
            if (!TextUtils.isEmpty(msg)) {
                CustomToast.Instance().showToastCustom(this.getActivity(), msg,
                        R.layout.toast_custom, R.id.tv_msg);
            }
        }
    }

    public final void goTo(Class<? extends Activity> next) {
        Intrinsics.checkNotNullParameter(next, "next");
        Context context = getActivity();
        if (context != null) {
            startActivity(new Intent(context, next));
        }
    }

    public final void goTo(Class<? extends Activity> next, Normalizer.Form param) {
        Intrinsics.checkNotNullParameter(next, "next");
        Context context = getActivity();
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, next);
            Bundle bundle = new Bundle();
            // Normalizer.Form is an enum, so it can be stored as a Serializable; the target reads
            // it back under "param".
            bundle.putSerializable("param", param);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public final void goTo(Class<? extends Activity> next, Normalizer.Form param, int flag) {
        Intrinsics.checkNotNullParameter(next, "next");
        Context context = getActivity();
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, next);
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", param);
            intent.putExtras(bundle);
            // addFlags ORs the value into any flags the intent already has.
            intent.addFlags(flag);
            startActivity(intent);
        }
    }

    public final void goTo(Class<? extends Activity> next, Bundle bundle) {
        Intrinsics.checkNotNullParameter(next, "next");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Context context = getActivity();
        if (context != null) {
            Intent intent = new Intent(context, next);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }

    public final void goTo(Class<? extends Activity> next, Bundle bundle, int code) {
        Intrinsics.checkNotNullParameter(next, "next");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        // Unlike the overloads above, this one uses requireContext(), so it throws rather than
        // silently skipping when the fragment is detached.
        Intent intent = new Intent(requireContext(), next);
        intent.putExtras(bundle);
        startActivityForResult(intent, code);
    }

    public final void goToForResult(Class<? extends Activity> next, Normalizer.Form param,
                                    int code) {
        Intrinsics.checkNotNullParameter(next, "next");
        Context context = getActivity();
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, next);
            Bundle bundle = new Bundle();
            bundle.putSerializable("param", param);
            intent.putExtras(bundle);
            startActivityForResult(intent, code);
        }
    }

    public final void goToForResult(Class<? extends Activity> next, Bundle bundle, int code) {
        Intrinsics.checkNotNullParameter(next, "next");
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        Context context = getActivity();
        if (context != null) {
            Intent intent = new Intent();
            intent.setClass(context, next);
            intent.putExtras(bundle);
            startActivityForResult(intent, code);
        }
    }

    public final void goToForResult(Class<? extends AppCompatActivity> next, int code) {
        Intrinsics.checkNotNullParameter(next, "next");
        Intent intent = new Intent(requireContext(), next);
        startActivityForResult(intent, code);
    }

    public final void callPhone(String phoneNo) {
        Intrinsics.checkNotNullParameter(phoneNo, "phone");
        // ACTION_DIAL only opens the dialer with the number filled in, so no call permission is
        // needed. For example, "123" becomes the URI "tel:123".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNo));
        Context context = this.getActivity();
        ResolveInfo resolveInfo = null;
        PackageManager packageManager = context != null ? context.getPackageManager() : null;
        if (packageManager != null) {
            // The intent is resolved first so that startActivity is only reached when some app can
            // handle it, avoiding ActivityNotFoundException.
            resolveInfo = packageManager.resolveActivity(intent, PackageManager.GET_META_DATA);
        }
        // When the fragment is detached or no dialer exists, the method returns without any
        // feedback.
        if (resolveInfo != null) {
            startActivity(intent);
        }
    }

    public final int getReloadLoginCount() {
        return reloadLoginCount;
    }

    /**
     * Setting this to 1 sends the next login message through the counted branch of
     * showToast(String).
     */
    public final void setReloadLoginCount(int reloadLoginCount) {
        this.reloadLoginCount = reloadLoginCount;
    }
}
