package unnamed

/**
 * One row of a detailed classification table, as Rank.toDetailItem fills it from a rank row of the
 * classification service: the group label, the table position and name, the standing's figures,
 * the light/dark colours of its qualification and the team image.
 */
class DetailItem {
    var label: String? = null
    var position: String? = null
    var name: String? = null
    var points: String? = null
    var played: String? = null
    var won: String? = null
    var drawn: String? = null
    var lost: String? = null
    var forX: String? = null
    var against: String? = null
    var wonPercentage: String? = null
    var strColor: String? = null
    var strColorDark: String? = null
    var urlImg: String? = null
}
