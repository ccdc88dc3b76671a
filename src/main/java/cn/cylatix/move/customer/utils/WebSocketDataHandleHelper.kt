/*
 * Plays a prompt tone for each incoming order push and, for orders that ask for it, replays the
 * tone at a fixed interval until a time limit passes; it also sends a websocket heartbeat on some
 * timer ticks. onDataReceive plays the tone once, then either stores the bean in an ordered map
 * keyed by order number with next-play and expiry timestamps in seconds, or queues the key for
 * removal. A background thread started on construction drives handleData on each timer tick. Under
 * the map lock, handleData first drops the keys queued for removal and the keys that expired on
 * the previous tick, then marks new expirations and replays the tones that are due. Locks are
 * always taken as hashMap first, then removeList.
 */
package cn.cylatix.move.customer.utils

import android.text.TextUtils
import cn.cylatix.move.customer.bean.WebSocketBean
import cn.cylatix.move.customer.listener.OnTimerScheduleListener
import cn.cylatix.move.customer.net.websocket.WebSocketManager
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.LazyThreadSafetyMode

/**
 * 持续播报
 * 可以播报 1最新订单，2指派订单，3交费订单，4同步修改地址的订单，5取消订单
 * 五个类型的一个或者五个同时出现
 */
class WebSocketDataHandleHelper private constructor() {
    /**
     * Its schedule callback is what drives handleData; it is set up in startTimer.
     */
    private val timerUtils = TimerUtils()

    companion object {
        // Lazy synchronized singleton; the first access runs the constructor, whose init block
        // starts the timer thread.
        val instance: WebSocketDataHandleHelper by lazy(
            mode =
            LazyThreadSafetyMode.SYNCHRONIZED,
            initializer = { WebSocketDataHandleHelper() }
        )
    }

    //推送测试用
    var count = 1

    /**
     * Repeating entries keyed by order number, with a null number stored under the empty string;
     * it is read and written only inside synchronized(hashMap).
     */
    private val hashMap =
        LinkedHashMap<String, WebSocketBean>()
    /**
     * Order numbers queued by removeRepeatData; they are removed from the map at the start of the
     * next tick.
     */
    private val removeList =
        ArrayList<String>()

    /**
     * Keys found expired while iterating in one tick; they are removed at the start of the
     * following tick, so the map is never changed during iteration.
     */
    private val expirationKeys =
        ArrayList<String>()

    init {
        startTimer()
    }

