/*
 * Lineup cell for one football player that can flip, with animation, to the player who replaced
 * them. initPlayerViews inflates the cell once and fills name, shirt number, shirt colours and the
 * goal, own-goal, card, substitution and injury overlays from the player's stats. toggleSubstitute
 * swaps between the two player views, and bindPlayer pushes every overlay through animateView,
 * which fades visible views out and fades newly visible ones in via updateViewVisibility.
 * isSubstituted is the shared state that decides which player is shown and which substitution icon
 * is drawn, and setSubstitute must run before the first toggle.
 */
package unnamed;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.views.UEEquipementView;

public final class PlayerAlignmentView extends LinearLayout {

    /**
     * Player whose views are built at construction; also the reference used to decide whether the
     * injury badge may be shown.
     */
    public MatchPlayer player;
    /**
     * Replacement player, set through setSubstitute and shown after a toggle.
     */
    public MatchPlayer substitute;
    public final int primaryColor;
    public final int secondaryColor;
    /**
     * True while the replacement is the player on show.
     */
    public boolean isSubstituted = false;

    public PlayerAlignmentView(final Context context, final int primaryColor, final int secondaryColor,
                               final MatchPlayer player) {
        super(context);
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        initPlayerViews(player);
    }

    // Starts in the substituted state
    public PlayerAlignmentView(final Context context, final int secondaryColor, final int teamColor,
                               final MatchPlayer substituted, final int substituteVisibility) {
        super(context);
        // The second argument becomes primaryColor and the third secondaryColor; isSubstituted is
        // set before initPlayerViews so the substitution icon starts in its substituted form and
        // the injury badge stays hidden.
        this.primaryColor = secondaryColor;
        this.secondaryColor = teamColor;
        this.isSubstituted = true;
        initPlayerViews(substituted);
    }

