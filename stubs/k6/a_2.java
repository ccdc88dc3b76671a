// Minified name of RxAndroid 2's io.reactivex.android.schedulers.AndroidSchedulers (final, static): field a = mainThread().
package k6;

import io.reactivex.android.schedulers.AndroidSchedulers;

import j6.g_2;

public final class a_2 {
    public static final g_2 a = new g_2(AndroidSchedulers.mainThread());

    private a_2() {
    }
}
