/*
 * Request body listing the Long ids to delete in one call.
 */
package cn.cylatix.move.customer.bean

class BatchDeleteRequest {
    /**
     * 需要删除的id
     */
    var idList: List<Long> = ArrayList()
}
