/*
 * Background task that parses a calendar payload, turns its match entries into sorted display
 * items, and hands them to a results fragment. doInBackground merges the first argument into the
 * held event, keeps only MatchDetails entries, sorts them and maps each with a sport code and the
 * Europe/Madrid time zone. onPostExecute stores the items and calendar on the fragment, derives a
 * numeric round id, refreshes the views when autoLoad is set, and stops the refresh indicator.
 */
package unnamed;

import android.text.TextUtils;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class ParseCEventTask extends AsyncTaskBase3 {
   public final String sportType;
   public final TaggedHandler fragmentRef;
   /**
    * doInBackground replaces this and onPostExecute reads it, so the two rely on running in that
    * order.
    */
   public CalendarData event;

   public ParseCEventTask(CalendarData event, String sportType, TaggedHandler fragmentRef) {
      super("ParseCEventAsync");
      this.event = event;
      this.sportType = sportType;
      this.fragmentRef = fragmentRef;
   }

   @Override
   public final Object doInBackground(Object[] args) {
      // Only params[0] is read, so an empty argument array throws.
      String[] params = (String[]) args;
      int index = 0;
      String data = params[0];
      // Null or empty data returns null, which makes onPostExecute show the error.
      if(TextUtils.isEmpty(data)) {
         return null;
      }
      // The merged result replaces the held event and may be null, which the check below allows
      // for.
      this.event = MediaUtil.createForType(2).putEntry(data, this.event);
      ArrayList partidos = new ArrayList();
      CalendarData calendar = this.event;
      if(calendar != null) {
         Iterable events = calendar.getEvents();
         if(events != null) {
            for(SportEvent2 item : (Iterable<SportEvent2>) events) {
               // Events of any other SportEvent2 type are dropped.
               if(item instanceof MatchDetails) {
                  partidos.add(item);
               }
            }
         }
      }

      UEApplication instance = UEApplication.instance;
      instance.getApplicationContext();
      String tipo = this.sportType;
      byte sport;
      // Maps "resultadosFutbol" to 2 and "resultadosBaloncesto" to 4. Any other value, including
      // null, maps to 0.
      if(TextUtils.equals(tipo, "resultadosFutbol")) {
         sport = 2;
      } else if(TextUtils.equals(tipo, "resultadosBaloncesto")) {
         sport = 4;
      } else {
         sport = 0;
      }

      ArrayList items = new ArrayList();
      int size = partidos.size();
      Locale locale = LocaleUtils.getLocale();
      // Sorting needs MatchDetails entries to be mutually comparable, or it throws
      // ClassCastException.
      java.util.Collections.sort(partidos);

      for(; index < size; ++index) {
         items.add(MatchResultMapper.createItem(sport, locale, (MatchDetails)partidos.get(index), "Europe/Madrid"));
      }

      return items;
   }

   @Override
   public final void onPostExecute(Object result) {
      // Any non-null list counts as success, even an empty one.
      List events = (List) result;
      CalendarData calendar = this.event;
      ResultadosFutbolFragment fragment = (ResultadosFutbolFragment) this.fragmentRef.target;
      if(events != null) {
         fragment.resultItems = events;
         fragment.resultsData = calendar;
         String jornadaId = null;
         // A round id is derived only when the calendar has a jornada. Otherwise
         // fragment.jornadaId keeps its earlier value.
         if((calendar != null ? calendar.getJornada() : null) != null) {
            MatchRoundInfo round = fragment.resultsData;
            if(round != null) {
               Jornada jornada = round.getJornada();
               if(jornada != null) {
                  jornadaId = jornada.getId();
               }
            }

            // The length check rules out "", which isDigitsOnly would accept.
            if(jornadaId != null && jornadaId.length() != 0) {
               MatchRoundInfo currentRound = fragment.resultsData;
               if(currentRound != null) {
                  Jornada jornada = currentRound.getJornada();
                  if(jornada != null) {
                     String id = jornada.getId();
                     // An id of "12" sets jornadaId to 12. An id with any non-digit, such as
                     // "J12", leaves jornadaId unchanged. A digit string beyond the int range
                     // makes parseInt throw.
                     if(id != null && TextUtils.isDigitsOnly(id)) {
                        MatchRoundInfo latestRound = fragment.resultsData;
                        Jornada latestJornada;
                        String latestId;
                        int parsedId;
                        if(latestRound != null && (latestJornada = latestRound.getJornada()) != null
                              && (latestId = latestJornada.getId()) != null) {
                           parsedId = Integer.parseInt(latestId);
                        } else {
                           parsedId = 0;
                        }
                        fragment.jornadaId = parsedId;
                     }
                  }
               }
            }
         }

         // With autoLoad off, the data is stored but the views are not refreshed.
         if(fragment.autoLoad) {
            fragment.updateViews();
         }
      } else {
         // A null result leaves resultItems and resultsData as they were.
         fragment.showError();
      }

      // Runs on both the success and the error path.
      SwipeRefreshLayout refreshLayout = fragment.refreshLayout;
      if(refreshLayout != null) {
         refreshLayout.setRefreshing(false);
      }
   }
}