    /**
     * Chooses the card icon from the stats strings, compared as text to "0": yellow "0" with red
     * "2" picks the first image, yellow "1" with red "0" picks the second, and both non-zero picks
     * the third. A null count never equals "0", so it counts as having cards.
     */
    public static void updateTopRightIcon(final ImageView iconView, MatchPlayer player) {
        if (player.getMatchPlayerStats() == null) {
            iconView.setVisibility(GONE);
            return;
        }
        final boolean noYellowCards = TextUtils.equals(player.getMatchPlayerStats().getYellowCards(), "0");
        final boolean noRedCards = TextUtils.equals(player.getMatchPlayerStats().getRedCards(), "0");
        if (noYellowCards && noRedCards) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            if (noYellowCards) {
                iconView.setImageResource(2131230867);
            } else if (!noYellowCards && noRedCards) {
                iconView.setImageResource(2131230868);
            } else {
                iconView.setImageResource(2131230865);
            }
        }
    }

    /**
     * Refreshes every overlay for player through animateView. The injury icon is refreshed when it
     * is shown or when this player left through injury; otherwise it stays hidden.
     */
    public final void bindPlayer(MatchPlayer player) {
        // Every overlay goes through animateView, which fades visible views out and, for hidden
        // ones, refreshes them at once for player.
        final TextView txtName = findViewById(R.id.txtName);
        animateView(txtName, player);

        final ImageView imageTopRight = findViewById(R.id.imageTopRight);
        final ImageView imageTopLeft = findViewById(R.id.imageTopLeft);
        final ImageView imageBottomRight = findViewById(R.id.imageBottomRight);
        final ImageView imageBottomLeft = findViewById(R.id.imageBottomLeft);

        final View circleGoals = findViewById(R.id.circle_num_goals);
        final TextView numGoals = findViewById(R.id.text_num_goals);

        final View circleOwnGoals = findViewById(R.id.circle_num_owngoals);
        final TextView numOwnGoals = findViewById(R.id.text_num_owngoals);

        final ImageView imageInjury = findViewById(R.id.img_injury);

        animateView(imageTopRight, player);
        animateView(imageTopLeft, player);
        animateView(imageBottomRight, player);
        animateView(imageBottomLeft, player);
        animateView(circleGoals, player);
        animateView(numGoals, player);
        animateView(circleOwnGoals, player);
        animateView(numOwnGoals, player);

        if (imageInjury.getVisibility() == View.VISIBLE
                || (player.getChangeTo() != null && player.getChangeTo().getReason().equals(SubstitutionInfo.Reason.INJURY)))
            animateView(imageInjury, player);
    }

    /**
     * The view is made visible first and each branch then hides or fills it, so a view whose id
     * matches no branch simply ends up visible. Goals and own goals follow one rule: "0" hides the
     * icon, and the count badge and number appear only from "2" on; for example goals "3" shows
     * the icon, the circle and the text "3", while goals "1" shows only the icon.
     */
    public final void updateViewVisibility(View view, MatchPlayer player) {

        view.setVisibility(View.VISIBLE);

        if (view.getId() == R.id.txtName) {
            final TextView txtName = (TextView) view;
            txtName.setText(player.getName());
        } else if (view.getId() == R.id.imageTopRight) {
            updateTopRightIcon((ImageView) view, player);
        } else if (view.getId() == R.id.imageTopLeft) {
            if (player.getMatchPlayerStats() == null)
                view.setVisibility(View.GONE);
            else if (TextUtils.equals("0", player.getMatchPlayerStats().getGoals())) view.setVisibility(View.GONE);
            else view.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.circle_num_goals) {
            if (player.getMatchPlayerStats() == null)
                view.setVisibility(View.GONE);
            else if (TextUtils.equals("0", player.getMatchPlayerStats().getGoals())
                    || TextUtils.equals("1", player.getMatchPlayerStats().getGoals())) view.setVisibility(View.GONE);
            else view.setVisibility(View.VISIBLE);
        } else if (view.getId() == R.id.text_num_goals) {
            final TextView tNumGoals = (TextView) view;
            if (player.getMatchPlayerStats() == null)
                view.setVisibility(View.GONE);
            else if (TextUtils.equals("0", player.getMatchPlayerStats().getGoals())
                    || TextUtils.equals("1", player.getMatchPlayerStats().getGoals())) view.setVisibility(View.GONE);
            else {
                tNumGoals.setVisibility(View.VISIBLE);
                tNumGoals.setText(player.getMatchPlayerStats().getGoals());
            }
        } else if (view.getId() == R.id.imageBottomLeft) {
            if (player.getMatchPlayerStats() == null)
                view.setVisibility(View.GONE);
            else if (TextUtils.equals("0", player.getMatchPlayerStats().getOwnGoals())) view.setVisibility(View.GONE);
            else view.setVisibility(View.VISIBLE);
        }
        else if (view.getId() == R.id.circle_num_owngoals) {
            if (player.getMatchPlayerStats() == null)
                view.setVisibility(View.GONE);
            else if (TextUtils.equals("0", player.getMatchPlayerStats().getOwnGoals())
                    || TextUtils.equals("1", player.getMatchPlayerStats().getOwnGoals())) view.setVisibility(View.GONE);
            else view.setVisibility(View.VISIBLE);
        }
        else if (view.getId() == R.id.text_num_owngoals) {
            if (player.getMatchPlayerStats() == null)
                view.setVisibility(View.GONE);
            else if (TextUtils.equals("0", player.getMatchPlayerStats().getOwnGoals())
                    || TextUtils.equals("1", player.getMatchPlayerStats().getOwnGoals())) view.setVisibility(View.GONE);
            else {
                view.setVisibility(View.VISIBLE);
                final TextView tNumGoals = (TextView) view;
                tNumGoals.setText(player.getMatchPlayerStats().getOwnGoals());
            }
        } else if (view.getId() == R.id.imageBottomRight) {

            // The view was made visible at the top of this method, so the icon is always set here,
            // chosen by the current isSubstituted value.
            if (view.getVisibility() == View.VISIBLE) {
                final ImageView imageView = (ImageView) view;
                if (!isSubstituted) {
                    imageView.setImageResource(2131230863);
                } else {
                    imageView.setImageResource(2131230862);
                }
            }
        } else if (view.getId() == R.id.img_injury) {
            // Shown only for the original player when the change was due to injury
            view.setVisibility(View.GONE);
            // Comparing against this.player's id keeps the badge off the replacement even if the
            // replacement was also changed for injury.
            if (player.getId().equals(this.player.getId()) && player.getChangeTo() != null &&
                    player.getChangeTo().getReason().equals(SubstitutionInfo.Reason.INJURY)) {
                view.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Builds the cell from scratch and adds it as a child, so calling it twice would stack two
     * inflated layouts. Width 0 with weight 1 lets cells in a horizontal LinearLayout parent share
     * the row equally.
     */
    public final void initPlayerViews(MatchPlayer player) {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.TOP);
        final LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
        setLayoutParams(params);

        this.player = player;
        final View v = View.inflate(getContext(), R.layout.alignment_player, null);

        final TextView txtName = v.findViewById(R.id.txtName);
        txtName.setText(this.player.getName());

        final TextView txtNumber = v.findViewById(R.id.txtNumber);
        txtNumber.setText(this.player.getShirtNumber());

        // Shirt
        final UEEquipementView equipementView = v.findViewById(R.id.equipementView);
        // Both shirt views receive the same colours, so the original player and the replacement
        // wear the same kit.
        equipementView.setColorCode(primaryColor);
        equipementView.setSecondColorCode(secondaryColor);

        final UEEquipementView equipementViewChange = v.findViewById(R.id.equipementViewChange);
        equipementViewChange.setColorCode(primaryColor);
        equipementViewChange.setSecondColorCode(secondaryColor);

        final View circleGoals = v.findViewById(R.id.circle_num_goals);
        final TextView numGoals = v.findViewById(R.id.text_num_goals);

        // Hidden by default
        circleGoals.setVisibility(View.GONE);
        numGoals.setVisibility(View.GONE);

        final View circleOwnGoals = v.findViewById(R.id.circle_num_owngoals);
        final TextView numOwnGoals = v.findViewById(R.id.text_num_owngoals);
        circleOwnGoals.setVisibility(View.GONE);
        numOwnGoals.setVisibility(View.GONE);

        final ImageView imageTopRight = v.findViewById(R.id.imageTopRight);
        final ImageView imageTopLeft = v.findViewById(R.id.imageTopLeft);
        final ImageView imageBottomLeft = v.findViewById(R.id.imageBottomLeft);
        final ImageView imageInjury = v.findViewById(R.id.img_injury);

        // Without stats every stat overlay is hidden; with stats a count of "0" hides its icon and
        // any count other than "0" or "1" also shows the number.
        if (this.player.getMatchPlayerStats() != null) {

            if (TextUtils.equals(this.player.getMatchPlayerStats().getGoals(), "0")) {
                // Hide
                imageTopLeft.setVisibility(View.GONE);
            } else {
                imageTopLeft.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(this.player.getMatchPlayerStats().getGoals(), "1")) {
                    circleGoals.setVisibility(View.VISIBLE);
                    numGoals.setVisibility(View.VISIBLE);
                    numGoals.setText(this.player.getMatchPlayerStats().getGoals());
                }
            }


            if (TextUtils.equals(this.player.getMatchPlayerStats().getOwnGoals(), "0")) {
                // Hide
                imageBottomLeft.setVisibility(View.GONE);
            } else {
                imageBottomLeft.setVisibility(View.VISIBLE);
                if (!TextUtils.equals(this.player.getMatchPlayerStats().getOwnGoals(), "1")) {
                    circleOwnGoals.setVisibility(View.VISIBLE);
                    numOwnGoals.setVisibility(View.VISIBLE);
                    numOwnGoals.setText(this.player.getMatchPlayerStats().getOwnGoals());
                }
            }

            updateTopRightIcon(imageTopRight, this.player);
        } else {
            imageTopRight.setVisibility(View.GONE);
            imageTopLeft.setVisibility(View.GONE);
            imageBottomLeft.setVisibility(View.GONE);
        }

        final ImageView imageView = v.findViewById(R.id.imageBottomRight);
        // A change record shows the substitution icon; the injury badge appears only for the
        // non-substituted view when the reason is INJURY.
        if (player.getChangeTo() != null) {
            final SubstitutionInfo.Reason substReason = player.getChangeTo().getReason();

            imageView.setVisibility(View.VISIBLE);

            if (!isSubstituted) {
                imageView.setImageResource(2131230863);
                if(substReason.equals(SubstitutionInfo.Reason.INJURY)) {
                    imageInjury.setVisibility(View.VISIBLE);
                } else {
                    imageInjury.setVisibility(View.GONE);
                }
            } else {
                imageView.setImageResource(2131230862);
                imageInjury.setVisibility(View.GONE);
            }
        } else {
            imageView.setVisibility(View.GONE);
            imageInjury.setVisibility(View.GONE);
        }

        addView(v);
    }

    /**
     * Precondition: setSubstitute must have been called, because the first toggle binds
     * substitute. Animators are loaded fresh on each call, the outgoing view is animated out as
     * the other comes in, and the reverse animations are used when switching back.
     */
    public final void toggleSubstitute() {
        final View substitutePlayerView = findViewById(R.id.player_view_change);
        final View substitutedPlayerView = findViewById(R.id.player_view);

        AnimatorSet outAnimator, inAnimator;
        if (!isSubstituted) {
            outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.out_animation);
            inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.in_animation);

            outAnimator.setTarget(substitutedPlayerView);
            inAnimator.setTarget(substitutePlayerView);

            outAnimator.start();
            inAnimator.start();

            // bindPlayer runs before isSubstituted flips, so any overlay refreshed synchronously
            // during it still sees the previous state.
            bindPlayer(substitute);
            isSubstituted = true;

        } else {
            outAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.out_animation_reverse);
            inAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.in_animation_reverse);

            outAnimator.setTarget(substitutePlayerView);
            inAnimator.setTarget(substitutedPlayerView);

            outAnimator.start();
            inAnimator.start();

            bindPlayer(player);
            isSubstituted = false;
        }
    }

    /**
     * A visible view fades out over 300 ms and hands the view and player to a
     * FadeInAnimationListener. A hidden view is refreshed at once and, if it is now visible, fades
     * in after a 300 ms delay, lining up with the end of the other views' fade-out. fillAfter
     * keeps the final alpha after each animation.
     */
    public final void animateView(View view, MatchPlayer player) {
        if (view.getVisibility() == View.VISIBLE) {
            final AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
            alphaAnimation.setDuration(300);
            alphaAnimation.setFillAfter(true);
            alphaAnimation.setAnimationListener(new FadeInAnimationListener(this, view, player));
            view.startAnimation(alphaAnimation);

        } else {
            updateViewVisibility(view, player);

            if (view.getVisibility() == View.VISIBLE) {
                final AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
                alphaAnimation.setDuration(300);
                alphaAnimation.setFillAfter(true);
                alphaAnimation.setStartOffset(300);
                view.startAnimation(alphaAnimation);
            }
        }
    }

    public MatchPlayer getPlayer() {
        return player;
    }

    public MatchPlayer getSubstitutePlayer() {
        return substitute;
    }

    public MatchPlayer getVisiblePlayer() {
        // Follows isSubstituted, so it reports whichever player the cell currently shows.
        return isSubstituted ? substitute : player;
    }

    /**
     * Only the replacement's shirt number is written to the view here; the name is filled in when
     * the cell is toggled.
     */
    public void setSubstitute(MatchPlayer substitute) {
        this.substitute = substitute;

        final TextView txtName = findViewById(R.id.txtNumberChange);
        txtName.setText(substitute.getShirtNumber());
    }
}
