/*
 * Describes one published app version and decides whether the running app should update.
 * needUpdate returns true at once when forceUpdate is set. Otherwise it compares the installed
 * version code with the version string parsed as an int, reading the installed code through Util
 * and the context from BaseRuntimeData.
 */
package cn.cylatix.move.customer.bean;

import cn.cylatix.move.customer.net.BaseRuntimeData;
import cn.cylatix.move.customer.utils.Util;

import java.io.Serializable;

/**
 * 版本信息
 */
public class VersionInfoBean implements Serializable {
    private String appName;

    /**
     * These accessors sit above the field they use; Java allows this, since field order does not
     * limit method access.
     */
    public String getDistributionTime() {
        return distributionTime;
    }

    public void setDistributionTime(String distributionTime) {
        this.distributionTime = distributionTime;
    }

    private String distributionTime;
    private String description;
    private String downloadUrl;
    private boolean forceUpdate;
    private int id;
    private String platformType;
    private String summary;
    private String version;

    public VersionInfoBean() {
    }

    public String getAppName() {
        return appName;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getId() {
        return id;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getSummary() {
        return summary;
    }

    public String getVersion() {
        return version;
    }

    // true：必须更新
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    /**
     *
     * @return true：有版本更新
     */
    public boolean needUpdate() {
        // The force flag wins, so version is never parsed on this path and may hold anything.
        if (forceUpdate) {
            return true;
        }
        int versionCode = Util.getVersionCode(BaseRuntimeData.Companion.getInstance().getCtx());
        // Example: an installed code of 12 with version "13" gives 12 < 13, so true, while version
        // "12" gives false. Integer.parseInt throws NumberFormatException when version is null or
        // not a plain integer, such as "1.2.0".
        return versionCode < Integer.parseInt(version);
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    /**
     * needUpdate later parses this value with Integer.parseInt, so it must hold a whole number
     * unless forceUpdate is true.
     */
    public void setVersion(String version) {
        this.version = version;
    }
}
