/*
 * Shows one lineup player as a two-faced card: the front face holds the starter and the back face
 * the player who replaced them. configureView inflates the card once and fills the front face from
 * the starter's match stats: name, number, shirt colours, and the goal, own-goal, card,
 * substitution and injury icons. setSubstitute then stores the replacement and writes its number
 * on the back face. initAnimationChange runs the hide and show animators on the two faces. It also
 * fades the name and stat views out, refills them through checkViewData for the player now shown,
 * fades them back in and flips mIsBackVisible.
 */
package com.gi.elmundo.main.views;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.PlayerLineup;
import com.ue.projects.framework.ueeventosdeportivos.datatypes.directos.alineacion.SubstitutePlayerLineup;

/**
 * Extends LinearLayout so that each card can take an equal share of a row through its layout
 * weight.
 */
public class AlignmentPlayerView extends LinearLayout {

    /**
     * Length in milliseconds of each alpha fade. A stat view that changes fades out for this long
     * and back in for this long, so a full swap takes 600 ms.
     */
    public static final int DURATION_MILLIS = 300;
    /**
     * Starter whose data fills the front face. It is set once by configureView, and checkViewData
     * compares its id to decide the injury icon.
     */
    private PlayerLineup mPlayer;
    /**
     * Replacement shown on the back face. It is null until setSubstitute is called, and that call
     * must come before the first flip because changeDataTo reads this player's name and stats.
     */
    private PlayerLineup mSubstitutePlayer;
    /**
     * True while the back face is showing. The last constructor can set it and initAnimationChange
     * toggles it; configureView and checkViewData read it to pick the in or out substitution icon.
     */
    private boolean mIsBackVisible = false;
    /**
     * Team colours applied to both shirt views, so the front and back faces wear the same kit.
     */
    private int mShirtMainColor;
    private int mShirtSecondColor;

    /**
     * Inflates no card: only the constructors that take a player call configureView.
     */
    public AlignmentPlayerView(Context context) {
        super(context);
    }

    public AlignmentPlayerView(Context context, int colorShirt, int secondColorShirt, PlayerLineup player, AttributeSet attrs) {
        super(context, attrs);
        mShirtMainColor = colorShirt;
        mShirtSecondColor = secondColorShirt;
        configureView(player);
    }

    public AlignmentPlayerView(Context context, int colorShirt, int secondColorShirt, PlayerLineup player) {
        super(context);
        mShirtMainColor = colorShirt;
        mShirtSecondColor = secondColorShirt;
        configureView(player);
    }

    /**
     * Lets a card start with the back face marked as showing. The flag is set before
     * configureView, so the substitution icon is drawn as the incoming arrow.
     */
    public AlignmentPlayerView(Context context, int colorShirt, int secondColorShirt, PlayerLineup player, boolean isBackVisible) {
        super(context);
        mShirtMainColor = colorShirt;
        mShirtSecondColor = secondColorShirt;
        mIsBackVisible = isBackVisible;
        configureView(player);
    }

    public PlayerLineup getVisiblePlayer() {
        return mIsBackVisible ? mSubstitutePlayer : mPlayer;
    }

    public PlayerLineup getPlayer() {
        return mPlayer;
    }

