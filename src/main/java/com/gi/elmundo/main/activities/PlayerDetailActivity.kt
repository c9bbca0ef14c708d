/*
 * Shows one player's profile and match statistics, taken from a PlayerDetail parcelable passed in
 * the launching intent under "arg_player". All the work happens in onCreate. It sets up the
 * toolbar and, on non-tablet devices, locks the screen to portrait. It then binds every view and
 * fills it from the player, using placeholders for missing values. The goalkeeper check runs
 * before the statistics are written, because it relabels the shared shot rows and decides which
 * fields fill them.
 */
package com.gi.elmundo.main.activities

import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gi.elmundo.main.R
import com.gi.elmundo.main.views.UEEquipementView
import unnamed.BaseActivity
import com.gi.elmundo.main.utils.DateUtils
import com.gi.elmundo.main.utils.UEImageLoader
import com.gi.elmundo.main.datatypes.PlayerDetail
import java.util.Locale

class PlayerDetailActivity : BaseActivity() {

    /**
     * Set from the intent extra in onCreate and read only there; it stays null if the extra is
     * absent.
     */
    var player: PlayerDetail? = null
    /**
     * Receives the player's main and second shirt colours as parsed colour ints.
     */
    var equipmentView: UEEquipementView? = null

    /* Views */
    var playerNameText: TextView? = null
    var numberText: TextView? = null
    var positionText: TextView? = null
    var teamNameText: TextView? = null

    var dateText: TextView? = null
    var nationalityText: TextView? = null
    var ageText: TextView? = null
    var heightText: TextView? = null
    var weightText: TextView? = null

    var goalsText: TextView? = null
    var ownGoalsText: TextView? = null
    var totalTimeText: TextView? = null
    var substitutionText: TextView? = null

    var shotsLabel: TextView? = null
    var totalShotsLabel: TextView? = null
    var totalOnTargetLabel: TextView? = null

    var totalShotsText: TextView? = null
    var totalOnTargetText: TextView? = null
    var successPassesText: TextView? = null
    var failPassesText: TextView? = null
    var foulsReceivedText: TextView? = null
    var foulsOwnText: TextView? = null
    var yellowCardsText: TextView? = null
    var redCardsText: TextView? = null

    var substitutionInOutText: TextView? = null

    var shieldImage: ImageView? = null
    var changeInOutImage: ImageView? = null

    /**
     * Written once in onCreate before the statistic rows are filled, so it must be set before that
     * branch reads it.
     */
    var isGoalkeeper = false