    @Synchronized
    private fun addRepeatData(webSocketBean: WebSocketBean) {
        try {
            // Seconds. Example: at now t with promptInterval 1 and playbackTimeLimit 2, the next
            // play is t+60 and the expiry is t+120.
            val currentTimeMillisStamp =
                System.currentTimeMillis() / 1000
            // 设置下一次播报的时间戳
            webSocketBean.nextPlayTimeStamp =
                currentTimeMillisStamp + webSocketBean.promptInterval * 60
            webSocketBean.expirationTimestamp =
                currentTimeMillisStamp + webSocketBean.playbackTimeLimit * 60
            //原有的删除，再更新
            synchronized(hashMap) {
                if (hashMap.containsKey(
                        webSocketBean.orderNo ?: ""
                    )
                ) {
                    hashMap.remove(
                        webSocketBean.orderNo ?: ""
                    )
                }
                // Removing first and then putting re-inserts the key at the end of LinkedHashMap
                // iteration order; a plain put on an existing key would keep its old position.
                hashMap[webSocketBean.orderNo
                    ?: ""] = webSocketBean
                synchronized(removeList) {
                    // Cancels any pending removal for this order so the refreshed entry survives
                    // the next tick.
                    removeList.removeAll { it == (webSocketBean.orderNo ?: "") }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //定时播报用
    private fun handleData(tick: Int) {
        try {
            synchronized(hashMap) {
                // The heartbeat goes out on ticks 1, 31, 61 and so on.
                if (tick % 30 == 1) {
                    //发送心跳
                    WebSocketManager
                        .instance.sendHeartBeatMessage()
                }
                synchronized(removeList) {
                    if (removeList.isNotEmpty()) {
                        for (orderNo in removeList) {
                            hashMap.remove(orderNo)
                        }
                        removeList.clear()
                    }
                }
                if (expirationKeys.isNotEmpty()) {
                    for (orderNo in expirationKeys) {
                        hashMap.remove(orderNo)
                    }
                    expirationKeys.clear()
                }
                for ((_, wm) in hashMap) {
                    val nextPlayTimeStamp = wm.nextPlayTimeStamp
                    // Expiry is tested against the scheduled next play, not the current time. With
                    // the example above, it plays at t+60 and at t+120, where next equals expiry,
                    // then next becomes t+180 and the entry expires without a third play.
                    if (nextPlayTimeStamp > wm.expirationTimestamp) {
                        //超出播放时间
                        wm.expiration = true
                        expirationKeys.add(
                            wm.orderNo ?: ""
                        )
                    } else if (nextPlayTimeStamp <=
                        System.currentTimeMillis() / 1000
                    ) {
                        // 播报时间已到
                        // 设置下一次播报的时间戳
                        wm.nextPlayTimeStamp =
                            nextPlayTimeStamp + wm.promptInterval * 60
                        val promptToneType =
                            wm.promptToneType
                        SoundPoolHelper.instance.play(
                            promptToneType
                        )
                        ILog.e(
                            "http_message=======================handleData===播报一次=====:: " + wm.orderNo
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A removal is queued only if the order is currently in the map, so unknown orders leave
     * removeList unchanged.
     */
    @Synchronized
    private fun removeRepeatData(
        webSocketBean: WebSocketBean
    ) {
        try {
            synchronized(hashMap) {
                if (hashMap.containsKey(
                        webSocketBean.orderNo ?: ""
                    )
                ) {
                    synchronized(removeList) {
                        removeList.add(
                            webSocketBean.orderNo ?: ""
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 处理推送信息
     * @param webSocketBean
     */
    fun onDataReceive(webSocketBean: WebSocketBean?) {
        if (webSocketBean == null) {
            return
        }

        val orderNo = webSocketBean.orderNo//订单编号
        val expressStatus =
            webSocketBean.expressStatus//订单状态
        val promptToneType =
            webSocketBean.promptToneType//提示音类型
        val repeatPrompt =
            webSocketBean.repeatPrompt//重复提示0:无,1:按指定时间部报
        val promptInterval =        //提示间隔  分钟
            webSocketBean.promptInterval
        val playbackTimeLimit =        // 播放时限 分钟
            webSocketBean.playbackTimeLimit
        // The tone plays once for every non-null bean, including ones without an order number.
        SoundPoolHelper.instance.play(promptToneType)
        if (TextUtils.isEmpty(orderNo)) {
            //没有订单号，返回
            return
        }
        //是否需要重复播报
        if (repeatPrompt == 1 &&
            promptInterval != 0 &&
            playbackTimeLimit != 0 &&
            promptToneType in 1..5
        ) {
            addRepeatData(webSocketBean)
        } else {
            removeRepeatData(webSocketBean)
        }
    }

    private fun startTimer() {
        // The listener is registered on a new thread and forwards each tick number to handleData.
        Thread {
            timerUtils.setOnTimerScheduleListener(object :
                OnTimerScheduleListener() {
                override fun onSchedule(
                    tick: Int,
                    interval: Int,
                    isRepeat: Boolean
                ) {
                    handleData(tick)
                }
            })
            timerUtils.start()
        }.start()
    }

    //推送测试用
    fun onDataReceive() {
        // Test generator. Order numbers are "NO1" followed by count. The tone type is count % 6,
        // with 0 mapped to 1, so it stays in 1..5; for example count 6 gives 0, then 1. Each test
        // order repeats every minute for two minutes.
        val webSocketBean = WebSocketBean()

        //测试网络数据
        webSocketBean.orderNo =
            "NO1$count"
        webSocketBean.expressStatus =
            "WAIT_PAY"
        var promptToneType = count % 6
        promptToneType =
            if (promptToneType < 1) 1 else promptToneType
        webSocketBean.promptToneType =
            promptToneType//提示音类型
        webSocketBean.repeatPrompt = 1
        webSocketBean.promptInterval = 1
        webSocketBean.playbackTimeLimit = 2
        onDataReceive(webSocketBean)
        count++
    }
}
