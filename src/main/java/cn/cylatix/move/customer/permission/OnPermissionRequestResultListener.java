/*
 * Callback with no-op onGranted and onDenied methods that subclasses override as needed.
 */
package cn.cylatix.move.customer.permission;

public class OnPermissionRequestResultListener {

    public void onGranted() {

    }

    public void onDenied() {

    }
}