    /**
     * Sets this layout up as one equal-width column, inflates the card and fills it from the
     * starter. Each stat icon starts hidden and is shown only where the stats call for it, and the
     * finished card is added as the only child at the end.
     */
    private void configureView(final PlayerLineup player) {
        setOrientation(VERTICAL);
        setGravity(Gravity.TOP);
        // Zero width with weight 1 makes sibling cards in a horizontal row split the width
        // equally; for example, four cards each get a quarter.
        setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        mPlayer = player;

        View v = View.inflate(getContext(), R.layout.alignment_player, null);
        TextView textName = (TextView) v.findViewById(R.id.txtName);
        textName.setText(mPlayer.getName());
        TextView textNumber = (TextView) v.findViewById(R.id.txtNumber);
        textNumber.setText(mPlayer.getShirtNumber());
        UEEquipementView shirtView = (UEEquipementView) v.findViewById(R.id.equipementView);
        shirtView.setColorCode(mShirtMainColor);
        shirtView.setSecondColorCode(mShirtSecondColor);
        UEEquipementView shirtChangeView = (UEEquipementView) v.findViewById(R.id.equipementViewChange);
        shirtChangeView.setColorCode(mShirtMainColor);
        shirtChangeView.setSecondColorCode(mShirtSecondColor);
        //circle and text goals
        View circle_goals = v.findViewById(R.id.circle_num_goals);
        TextView text_goals = (TextView) v.findViewById(R.id.text_num_goals);
        // Count badges start hidden and are shown below only for counts above one.
        circle_goals.setVisibility(GONE);
        text_goals.setVisibility(GONE);
        //circle and text owngoals
        View circle_owngoals = v.findViewById(R.id.circle_num_owngoals);
        TextView text_owngoals = (TextView) v.findViewById(R.id.text_num_owngoals);
        circle_owngoals.setVisibility(GONE);
        text_owngoals.setVisibility(GONE);

        ImageView topRightImage = (ImageView) v.findViewById(R.id.imageTopRight);
        ImageView topLeftImage = (ImageView) v.findViewById(R.id.imageTopLeft);
        ImageView bottomLeftImage = (ImageView) v.findViewById(R.id.imageBottomLeft);
        ImageView ivInjury = (ImageView) v.findViewById(R.id.img_injury);

        // Without match stats, the goal, own-goal and card icons are all hidden.
        if (mPlayer.getMatchPlayerStats() != null) {
            //goals stuff
            if (TextUtils.equals(mPlayer.getMatchPlayerStats().getGoals(), "0")) {
                topLeftImage.setVisibility(GONE);
            } else {
                topLeftImage.setVisibility(VISIBLE);
                if(!TextUtils.equals(mPlayer.getMatchPlayerStats().getGoals(), "1")) {
                    circle_goals.setVisibility(VISIBLE);
                    text_goals.setVisibility(VISIBLE);
                    text_goals.setText(mPlayer.getMatchPlayerStats().getGoals());
                }
            }
            // Own goals follow the same rule as goals, using the bottom-left icon and its own
            // badge.
            if (TextUtils.equals(mPlayer.getMatchPlayerStats().getOwnGoals(), "0")) {
                bottomLeftImage.setVisibility(GONE);
            } else {
                bottomLeftImage.setVisibility(VISIBLE);
                if(!TextUtils.equals(mPlayer.getMatchPlayerStats().getOwnGoals(), "1")) {
                    circle_owngoals.setVisibility(VISIBLE);
                    text_owngoals.setVisibility(VISIBLE);
                    text_owngoals.setText(mPlayer.getMatchPlayerStats().getOwnGoals());
                }
            }
            setCardsImage(topRightImage, mPlayer);
        } else {
            topRightImage.setVisibility(GONE);
            topLeftImage.setVisibility(GONE);
            bottomLeftImage.setVisibility(GONE);
        }
        ImageView bottomRightImage = (ImageView) v.findViewById(R.id.imageBottomRight);
        // A starter who was changed gets a substitution icon. The injury icon is added only on the
        // front face, and only when the change reason is INJURY.
        if (player.getChangeTo() != null) {
            SubstitutePlayerLineup.Reason reason = player.getChangeTo().getReason();
            bottomRightImage.setVisibility(VISIBLE);
            if (!mIsBackVisible) {
                bottomRightImage.setImageResource(R.drawable.align_change_out);
                if (reason.equals(SubstitutePlayerLineup.Reason.INJURY)) {
                    ivInjury.setVisibility(VISIBLE);
                } else {
                    ivInjury.setVisibility(GONE);
                }
            } else {
                bottomRightImage.setImageResource(R.drawable.align_change_in);
                ivInjury.setVisibility(GONE);
            }
        } else {
            bottomRightImage.setVisibility(GONE);
            ivInjury.setVisibility(GONE);
        }

        addView(v);
    }

    /**
     * Chooses the card icon from string counts. Both "0" hides it; yellow "0" with red not "0"
     * shows a red card; yellow not "0" with red "0" shows a yellow card; both not "0" (for example
     * yellow "1" and red "1") shows a double yellow.
     */
    private void setCardsImage(ImageView view, PlayerLineup player) {
        if (player.getMatchPlayerStats() == null) {
            view.setVisibility(GONE);
        } else {
            if (TextUtils.equals(player.getMatchPlayerStats().getYellowCards(), "0") && TextUtils.equals(player.getMatchPlayerStats().getRedCards(), "0")) {
                view.setVisibility(GONE);
            } else {
                view.setVisibility(VISIBLE);
                if (TextUtils.equals(player.getMatchPlayerStats().getYellowCards(), "0")) {
                    view.setImageResource(R.drawable.align_redcard);
                } else if (!TextUtils.equals(player.getMatchPlayerStats().getYellowCards(), "0") && TextUtils.equals(player.getMatchPlayerStats().getRedCards(), "0")) {
                    view.setImageResource(R.drawable.align_yellowcard);
                } else {
                    view.setImageResource(R.drawable.align_doubleyellowcard);
                }
            }
        }
    }

