// Stand-in for RxPermissions 0.x's Permission under a minified name (not served), with its minified fields:
// a = name, b = granted, c = shouldShowRequestPermissionRationale.
package o1;

import com.tbruyelle.rxpermissions2.Permission;

public class a extends Permission {
    public final String a;
    public final boolean b;
    public final boolean c;

    public a(Permission permission) {
        super(permission.name, permission.granted, permission.shouldShowRequestPermissionRationale);
        this.a = name;
        this.b = granted;
        this.c = shouldShowRequestPermissionRationale;
    }
}
