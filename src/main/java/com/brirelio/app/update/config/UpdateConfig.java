package com.brirelio.app.update.config;

/**
 * 更新配置: how the update is downloaded and checked.
 */
public class UpdateConfig {

    /**
     * 是否强制更新: the dialog cannot be dismissed and has no cancel button
     */
    private boolean force = false;
    /**
     * 下载后是否校验安装包签名 (against the installed app's); a mismatch is reported to the
     * Md5CheckResultListener and the package is not installed
     */
    private boolean needCheckMd5 = false;
    /**
     * 下载通知栏图标 (0: the system download icon)
     */
    private int notifyImgRes = 0;
    /**
     * 开始下载时是否提示
     */
    private boolean showDownloadingToast = true;
    /**
     * 是否在通知栏显示下载进度
     */
    private boolean showNotification = true;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public boolean isNeedCheckMd5() {
        return needCheckMd5;
    }

    public void setNeedCheckMd5(boolean needCheckMd5) {
        this.needCheckMd5 = needCheckMd5;
    }

    public int getNotifyImgRes() {
        return notifyImgRes;
    }

    public void setNotifyImgRes(int notifyImgRes) {
        this.notifyImgRes = notifyImgRes;
    }

    public boolean isShowDownloadingToast() {
        return showDownloadingToast;
    }

    public void setShowDownloadingToast(boolean showDownloadingToast) {
        this.showDownloadingToast = showDownloadingToast;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }
}
