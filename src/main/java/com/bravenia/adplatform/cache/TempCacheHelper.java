package com.bravenia.adplatform.cache;

import com.bravenia.adplatform.bean.AdvertInfoResultBean;

import java.util.HashMap;
import java.util.Map;

/**
 * 广告配置的临时缓存: kept in memory only, so every new process asks the server again.
 */
public class TempCacheHelper {

    private static final TempCacheHelper INSTANCE = new TempCacheHelper();

    private final Map<String, AdvertInfoResultBean> adValues = new HashMap<>();

    private TempCacheHelper() {
    }

    public static TempCacheHelper getInstance() {
        return INSTANCE;
    }

    /**
     * @return the config saved under key, or null when there is none
     */
    public synchronized AdvertInfoResultBean getAdValue(String key) {
        return adValues.get(key);
    }

    public synchronized void save(String key, AdvertInfoResultBean value) {
        if (key == null || value == null) {
            return;
        }
        adValues.put(key, value);
    }
}
