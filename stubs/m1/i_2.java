// Minified name of RxJava 2's io.reactivex.internal.functions.ObjectHelper (final, static): verifyPositive.
package m1;

import io.reactivex.internal.functions.ObjectHelper;

public final class i_2 {
    private i_2() {
    }

    public static int R0(int value, String paramName) {
        return ObjectHelper.verifyPositive(value, paramName);
    }
}
