// Stand-in for RxPermissions 0.x's ensureEach transformer under its minified name o1.d (not served).
package o1;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

public class d implements ObservableTransformer<Object, a> {

    private final RxPermissions rxPermissions;
    private final String[] permissions;

    public d(RxPermissions rxPermissions, String[] permissions) {
        this.rxPermissions = rxPermissions;
        this.permissions = permissions;
    }

    @Override
    public ObservableSource<a> apply(Observable<Object> upstream) {
        // Unlike RxPermissions' ensureEach, which emits Permission objects, each result here is
        // re-emitted as a new o1.a.
        return upstream.compose(rxPermissions.<Object>ensureEach(permissions)).map(a::new);
    }
}
