/*
 * Describes one category tab by name and type with selected and enabled flags, and compares tabs
 * only by type and name.
 */
package cn.cylatix.move.customer.bean

class OrderCategoryTabBean {
    constructor()

    constructor(scenarioName: String?, selected: Boolean) {
        this.scenarioName = scenarioName
        this.selected = selected
    }

    constructor(scenarioName: String?, scenarioType: Int) {
        this.scenarioName = scenarioName
        this.scenarioType = scenarioType
    }

    constructor(scenarioName: String?, scenarioType: Int, enabled: Boolean) {
        this.scenarioName = scenarioName
        this.scenarioType = scenarioType
        this.enabled = enabled
    }

    var scenarioName: String? = null
    var scenarioType = 0
    var selected = false

    // 是否开放
    var enabled = true

    override fun equals(obj: Any?): Boolean {
        if (obj == null)
            return false
        if (obj !is OrderCategoryTabBean)
            return false
        // A null name counts as empty, so the flags never affect equality.
        return scenarioType == obj.scenarioType &&
                (scenarioName ?: "") == (obj.scenarioName ?: "")
    }

    override fun hashCode(): Int {
        // Uses the same null-as-empty name as equals; type 2 with a null name gives 31 * 2 + 0 =
        // 62.
        return 31 * scenarioType + (scenarioName ?: "").hashCode()
    }
}
