// Short name the host app (bean/AppUpdateHelper.java) uses for the updater's
// com.brirelio.app.update.config.UiConfig, with its short setter names.
package r3;

public class a_2 extends com.brirelio.app.update.config.UiConfig {
    public void u(String cancelBtnText) { setCancelBtnText(cancelBtnText); }
    public void v(int cancelBtnTextColor) { setCancelBtnTextColor(cancelBtnTextColor); }
    public void w(int customLayoutId) { setCustomLayoutId(customLayoutId); }
    public void x(String downloadFailText) { setDownloadFailText(downloadFailText); }
    public void y(String uiType) { setUiType(uiType); }
    public void z(String updateBtnText) { setUpdateBtnText(updateBtnText); }
    public void A(int updateBtnBgColor) { setUpdateBtnBgColor(updateBtnBgColor); }
}
