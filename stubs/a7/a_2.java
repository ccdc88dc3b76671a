// Minified name of RxJava 2's io.reactivex.schedulers.Schedulers (final, static): field a = Schedulers.io().
package a7;

import io.reactivex.schedulers.Schedulers;

import j6.g_2;

public final class a_2 {
    public static final g_2 a = new g_2(Schedulers.io());

    private a_2() {
    }
}
