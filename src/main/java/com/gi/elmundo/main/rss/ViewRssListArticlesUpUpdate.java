/*
 * Fills and animates a header view for a section list, showing today's weekday and date, the
 * section's publication or last-update time and a shortened section title. Every lookup goes
 * through the view passed to the constructor or to setView. updateUpView needs a non-null section,
 * and show starts an animation only when the header changes between gone and visible.
 */
package com.gi.elmundo.main.rss;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.TextView;

import com.gi.androidutilities.anim.AnimationMine;
import com.gi.androidutilities.util.date.DateUTM;
import com.gi.elmundo.main.R;
import com.gi.elmundodata.dao.articles.Section;

import java.util.Calendar;

public class ViewRssListArticlesUpUpdate {


  View viewUp;

  public ViewRssListArticlesUpUpdate(View up) {
    setView(up);
  }

  public void updateUpView(Section section) {
    initTodayDate();
    initLastupdate(section);
    initSectionTitle(section);
  }

  private void initUpdateButton(final Section section) {
    View update = viewUp.findViewById(R.id.imageViewRSSListUpdate);
    update.setOnClickListener(new OnClickListener() {
      
      @Override
      public void onClick(View v) {
      }
    });
    
  }

  private void initTodayDate() {
    // Produces the Spanish weekday name followed by the date in dd/MM/yyyy form.
    DateUTM dateUTM = new DateUTM(System.currentTimeMillis());
    String todayDate = dateUTM.obtenerDiaDeLaSemana("spanish") + " "
        + dateUTM.obtenerCadena("dd/MM/yyyy");
    TextView textViewTodayDate = (TextView) viewUp.findViewById(R.id.textViewRSSListTodayDate);
    textViewTodayDate.setText(todayDate);
  }

  private void initLastupdate(Section section) {
    String date = section.getPubDate();
    // The pubDate is used as it is, unless it is null or the literal text "null". In that case the
    // section's last-update time is shown in the device time zone. Hour and minute are not
    // zero-padded, so 9:05 becomes "Act 9:5".
    if (date == null || (date !=null && date.equals("null"))) {
      Long lastUpdateMillis = section.getLastupdate();
      if(lastUpdateMillis!=null){
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(lastUpdateMillis);
        date = "Act " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
      }else{
      	Log.e("elmundo.es", "lastUpdateMillis " + lastUpdateMillis);
      	// With neither a pubDate nor a last-update time, the label is cleared.
      	date = "";
      }
    }
    TextView textViewLastUpdate = (TextView) viewUp.findViewById(R.id.textViewRSSListLastUpdate);
    textViewLastUpdate.setText(date);
  }

  /**
   * Animates only on a real change: in from GONE, or out from VISIBLE. A header that is INVISIBLE
   * is left alone either way.
   */
  public void show(boolean show) {
    if(viewUp!=null){
      if (show) {
        if (viewUp.getVisibility() == View.GONE) {
          // Animacion
          initAnimationIn(viewUp);
        }
      } else {
        if (viewUp.getVisibility() == View.VISIBLE) {
          // Animacion
          initAnimationOut(viewUp);
        }
      }
    }
  }

  private void initSectionTitle(Section section) {
    String title = section.getTitleSection();
    if(title!=null){
      TextView textView = (TextView) viewUp.findViewById(R.id.textViewRSSListSectionName);
      // Titles longer than 14 characters are cut to their first 12 plus ".", so "Internacional y
      // mundo" becomes "Internaciona.", before upper-casing. That one title, compared ignoring
      // case, is always shown whole.
      if(title.length() > 14 && !title.equalsIgnoreCase("24horas\u202624fotos")){
        title = title.subSequence(0, 12) + ".";
      }
      textView.setText(title.toUpperCase());
      
    }
  }

  private void initAnimationOut(View viewUp) {
    AnimationMine.alphaAnimationIn(viewUp, true, 500, 0);
  }

  private void initAnimationIn(View viewUp) {
    int duration = 500;
    Animation animationAlpha = AnimationMine.alphaAnimationInNoStart(true, duration, 0);
    Animation animationDown = AnimationMine.goInAndGoOutNoStart(0, 0, -1, 0, duration, 0,
        false);
    // Passing false lets the alpha and the slide each keep their own interpolator while running
    // together.
    AnimationSet animationSetGoDown = new AnimationSet(false);
    animationSetGoDown.addAnimation(animationAlpha);
    animationSetGoDown.addAnimation(animationDown);
    viewUp.startAnimation(animationSetGoDown);

  }
  
  public void setView(View viewUp) {
    this.viewUp = viewUp;
  }

}
