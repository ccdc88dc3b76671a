package cn.cylatix.move.customer.service;

import cn.jpush.android.service.JCommonService;

/**
 * 极光推送服务，继承自 JCommonService
 */
public final class JPushService extends JCommonService {
}
