/*
 * A static holder for NavConfigBean. It loads the bean lazily from CacheUtil under
 * "navConfigData", and a set writes to the cache and to memory.
 */
package cn.valrivan.navconfig.bean;

import cache.CacheUtil;

public class NavConfigData {
    public static NavConfigBean navConfigBean;

    public static NavConfigBean getConfigData() {
        if (navConfigBean == null) {
            navConfigBean = (NavConfigBean) CacheUtil.get("navConfigData");
        }
        return navConfigBean;
    }

    public static void setConfigData(NavConfigBean configData) {
        CacheUtil.put("navConfigData", configData);
        navConfigBean = configData;
    }
}
