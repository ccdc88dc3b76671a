/*
 * One freight vehicle option, with cabin sizes, carrying capacity, item notes and a selection
 * flag. equals and hashCode compare the type, its name, image, cabin sizes, capacity and status,
 * with null strings counted as empty. getVehicleDescribe formats the size and load figures as two
 * display lines.
 */
package cn.cylatix.move.customer.bean

class FreightTransportSetResp {
    /**
     * 智运配置id
     */
    var id = 0
    var agentId = 0
    var imgUrl: String? = null
    var cabinLength: String? = null
    var cabinWide: String? = null
    var cabinTall: String? = null
    var carrierCube: String? = null
    var carrierWeight: String? = null
    var vehicleModel:String? = null
    var vehicleTools:String? = null
    var loadingItems:String? = null
    var notLoadingItems:String? = null
    var freightVehicleModelType:Int=0
    var freightVehicleModelTypeName:String? = null
    var status: Int = 0
    /**
     * selected is not part of equals or hashCode, so toggling it keeps equality. id, agentId,
     * vehicleModel, vehicleTools and the item strings are also left out.
     */
    var selected = false

    override fun equals(other: Any?): Boolean {
        if (other == null) return false
        if (other !is FreightTransportSetResp) return false
        return freightVehicleModelType == other.freightVehicleModelType
                && (freightVehicleModelTypeName?:"") == (other.freightVehicleModelTypeName?:"")
                && (imgUrl?:"") == (other.imgUrl?:"")
                && (cabinLength?:"") == (other.cabinLength?:"")
                && (cabinWide?:"") == (other.cabinWide?:"")
                && (cabinTall?:"") == (other.cabinTall?:"")
                && (carrierCube?:"") == (other.carrierCube?:"")
                && (carrierWeight?:"") == (other.carrierWeight?:"")
                && status == other.status
    }

    /**
     * Folds the same fields as equals with multiplier 31, so objects that are equal also hash
     * equally.
     */
    override fun hashCode(): Int {
        var result = freightVehicleModelType
        result = 31 * result + (freightVehicleModelTypeName?:"").hashCode()
        result = 31 * result + (imgUrl?:"").hashCode()
        result = 31 * result + (cabinLength?:"").hashCode()
        result = 31 * result + (cabinWide?:"").hashCode()
        result = 31 * result + (cabinTall?:"").hashCode()
        result = 31 * result + (carrierCube?:"").hashCode()
        result = 31 * result + (carrierWeight?:"").hashCode()
        result = 31 * result + status
        return result
    }

    fun getVehicleDescribe():String{
        // Example: length 4.2, width 1.9, height 1.8, cube 14 and weight 1.5 give
        // "厢长4.2、厢宽1.9、厢高1.8", then a newline, then "载方14、载重1.5".
        return "厢长${cabinLength}、厢宽${cabinWide}、厢高${cabinTall}\n载方${carrierCube}、载重${carrierWeight}"
    }
}
