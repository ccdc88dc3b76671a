/*
 * A single no-op callback, onServerUrlUpdate, for subclasses to override.
 */
package cn.cylatix.move.customer.dialog;

public class OnServerListDialogListener {
    public void onServerUrlUpdate() {
    }
}
