package cn.cylatix.move.customer.activity

import cn.cylatix.move.customer.utils.GsonUtils

// The JSON forms HelpBuyOrderActivity calls; it imports none, so they live in its package.

fun Any?.toJson(): String = GsonUtils.toJson(this)

fun <T> String?.fromJson(clazz: Class<T>): T = GsonUtils.fromJson(this, clazz)!!
