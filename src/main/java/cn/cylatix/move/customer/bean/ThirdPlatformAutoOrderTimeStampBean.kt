/*
 * Holds one page of third-party auto-order timestamp records with their paging counters.
 */
package cn.cylatix.move.customer.bean

class ThirdPlatformAutoOrderTimeStampBean {
    var pageNo = 0
    var pageSize = 0
    var total = 0
    var list: ArrayList<ThirdPlatformAutoOrderTimeStamp> = ArrayList()
}
