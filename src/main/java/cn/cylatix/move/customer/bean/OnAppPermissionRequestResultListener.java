package cn.cylatix.move.customer.bean;

/**
 * Both callbacks do nothing by default; subclasses override only the one they need.
 */
public class OnAppPermissionRequestResultListener {

    /**
     * 授予权限
     * Granted authority
     */
    public void onGranted() {

    }

    /**
     * 拒绝权限
     * Deny authority
     */
    public void onDenied() {

    }
}
