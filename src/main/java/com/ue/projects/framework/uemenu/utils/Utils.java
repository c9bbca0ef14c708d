/*
 * Static helpers for the menu code: cross-fading views in and out, blocking repeated taps for a
 * short window, testing whether now falls inside an optional date range, stripping accents from
 * text, and saving and reading the app's light or dark theme choice. The theme helpers share two
 * keys in the default shared preferences. setAppTheme writes the chosen mode and the dark state it
 * resolves to. getAppTheme and isDarkTheme read the mode back, and -1 means nothing has been
 * stored yet.
 */
package com.ue.projects.framework.uemenu.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.PreferenceManager;

import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {

    /**
     * Boolean preference that setAppTheme fills with the dark state the chosen mode resolves to.
     */
    private static final String ISDARKTHEME = "is_dark_theme";
    /**
     * Int preference for the theme choice: 1 forces dark, 2 forces light, and setAppTheme treats
     * any other value as following the system.
     */
    private static final String SYSTEMTHEME = "system_theme";

    /**
     * Fades view in to full opacity and fades each of viewsToHide out to transparent, using the
     * platform short animation time or 300 ms when there is no context or the lookup fails. A
     * hidden view becomes GONE only when its fade ends. If setting up the animations throws, the
     * views to hide are set GONE at once, without animation.
     */
    public static void changeVisibility(Context context, final View view, final View... viewsToHide){
        int mShortAnimationDuration = 300;
        if (context != null){
            try {
                mShortAnimationDuration = context.getResources().getInteger( android.R.integer.config_shortAnimTime);
            }catch (Exception e){
                mShortAnimationDuration = 300;
            }
        }
        try{

            if (view!= null){
                // The view is made visible before the alpha animation starts so that the fade-in
                // can be seen.
                view.setVisibility(View.VISIBLE);
                view.animate()
                        .setDuration(mShortAnimationDuration)
                        .alpha(1f)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                view.setVisibility(View.VISIBLE);
                            }
                        });

            }
            if (viewsToHide != null){
                for (final View viewToHide: viewsToHide){
                    if (viewToHide != null){
                        viewToHide.animate()
                                .setDuration(mShortAnimationDuration)
                                .alpha(0f)
                                .setListener(new AnimatorListenerAdapter() {
                                    @Override
                                    public void onAnimationEnd(Animator animation) {
                                        viewToHide.setVisibility(View.GONE);
                                    }
                                });

                    }
                }
            }
        }catch (Exception e){
            for (View v : viewsToHide) {
                if (v != null) {
                    v.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Turns off the view's clicks for 300 ms. A call while the view is already unclickable returns
     * early, so no second restore is queued.
     */
    public static void preventMultiClick(View v){

        // disable click
        if (!v.isClickable()){
            return;
        }
        v.setClickable(false);

        // restore click after 300 miliseconds
        v.postDelayed(()-> v.setClickable(true), 300L);
    }


    /**
     * Returns true when the current time lies in the range given as yyyy/MM/dd-HH:mm strings, with
     * both ends inclusive. An empty start means no lower bound and an empty end means no upper
     * bound. A start an hour ago with an empty end gives true, and both empty gives false. A parse
     * error is logged, and the value reached so far is returned.
     */
    public static boolean checkIsInDate(String dateInitStr, String dateEndStr){


        boolean isInDate = false;
        boolean dateInit = false;

        SimpleDateFormat dfm;
        dfm = new SimpleDateFormat("yyyy/MM/dd-HH:mm", Locale.getDefault());

        try {

            Date actual = new Date();

            if (!TextUtils.isEmpty(dateInitStr)) {

                Date dateInitDate = dfm.parse(dateInitStr);
                dateInit = (dateInitDate.getTime() <= actual.getTime());
                isInDate = dateInit;
            }

            // The end is checked only when the start is absent or has already passed, so a start
            // still in the future keeps the result false without parsing the end.
            if ((dateInit || TextUtils.isEmpty(dateInitStr)) && !TextUtils.isEmpty(dateEndStr)){
                Date dateEndDate = dfm.parse(dateEndStr);
                isInDate = (dateEndDate.getTime() >= actual.getTime());
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
        return isInDate;
    }

    /**
     * Method to remove all accents and diacritic signs in text.
     *
     * @param text
     * @param toLowerCase
     * @return Cleaned text.
     */
    public static String cleanText(String text, boolean toLowerCase) {
        String resolvedText = "";
        // Null or empty input returns an empty string.
        if (!TextUtils.isEmpty(text)) {

            // Trimming happens only together with lowercasing; when toLowerCase is false,
            // surrounding spaces are kept.
            if (toLowerCase) {
                text = text.trim().toLowerCase();
            }
            // Flush Accents and replace
            text = Normalizer.normalize(text, Normalizer.Form.NFD);
            // NFD splits an accented letter into its base letter plus a combining mark, and this
            // pattern drops those marks along with every other non-ASCII run, so "Canción" becomes
            // "Cancion". Afterwards " - " collapses to "-".
            Pattern pattern = Pattern.compile("\\P{ASCII}+");
            resolvedText = pattern.matcher(text).replaceAll("");
            resolvedText = resolvedText.replaceAll(" - ", "-");

        }
        return resolvedText;
    }

    /**
     * Resolves the stored choice: 0 follows the device's night mode, 1 is dark, and anything else
     * is light, including -1 when nothing is stored.
     */
    public static boolean isDarkTheme(Context context){

        final int theme = getAppTheme(context);
        switch (theme){
            case 0:
                return getSystemIsDarkTheme(context);
            case 1:
                return true;
            default:
                return false;
        }
    }

    public static void setAppTheme(Context context, int theme) {
        // Starts from the device's current night state, so the follow-system branch stores what
        // the system shows at this moment.
        boolean darkTheme = getSystemIsDarkTheme(context);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SYSTEMTHEME, theme);
        editor.apply();
        switch (theme){
            case 1:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                darkTheme = true;
                break;
            case 2:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                darkTheme = false;
                break;
            default:
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                break;
        }

        editor = preferences.edit();
        editor.putBoolean(ISDARKTHEME, darkTheme);
        editor.apply();
    }

    public static int getAppTheme(Context context) {
        android.content.SharedPreferences preferences = android.preference.PreferenceManager.getDefaultSharedPreferences(context);
        // -1 is returned when no theme has been saved yet.
        return preferences.getInt(SYSTEMTHEME, -1);
    }

    public static boolean getSystemIsDarkTheme(Context context){
        // Keeps only the night bits of the current configuration's uiMode; both the undefined and
        // the "no" values count as not dark.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

}