    /**
     * Returns the same layout that onCreate passes to setContentView.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_player_detail
    }

    override fun setupViews() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_player_detail)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        title = null

        // Only devices whose device_is_tablet resource is false are forced to portrait, while
        // tablets keep free rotation.
        if (!resources.getBoolean(R.bool.device_is_tablet)) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(getDrawable(R.drawable.ic_back_white))
        }

        // If there is no player, onCreate stops after the toolbar setup, so every view keeps the
        // content it has in the layout.
        player = intent.getParcelableExtra("arg_player")
        if (player == null) {
            return
        }

        equipmentView = findViewById(R.id.equipementView)
        shieldImage = findViewById(R.id.image_shield)

        playerNameText = findViewById(R.id.text_player_name)
        numberText = findViewById(R.id.text_player_number)
        positionText = findViewById(R.id.text_player_position_name)
        teamNameText = findViewById(R.id.text_player_team_name)

        nationalityText = findViewById(R.id.player_nationality)
        ageText = findViewById(R.id.player_age)
        heightText = findViewById(R.id.player_height)
        weightText  = findViewById(R.id.player_weight)
        dateText = findViewById(R.id.player_date)

        totalTimeText = findViewById(R.id.text_total_time)
        goalsText = findViewById(R.id.text_goals)
        ownGoalsText = findViewById(R.id.text_own_goals)
        substitutionText = findViewById(R.id.text_substitution)

        substitutionInOutText = findViewById(R.id.text_substitution_in_out)

        shotsLabel = findViewById(R.id.label_shots)
        totalShotsLabel = findViewById(R.id.label_total_shots)
        totalOnTargetLabel = findViewById(R.id.label_total_on_target)

        totalShotsText = findViewById(R.id.text_total_shots)
        totalOnTargetText = findViewById(R.id.text_total_on_target)
        successPassesText = findViewById(R.id.text_success_passes)
        failPassesText = findViewById(R.id.text_fail_passes)
        foulsReceivedText = findViewById(R.id.text_fouls_received)
        foulsOwnText = findViewById(R.id.text_fouls_own)
        yellowCardsText = findViewById(R.id.text_yellow_cards)
        redCardsText = findViewById(R.id.text_red_cards)

        changeInOutImage = findViewById(R.id.image_change_in_out)

        // Because && binds tighter than ||, this reads as positionCode equal to "1", or else a
        // non-empty position matching "portero" with case ignored. Either match relabels the three
        // shot labels and marks the player as a goalkeeper.
        if (player?.positionCode?.equals("1") == true || player?.position.isNullOrEmpty().not() && player?.position?.equals("portero", true) == true){
            shotsLabel?.text = getString(R.string.statistics_porteria)
            totalShotsLabel?.text = getString(R.string.statistics_porteria_saves)
            totalOnTargetLabel?.text = getString(R.string.statistics_porteria_clearances)
            isGoalkeeper = true
        }

        // A null or empty colour falls back to white, so parseColor always receives a value for
        // both shirt colours.
        var firstColor : String? = player?.mainColor
        if (firstColor.isNullOrEmpty()){
            firstColor = "#FFFFFF"
        }
        var secondColor : String? = player?.secondColor
        if (secondColor.isNullOrEmpty()){
            secondColor = "#FFFFFF"
        }
        equipmentView?.setColorCode(Color.parseColor(firstColor))
        equipmentView?.setSecondColorCode(Color.parseColor(secondColor))

        // The default shield is set first and stays in place when shieldUrl is null or empty.
        shieldImage?.setImageDrawable(getDrawable(R.drawable.ic_esc_default))
        if (!player?.shieldUrl.isNullOrEmpty()){
            UEImageLoader.loadImage(this, player?.shieldUrl, shieldImage)
        }

        // Missing header fields become empty strings, profile fields below use "-", and statistic
        // counters use "0".
        numberText?.text = if (player?.shirtNumber.isNullOrEmpty()) "" else player?.shirtNumber
        playerNameText?.text = if (player?.name.isNullOrEmpty()) "" else player?.name
        positionText?.text = if (player?.position.isNullOrEmpty()) "" else player?.position
        teamNameText?.text = if (player?.teamName.isNullOrEmpty()) "" else player?.teamName

        nationalityText?.text = if (player?.nationality.isNullOrEmpty()) "-" else player?.nationality
        // A null or non-positive age shows "-". For example, age 25 shows "25 años".
        ageText?.text = if ((player?.age ?: 0) > 0) "${player?.age} años" else "-"
        // With no birth date, dateText is left untouched instead of being set to a placeholder.
        // Otherwise the date is reformatted, for example from 1990-03-15 to 15/03/1990.
        if (player?.dateOfBirth.isNullOrEmpty().not()) {
            dateText?.text = DateUtils.setFormat(player?.dateOfBirth, "yyyy-MM-dd", "dd/MM/yyyy")
        }
        // Height is treated as centimetres and divided by 100 with two decimals, so "185" becomes
        // "1.85 m". The decimal separator follows the default locale, for example "1,85 m" in a
        // comma locale.
        heightText?.text = if (player?.height.isNullOrEmpty()) "-" else String.format(Locale.getDefault(), "%.2f m", ((player?.height?.toFloat() ?: 0f) / 100f))
        weightText?.text = if (player?.weight.isNullOrEmpty()) "-" else "${player?.weight} kg"

        goalsText?.text = if (player?.goals.isNullOrEmpty()) "0" else player?.goals
        ownGoalsText?.text = if (player?.ownGoals.isNullOrEmpty()) "0" else player?.ownGoals
        // A missing time shows a bare "0" with no unit, while "90" shows as "90 min".
        totalTimeText?.text = if (player?.playedTime.isNullOrEmpty()) "0" else "${player?.playedTime} min"

        // With no substitution partner, the in/out label is hidden, but it still takes up its
        // space because it is INVISIBLE rather than GONE. In that case changeInOutImage keeps its
        // layout visibility.
        if  (player?.substitutionName.isNullOrEmpty()) {
            substitutionInOutText?.visibility = View.INVISIBLE
            substitutionText?.text = "-"
        } else {
            // Only the outgoing case recolours the label red. The incoming case keeps the label's
            // existing text colour.
            if (player?.isLeave == true) {
                substitutionInOutText?.text = getString(R.string.statistics_time_sus_out)
                substitutionInOutText?.setTextColor(this.getColor(R.color.marca_red))
                changeInOutImage?.visibility = View.VISIBLE
                changeInOutImage?.setImageResource(R.drawable.ic_sustituido)
            } else {
                substitutionInOutText?.text = getString(R.string.statistics_time_sus_in)
                changeInOutImage?.visibility = View.VISIBLE
                changeInOutImage?.setImageResource(R.drawable.ic_sustituye)
            }

            // The partner's name is shown the same way whether the player left or came on.
            substitutionText?.text = player?.substitutionName
        }

        // Which fields fill the shared rows depends on isGoalkeeper. Goalkeepers use
        // saves/clearances, and everyone else uses totalShots/onTargetShots.
        if (isGoalkeeper) {
            totalShotsText?.text =
                if (player?.saves.isNullOrEmpty()) "0" else player?.saves
            totalOnTargetText?.text =
                if (player?.clearances.isNullOrEmpty()) "0" else player?.clearances
        } else {
            totalShotsText?.text =
                if (player?.totalShots.isNullOrEmpty()) "0" else player?.totalShots
            totalOnTargetText?.text =
                if (player?.onTargetShots.isNullOrEmpty()) "0" else player?.onTargetShots
        }
        // Passes, fouls and cards are filled the same way for goalkeepers and outfield players,
        // with null or empty values shown as "0".
        successPassesText?.text = if (player?.successPasses.isNullOrEmpty()) "0" else player?.successPasses
        failPassesText?.text = if (player?.failPasses.isNullOrEmpty()) "0" else player?.failPasses
        foulsReceivedText?.text = if (player?.totalFouls.isNullOrEmpty()) "0" else player?.totalFouls
        foulsOwnText?.text = if (player?.ownFouls.isNullOrEmpty()) "0" else player?.ownFouls
        yellowCardsText?.text = if (player?.yellowCards.isNullOrEmpty()) "0" else player?.yellowCards
        redCardsText?.text = if (player?.redCards.isNullOrEmpty()) "0" else player?.redCards
    }
}
