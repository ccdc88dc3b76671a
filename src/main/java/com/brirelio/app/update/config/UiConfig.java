package com.brirelio.app.update.config;

/**
 * 更新弹窗配置. uiType SIMPLE builds the dialog in code; CUSTOM inflates customLayoutId, in which
 * the views tv_update_title, tv_update_content, btn_update_cancel and btn_update_sure (any of them
 * may be missing) get the texts and the clicks.
 */
public class UiConfig {

    public static final String SIMPLE = "SIMPLE";
    public static final String CUSTOM = "CUSTOM";

    private String uiType = SIMPLE;
    private int customLayoutId = 0;
    private String cancelBtnText = "暂不更新";
    /**
     * 0: the default text color
     */
    private int cancelBtnTextColor = 0;
    private String updateBtnText = "立即更新";
    /**
     * 0: the default button background
     */
    private int updateBtnBgColor = 0;
    /**
     * 下载失败时的提示 (null or empty: none)
     */
    private String downloadFailText = "下载失败";

    public String getUiType() {
        return uiType;
    }

    public void setUiType(String uiType) {
        this.uiType = uiType;
    }

    public int getCustomLayoutId() {
        return customLayoutId;
    }

    public void setCustomLayoutId(int customLayoutId) {
        this.customLayoutId = customLayoutId;
    }

    public String getCancelBtnText() {
        return cancelBtnText;
    }

    public void setCancelBtnText(String cancelBtnText) {
        this.cancelBtnText = cancelBtnText;
    }

    public int getCancelBtnTextColor() {
        return cancelBtnTextColor;
    }

    public void setCancelBtnTextColor(int cancelBtnTextColor) {
        this.cancelBtnTextColor = cancelBtnTextColor;
    }

    public String getUpdateBtnText() {
        return updateBtnText;
    }

    public void setUpdateBtnText(String updateBtnText) {
        this.updateBtnText = updateBtnText;
    }

    public int getUpdateBtnBgColor() {
        return updateBtnBgColor;
    }

    public void setUpdateBtnBgColor(int updateBtnBgColor) {
        this.updateBtnBgColor = updateBtnBgColor;
    }

    public String getDownloadFailText() {
        return downloadFailText;
    }

    public void setDownloadFailText(String downloadFailText) {
        this.downloadFailText = downloadFailText;
    }
}
