// Stand-in for ByteDance's open live plugin SDK (com.bytedance.android.openliveplugin.LiveLoadingDialog, not served):
// the plugin's loading dialog. The stand-in shows none, so dismiss() has nothing to close.
package com.bytedance.android.openliveplugin;

public final class LiveLoadingDialog {
    private LiveLoadingDialog() {
    }

    public static void dismiss() {
    }
}
