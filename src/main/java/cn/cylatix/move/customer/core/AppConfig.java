/*
 * Mutable holder for app settings: log tag, base URL, push id, debug and HTTP flags, and a request
 * API class, each read and written through plain accessors.
 */
package cn.cylatix.move.customer.core;

/**
 * 应用配置
 */
public final class AppConfig {
    private String TAG = "gxd_project";
    /**
     * base_url and JPUSH_ID start empty rather than null, so callers reading them before any
     * setter receive "".
     */
    private String base_url = "";

    private String JPUSH_ID = "";
    private boolean debug;
    /**
     * Defaults to true, while debug defaults to false.
     */
    private boolean isHttp = true;

    /**
     * Null until setRequestApi is called.
     */
    private Class<? extends Object> requestApi;

    public String getTAG() {
        return TAG;
    }

    public void setTAG(String TAG) {
        this.TAG = TAG;
    }

    /**
     * The getter is named getDebug, not isDebug, so code looking for the boolean "is" form will
     * not find it.
     */
    public boolean getDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public String getJPUSH_ID() {
        return JPUSH_ID;
    }

    public void setJPUSH_ID(String JPUSH_ID) {
        this.JPUSH_ID = JPUSH_ID;
    }

    public String getBase_url() {
        return base_url;
    }

    public void setBase_url(String base_url) {
        this.base_url = base_url;
    }

    public Class<? extends Object> getRequestApi() {
        return requestApi;
    }

    public void setRequestApi(Class<? extends Object> requestApi) {
        this.requestApi = requestApi;
    }

    public boolean isHttp() {
        return isHttp;
    }

    public void setHttp(boolean http) {
        isHttp = http;
    }
}
