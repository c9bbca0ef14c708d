/*
 * Holds the eighteen immutable thresholds and switches that decide whether a campaign may be
 * shown, and lets Android pass them through parcels. The constructor parameters are copied into
 * read-only properties in init. Eleven of them are public and seven are private, yet all eighteen
 * take part in equality, hashing, the string form and the parcel layout. writeToParcel and
 * CREATOR.createFromParcel must agree field for field: each value is one Int in declaration order,
 * with booleans written as 1 or 0, and is read back in that same order.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable

/**
 * Classe que representa os critérios para exibição de uma campanha
 */
class CampaignCriteria constructor(
    delayDaysBetweenBannerDisplay: Int,
    maxBannerDisplay: Int,
    minimumInstallDays: Int,
    minimumActiveDays: Int,
    activeDaysPeriodDays: Int,
    minimumSessions: Int,
    sessionsPeriodDays: Int,
    minimumContentViewsBeforeNavigation: Int,
    allowTriggerLiveEventNotification: Boolean,
    allowTriggerAccessMyMarca: Boolean,
    allowTriggerContentViews: Boolean,
    checkRecentCrashes: Boolean,
    recentCrashesPeriodDays: Int,
    minimumMinutesSinceLastInterstitial: Int,
    checkPremium: Boolean,
    premiumRequiredValue: Boolean,
    allowShowAfterSaving: Boolean = false,
    minimumContentViews: Int = 0
) : Parcelable {

    /**
     * Quantidade de dias entre a exibição de banners de campanhas
     */
    val delayDaysBetweenBannerDisplay: Int

    /**
     * Quantidade máxima de exibições do banner da campanha
     */
    val maxBannerDisplay: Int

    /**
     * Número de dias mínimos desde a instalação
     */
    val minimumInstallDays: Int

    /**
     * Número de dias mínimos em que o usuário deve ter sido ativo no período especificado
     */
    val minimumActiveDays: Int

    /**
     * Período para a verificação dos dias ativos, em dias
     */
    val activeDaysPeriodDays: Int

    /**
     * Número de sessões mínimas do usuário no período configurado
     */
    val minimumSessions: Int

    /**
     * Período para a verificação das sessões, em dias
     */
    val sessionsPeriodDays: Int

    /**
     * Número mínimo de visualizações de matérias antes da navegação
     */
    private val minimumContentViewsBeforeNavigation: Int

    /**
     * Indica se a notificação de evento ao vivo pode disparar a campanha
     */
    private val allowTriggerLiveEventNotification: Boolean

    /**
     * Indica se o acesso à área do usuário pode disparar a campanha
     */
    private val allowTriggerAccessMyMarca: Boolean

    /**
     * Indica se as visualizações de matérias podem disparar a campanha
     */
    private val allowTriggerContentViews: Boolean

    /**
     * Verificar se houve algum crash no período especificado
     */
    private val checkRecentCrashes: Boolean

    /**
     * Período para a verificação dos crashes, em dias
     */
    private val recentCrashesPeriodDays: Int

    /**
     * Quantidade mínima de minutos desde o último intersticial
     */
    private val minimumMinutesSinceLastInterstitial: Int

    /**
     * Checar se o usuário é premium
     */
    val checkPremium: Boolean

    /**
     * O valor esperado para seguir com a exibição da campanha
     */
    val premiumRequiredValue: Boolean

    /**
     * Permite a exibição da campanha depois de salvar
     */
    val allowShowAfterSaving: Boolean

    /**
     * Quantidade mínima de matérias visualizadas
     */
    val minimumContentViews: Int

    /**
     * Assigns each constructor parameter to its same-named property with no range checks, so zero
     * or negative counts and periods are kept as given. When the caller omits allowShowAfterSaving
     * or minimumContentViews, they fall back to false and 0.
     */
    init {
        this.delayDaysBetweenBannerDisplay = delayDaysBetweenBannerDisplay
        this.maxBannerDisplay = maxBannerDisplay
        this.minimumInstallDays = minimumInstallDays
        this.minimumActiveDays = minimumActiveDays
        this.activeDaysPeriodDays = activeDaysPeriodDays
        this.minimumSessions = minimumSessions
        this.sessionsPeriodDays = sessionsPeriodDays
        this.minimumContentViewsBeforeNavigation = minimumContentViewsBeforeNavigation
        this.allowTriggerLiveEventNotification = allowTriggerLiveEventNotification
        this.allowTriggerAccessMyMarca = allowTriggerAccessMyMarca
        this.allowTriggerContentViews = allowTriggerContentViews
        this.checkRecentCrashes = checkRecentCrashes
        this.recentCrashesPeriodDays = recentCrashesPeriodDays
        this.minimumMinutesSinceLastInterstitial = minimumMinutesSinceLastInterstitial
        this.checkPremium = checkPremium
        this.premiumRequiredValue = premiumRequiredValue
        this.allowShowAfterSaving = allowShowAfterSaving
        this.minimumContentViews = minimumContentViews
    }

    /**
     * Value equality: the same reference is equal at once, and anything that is not a
     * CampaignCriteria, null included, is unequal. Otherwise the 18 fields are compared in
     * declaration order, returning false at the first difference.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        } else if (other !is CampaignCriteria) {
            return false
        } else {
            // The smart cast already makes other a CampaignCriteria; this name only gives the
            // comparisons below a readable counterpart to this.
            val that: CampaignCriteria = other
            if (this.delayDaysBetweenBannerDisplay != that.delayDaysBetweenBannerDisplay) {
                return false
            } else if (this.maxBannerDisplay != that.maxBannerDisplay) {
                return false
            } else if (this.minimumInstallDays != that.minimumInstallDays) {
                return false
            } else if (this.minimumActiveDays != that.minimumActiveDays) {
                return false
            } else if (this.activeDaysPeriodDays != that.activeDaysPeriodDays) {
                return false
            } else if (this.minimumSessions != that.minimumSessions) {
                return false
            } else if (this.sessionsPeriodDays != that.sessionsPeriodDays) {
                return false
            } else if (this.minimumContentViewsBeforeNavigation != that.minimumContentViewsBeforeNavigation) {
                return false
            } else if (this.allowTriggerLiveEventNotification != that.allowTriggerLiveEventNotification) {
                return false
            } else if (this.allowTriggerAccessMyMarca != that.allowTriggerAccessMyMarca) {
                return false
            } else if (this.allowTriggerContentViews != that.allowTriggerContentViews) {
                return false
            } else if (this.checkRecentCrashes != that.checkRecentCrashes) {
                return false
            } else if (this.recentCrashesPeriodDays != that.recentCrashesPeriodDays) {
                return false
            } else if (this.minimumMinutesSinceLastInterstitial != that.minimumMinutesSinceLastInterstitial) {
                return false
            } else if (this.checkPremium != that.checkPremium) {
                return false
            } else if (this.premiumRequiredValue != that.premiumRequiredValue) {
                return false
            } else if (this.allowShowAfterSaving != that.allowShowAfterSaving) {
                return false
            } else {
                // Reached only when the first seventeen fields all match, so this last field alone
                // settles the result.
                return this.minimumContentViews == that.minimumContentViews
            }
        }
    }

    /**
     * Folds the same 18 fields that equals compares, in the same order, with the multiply-by-31
     * scheme, so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {

        // On the JVM, Int.hashCode is the value itself, and Boolean.hashCode is 1231 for true and
        // 1237 for false.
        var result = this.delayDaysBetweenBannerDisplay.hashCode()

        // Example: delayDaysBetweenBannerDisplay 2 and maxBannerDisplay 3 give 2 * 31 + 3 = 65
        // after this step. Products beyond the Int range wrap around without error, and the result
        // is still a valid hash.
        result = result * 31 + this.maxBannerDisplay.hashCode()
        result = result * 31 + this.minimumInstallDays.hashCode()
        result = result * 31 + this.minimumActiveDays.hashCode()
        result = result * 31 + this.activeDaysPeriodDays.hashCode()
        result = result * 31 + this.minimumSessions.hashCode()
        result = result * 31 + this.sessionsPeriodDays.hashCode()
        result = result * 31 + this.minimumContentViewsBeforeNavigation.hashCode()
        result = result * 31 + this.allowTriggerLiveEventNotification.hashCode()
        result = result * 31 + this.allowTriggerAccessMyMarca.hashCode()
        result = result * 31 + this.allowTriggerContentViews.hashCode()
        result = result * 31 + this.checkRecentCrashes.hashCode()
        result = result * 31 + this.recentCrashesPeriodDays.hashCode()
        result = result * 31 + this.minimumMinutesSinceLastInterstitial.hashCode()
        result = result * 31 + this.checkPremium.hashCode()
        result = result * 31 + this.premiumRequiredValue.hashCode()
        result = result * 31 + this.allowShowAfterSaving.hashCode()
        result = result * 31 + this.minimumContentViews.hashCode()

        return result

    }

    /**
     * Builds a readable dump of all 18 fields, private ones included, under the label
     * UECampaignCriteria rather than the class name.
     */
    override fun toString(): String =
        "UECampaignCriteria(" +
                "delayDaysBetweenBannerDisplay=" + this.delayDaysBetweenBannerDisplay +
                ", maxBannerDisplay=" + this.maxBannerDisplay +
                ", minimumInstallDays=" + this.minimumInstallDays +
                ", minimumActiveDays=" + this.minimumActiveDays +
                ", activeDaysPeriodDays=" + this.activeDaysPeriodDays +
                ", minimumSessions=" + this.minimumSessions +
                ", sessionsPeriodDays=" + this.sessionsPeriodDays +
                ", minimumContentViewsBeforeNavigation=" + this.minimumContentViewsBeforeNavigation +
                ", allowTriggerLiveEventNotification=" + this.allowTriggerLiveEventNotification +
                ", allowTriggerAccessMyMarca=" + this.allowTriggerAccessMyMarca +
                ", allowTriggerContentViews=" + this.allowTriggerContentViews +
                ", checkRecentCrashes=" + this.checkRecentCrashes +
                ", recentCrashesPeriodDays=" + this.recentCrashesPeriodDays +
                ", minimumMinutesSinceLastInterstitial=" + this.minimumMinutesSinceLastInterstitial +
                ", checkPremium=" + this.checkPremium +
                ", premiumRequiredValue=" + this.premiumRequiredValue +
                ", allowShowAfterSaving=" + this.allowShowAfterSaving +
                ", minimumContentViews=" + this.minimumContentViews +
                ")"

    /**
     * Returns 0 because the parcel holds only plain ints and no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Writes the 18 fields as consecutive ints and ignores flags. Any change to the order or count
     * here needs the same change in createFromParcel, or every later value would be read into the
     * wrong property.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(this.delayDaysBetweenBannerDisplay)
        dest.writeInt(this.maxBannerDisplay)
        dest.writeInt(this.minimumInstallDays)
        dest.writeInt(this.minimumActiveDays)
        dest.writeInt(this.activeDaysPeriodDays)
        dest.writeInt(this.minimumSessions)
        dest.writeInt(this.sessionsPeriodDays)
        dest.writeInt(this.minimumContentViewsBeforeNavigation)
        // Booleans are stored as 1 for true and 0 for false. The reader treats any non-zero int as
        // true.
        dest.writeInt(if (this.allowTriggerLiveEventNotification) 1 else 0)
        dest.writeInt(if (this.allowTriggerAccessMyMarca) 1 else 0)
        dest.writeInt(if (this.allowTriggerContentViews) 1 else 0)
        dest.writeInt(if (this.checkRecentCrashes) 1 else 0)
        // The period and minute counts sit between the boolean groups, so they keep this exact
        // slot in the sequence and are not grouped with the other ints.
        dest.writeInt(this.recentCrashesPeriodDays)
        dest.writeInt(this.minimumMinutesSinceLastInterstitial)
        dest.writeInt(if (this.checkPremium) 1 else 0)
        dest.writeInt(if (this.premiumRequiredValue) 1 else 0)
        dest.writeInt(if (this.allowShowAfterSaving) 1 else 0)
        dest.writeInt(this.minimumContentViews)
    }

    /**
     * Named CREATOR so the Android Parcelable mechanism can find it as the static CREATOR field it
     * uses to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<CampaignCriteria> {
        /**
         * Returns an array of the requested size filled with nulls, which the caller fills in.
         */
        override fun newArray(size: Int): Array<CampaignCriteria?> =
            arrayOfNulls(size)

        /**
         * Named arguments bind each read to its property, but Kotlin evaluates them top to bottom
         * as written, so this argument order is what has to match the parcel layout. Both
         * defaulted parameters are passed explicitly, so the written values are restored instead
         * of the defaults.
         */
        override fun createFromParcel(source: Parcel): CampaignCriteria = CampaignCriteria(
            delayDaysBetweenBannerDisplay = source.readInt(),
            maxBannerDisplay = source.readInt(),
            minimumInstallDays = source.readInt(),
            minimumActiveDays = source.readInt(),
            activeDaysPeriodDays = source.readInt(),
            minimumSessions = source.readInt(),
            sessionsPeriodDays = source.readInt(),
            minimumContentViewsBeforeNavigation = source.readInt(),
            allowTriggerLiveEventNotification = source.readInt() != 0,
            allowTriggerAccessMyMarca = source.readInt() != 0,
            allowTriggerContentViews = source.readInt() != 0,
            checkRecentCrashes = source.readInt() != 0,
            recentCrashesPeriodDays = source.readInt(),
            minimumMinutesSinceLastInterstitial = source.readInt(),
            checkPremium = source.readInt() != 0,
            premiumRequiredValue = source.readInt() != 0,
            allowShowAfterSaving = source.readInt() != 0,
            minimumContentViews = source.readInt()
        )
    }

}
