/*
 * Read-only reply filled only by deserialization. Strings are null and forceUpdate is 0 when the
 * reply omits them.
 */
package cn.cylatix.move.customer.bean;

/**
 * Reply of the latest-version query. forceUpdate 1 means the update cannot be skipped.
 */
public class QueryLatestVersionRequestBean {
    private String version;
    private String summary;
    private String description;
    private String downloadUrl;
    /**
     * Any value other than 1, including a missing field read as 0, marks the update as skippable.
     */
    private int forceUpdate;

    public String getVersion() {
        return version;
    }

    public String getSummary() {
        return summary;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }
}
