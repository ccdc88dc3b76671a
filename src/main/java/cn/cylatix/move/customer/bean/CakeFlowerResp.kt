/*
 * A cake-or-flower category with its attribute list. Equality and hash use only the type code and
 * the name, with a null name counted as empty, so attribute lists never affect matching.
 */
package cn.cylatix.move.customer.bean

class CakeFlowerResp {
    var flowerCakeType :Int = 0
    var flowerCakeTypeName :String? = null
    var cakeAttrRespList:ArrayList<CakeAttrResp> = ArrayList()

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is CakeFlowerResp) return false
        return flowerCakeType == other.flowerCakeType && (flowerCakeTypeName?:"") == (other.flowerCakeTypeName?:"")
    }

    override fun hashCode(): Int {
        return 31 * flowerCakeType + (flowerCakeTypeName?:"").hashCode()
    }
}
