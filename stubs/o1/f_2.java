// Stand-in for RxPermissions 0.x's RxPermissions under its minified name o1.f_2 (not served).
package o1;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class f_2 extends RxPermissions {

    /** TRIGGER (minified). */
    public static final Object b = TRIGGER;

    public f_2(FragmentActivity activity) {
        super(activity);
    }
}