    /**
     * Flips the card to the other face. Both animator sets start at once, one on each face, while
     * changeDataTo fades the name and stat views over to the new player's data.
     */
    public void initAnimationChange() {
        final View visibleView = findViewById(R.id.player_view);
        final View invisibleView = findViewById(R.id.player_view_change);
        if (!mIsBackVisible) {
            //HIDE FRONT, SHOW BACK
            AnimatorSet hideAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.out_animation);
            AnimatorSet showAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.in_animation);
            hideAnimation.setTarget(visibleView);
            showAnimation.setTarget(invisibleView);
            hideAnimation.start();
            showAnimation.start();

            // The substitute's name and stats replace the starter's in the same views, so
            // setSubstitute must already have run.
            changeDataTo(mSubstitutePlayer);

            // Flipped after changeDataTo has started the fades. Views that were visible refill at
            // the end of their fade-out and see the new value; hidden views refill at once and see
            // the old one.
            mIsBackVisible = true;
        } else {
            //HIDE BACK, SHOW FRONT
            AnimatorSet hideAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.out_animation_reverse);
            AnimatorSet showAnimation = (AnimatorSet) AnimatorInflater.loadAnimator(getContext(), R.animator.in_animation_reverse);
            hideAnimation.setTarget(invisibleView);
            showAnimation.setTarget(visibleView);
            hideAnimation.start();
            showAnimation.start();

            changeDataTo(mPlayer);

            mIsBackVisible = false;
        }
    }

    /**
     * Refreshes the name and stat views for the face being shown. The injury view is touched when
     * it is showing or when this player left through injury.
     */
    private void changeDataTo(final PlayerLineup player) {
        TextView infoView = (TextView) findViewById(R.id.txtName);
        initStatViewsAnimation(infoView, player);
        ImageView topRightImage = (ImageView) findViewById(R.id.imageTopRight);
        ImageView topLeftImage = (ImageView) findViewById(R.id.imageTopLeft);
        ImageView bottomRightImage = (ImageView) findViewById(R.id.imageBottomRight);
        ImageView bottomLeftImage = (ImageView) findViewById(R.id.imageBottomLeft);
        View v_goals = findViewById(R.id.circle_num_goals);
        TextView t_goals = (TextView) findViewById(R.id.text_num_goals);
        View v_owngoals = findViewById(R.id.circle_num_owngoals);
        TextView t_owngoals = (TextView) findViewById(R.id.text_num_owngoals);
        ImageView ivInjury = (ImageView) findViewById(R.id.img_injury);

        // The shirt numbers are not refreshed here: each face keeps the number set by
        // configureView or setSubstitute.
        initStatViewsAnimation(topRightImage, player);
        initStatViewsAnimation(topLeftImage, player);
        initStatViewsAnimation(bottomRightImage, player);
        initStatViewsAnimation(bottomLeftImage, player);
        initStatViewsAnimation(v_goals, player);
        initStatViewsAnimation(t_goals, player);
        initStatViewsAnimation(v_owngoals, player);
        initStatViewsAnimation(t_owngoals, player);

        if (ivInjury.getVisibility() == VISIBLE || (player.getChangeTo() != null && player.getChangeTo().getReason().equals(SubstitutePlayerLineup.Reason.INJURY))) {
            initStatViewsAnimation(ivInjury, player);
        }
    }

    /**
     * Swaps one view's content with a fade. A visible view fades out; checkViewData then refills
     * it, and it fades back in if it should still show. A hidden view is refilled at once and, if
     * it now shows, fades in after a DURATION_MILLIS start offset, so it appears in step with
     * views that first had to fade out.
     */
    private void initStatViewsAnimation(final View v, final PlayerLineup player) {
        if (v.getVisibility() == VISIBLE) {
            final AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
            anim.setDuration(DURATION_MILLIS);
            // Keeps the view transparent after the fade-out ends, so it does not flash back at
            // full opacity before the new data is set.
            anim.setFillAfter(true);
            anim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    checkViewData(v, player);
                    if(v.getVisibility() == VISIBLE){
                        final AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                        anim.setDuration(DURATION_MILLIS);
                        anim.setFillAfter(true);
                        v.startAnimation(anim);
                    }
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            v.startAnimation(anim);
        } else {
            checkViewData(v, player);
            if(v.getVisibility() == VISIBLE){
                final AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
                anim.setDuration(DURATION_MILLIS);
                anim.setFillAfter(true);
                anim.setStartOffset(DURATION_MILLIS);
                v.startAnimation(anim);
            }
        }
    }

    /**
     * Sets one view's content and visibility for the given player, choosing the rule by view id.
     * Every view is first made visible and each branch hides it where the stats call for it, so a
     * view whose id matches no branch stays visible.
     */
    private void checkViewData(View v, PlayerLineup player) {
        v.setVisibility(VISIBLE);
        if (v.getId() == R.id.txtName) {
            ((TextView) v).setText(player.getName());
        } else if (v.getId() == R.id.imageTopRight) {
            ImageView view = (ImageView) v;
            setCardsImage(view, player);
        } else if (v.getId() == R.id.imageTopLeft) {
            if (player.getMatchPlayerStats() != null) {
                if (TextUtils.equals("0", player.getMatchPlayerStats().getGoals())) {
                    v.setVisibility(GONE);
                } else {
                    v.setVisibility(VISIBLE);
                }
            } else {
                v.setVisibility(GONE);
            }

        } else if (v.getId() == R.id.circle_num_goals) {
            if (player.getMatchPlayerStats() != null) {
                if(TextUtils.equals("0", player.getMatchPlayerStats().getGoals()) || TextUtils.equals("1", player.getMatchPlayerStats().getGoals()))  {
                    v.setVisibility(GONE);
                } else {
                    v.setVisibility(VISIBLE);
                }
            } else {
                v.setVisibility(GONE);
            }
        } else if (v.getId() == R.id.text_num_goals) {
            if (player.getMatchPlayerStats() != null) {
                if(TextUtils.equals("0", player.getMatchPlayerStats().getGoals()) || TextUtils.equals("1", player.getMatchPlayerStats().getGoals()))  {
                    v.setVisibility(GONE);
                } else {
                    v.setVisibility(VISIBLE);
                    ((TextView) v).setText(player.getMatchPlayerStats().getGoals());
                }
            } else {
                v.setVisibility(GONE);
            }
        } else if (v.getId() == R.id.imageBottomLeft) {
            if (player.getMatchPlayerStats() != null) {
                if (TextUtils.equals("0", player.getMatchPlayerStats().getOwnGoals())) {
                    v.setVisibility(GONE);
                } else {
                    v.setVisibility(VISIBLE);
                }
            } else {
                v.setVisibility(GONE);
            }
        } else if (v.getId() == R.id.circle_num_owngoals) {
            if (player.getMatchPlayerStats() != null) {
                if(TextUtils.equals("0", player.getMatchPlayerStats().getOwnGoals()) || TextUtils.equals("1", player.getMatchPlayerStats().getOwnGoals()))  {
                    v.setVisibility(GONE);
                } else {
                    v.setVisibility(VISIBLE);
                }
            } else {
                v.setVisibility(GONE);
            }
        } else if (v.getId() == R.id.text_num_owngoals) {
            if (player.getMatchPlayerStats() != null) {
                if(TextUtils.equals("0", player.getMatchPlayerStats().getOwnGoals()) || TextUtils.equals("1", player.getMatchPlayerStats().getOwnGoals()))  {
                    v.setVisibility(GONE);
                } else {
                    v.setVisibility(VISIBLE);
                    ((TextView) v).setText(player.getMatchPlayerStats().getOwnGoals());
                }
            } else {
                v.setVisibility(GONE);
            }
        } else if (v.getId() == R.id.imageBottomRight) {
            if (v.getVisibility() == VISIBLE) {
                ImageView view = (ImageView) v;
                if (!mIsBackVisible) {
                    view.setImageResource(R.drawable.align_change_out);
                } else {
                    view.setImageResource(R.drawable.align_change_in);
                }
            }
        } else if (v.getId() == R.id.img_injury) {
            // Shown only for the starter, matched by id against mPlayer, when they left through
            // injury, so it stays hidden for the substitute.
            v.setVisibility(GONE);
            if (player.getId().equals(mPlayer.getId()) && player.getChangeTo() != null && player.getChangeTo().getReason().equals(SubstitutePlayerLineup.Reason.INJURY)) {
                v.setVisibility(VISIBLE);
            }
        }

    }

    /**
     * Stores the replacement and writes its shirt number on the back face. It needs the card
     * inflated by configureView; the name is written later, during the flip.
     */
    public void setSubstitute(PlayerLineup substitute) {
        mSubstitutePlayer = substitute;
        TextView textNumber = (TextView) findViewById(R.id.txtNumberChange);
        textNumber.setText(substitute.getShirtNumber());
    }

    public PlayerLineup getSubstitutePlayer() {
        return mSubstitutePlayer;
    }
}
