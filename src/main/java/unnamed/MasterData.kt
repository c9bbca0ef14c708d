/*
 * Mutable holder for three nullable configuration values: edition widgets, domain rules and a
 * UeConfig. Each getter returns whatever the constructor or the matching setter last stored, and
 * the setters accept ArrayList while the fields keep the wider List type.
 */
package unnamed

class MasterData(
    private var editions: List<WidgetConfig>? = null,
    private var replacementList: List<DomainRule>? = null,
    private var ueConfig: UeConfig? = null
) {
    fun getEditions(): List<WidgetConfig>? {
        return editions
    }

    fun getReplacementList(): List<DomainRule>? {
        return replacementList
    }

    fun getUeConfig(): UeConfig? {
        return ueConfig
    }

    fun setEditions(editions: ArrayList<WidgetConfig>?) {
        this.editions = editions
    }

    fun setReplacementList(replacementList: ArrayList<DomainRule>?) {
        this.replacementList = replacementList
    }

    fun setUeConfig(ueConfig: UeConfig?) {
        this.ueConfig = ueConfig
    }
}
