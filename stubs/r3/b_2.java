// Short name the host app (bean/AppUpdateHelper.java) uses for the updater's
// com.brirelio.app.update.config.UpdateConfig, with its short setter names.
package r3;

public class b_2 extends com.brirelio.app.update.config.UpdateConfig {
    public void o(boolean force) { setForce(force); }
    public void p(boolean needCheckMd5) { setNeedCheckMd5(needCheckMd5); }
    public void q(int notifyImgRes) { setNotifyImgRes(notifyImgRes); }
    public void r(boolean showDownloadingToast) { setShowDownloadingToast(showDownloadingToast); }
    public void s(boolean showNotification) { setShowNotification(showNotification); }
}
