/*
 * Binds one tennis match into an agenda row: player names, flags, a status label whose text,
 * color, font and icon follow the match state id, and per-set scores parsed from the partial-score
 * string. The constructor looks up each view once and stores the five sets as ten Triple rows of
 * score text, tiebreak text and set container. bindMatch hides the game-score column and serve
 * markers, then switches on the state id. For states 1, 7, 2 and any unlisted id it calls
 * bindSetScores, which walks the rows in step with the parsed tokens and shows or hides each one.
 */
package unnamed;

import com.ue.projects.framework.ueeventosdeportivos.utils.SimpleDateFormatCaps;
import kotlin.text.StringsKt;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gi.elmundo.main.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class TennisResultViewHolder extends AgendaResultViewHolder {
   public final TextView player1Name;
   public final TextView player2Name;
   public final ImageView homeFlag;
   public final ImageView awayFlag;
   public final TextView notAvailableText;
   /**
    * Ten rows filled by the constructor in set order, home before away, so row i pairs with score
    * token i in bindSetScores.
    */
   public final ArrayList setRows = new ArrayList();
   public final ViewGroup resultsContainer;
   /**
    * Holds the game-score column and serve markers rather than a set; it is shown only when a side
    * that has a game score is serving.
    */
   public final ConstraintLayout lastSetContainer;
   public final View localServiceView;
   public final View awayServiceView;
   /**
    * Shows the current game score of each side, filled only when the home side is a Player.
    */
   public final TextView set6HomeScore;
   public final TextView set6AwayScore;

   public static final int STABLE;

   static {
      STABLE = 0;
   }

   public TennisResultViewHolder(View itemView) {
      super(itemView);
      ConstraintLayout setContainer1 = (ConstraintLayout)itemView.findViewById(R.id.resultado_tenis_container1);
      ConstraintLayout setContainer2 = (ConstraintLayout)itemView.findViewById(R.id.resultado_tenis_container2);
      ConstraintLayout setContainer3 = (ConstraintLayout)itemView.findViewById(R.id.resultado_tenis_container3);
      ConstraintLayout setContainer4 = (ConstraintLayout)itemView.findViewById(R.id.resultado_tenis_container4);
      ConstraintLayout setContainer5 = (ConstraintLayout)itemView.findViewById(R.id.resultado_tenis_container5);
      // Container 6 is kept out of setRows because it carries the game score and serve markers,
      // not a set result.
      this.lastSetContainer = (ConstraintLayout)itemView.findViewById(R.id.resultado_tenis_container6);
      this.localServiceView = itemView.findViewById(R.id.service_local);
      this.awayServiceView = itemView.findViewById(R.id.service_away);
      this.player1Name = (TextView)itemView.findViewById(R.id.resultado_tenis_jugador1);
      this.player2Name = (TextView)itemView.findViewById(R.id.resultado_tenis_jugador2);
      TextView set1HomeText = (TextView)itemView.findViewById(R.id.resultado_tenis_result1a);
      TextView set1AwayText = (TextView)itemView.findViewById(R.id.resultado_tenis_result1b);
      TextView set2HomeText = (TextView)itemView.findViewById(R.id.resultado_tenis_result2a);
      TextView set2AwayText = (TextView)itemView.findViewById(R.id.resultado_tenis_result2b);
      TextView set3HomeText = (TextView)itemView.findViewById(R.id.resultado_tenis_result3a);
      TextView set3AwayText = (TextView)itemView.findViewById(R.id.resultado_tenis_result3b);
      TextView set4HomeText = (TextView)itemView.findViewById(R.id.resultado_tenis_result4a);
      TextView set4AwayText = (TextView)itemView.findViewById(R.id.resultado_tenis_result4b);
      TextView set5HomeText = (TextView)itemView.findViewById(R.id.resultado_tenis_result5a);
      TextView set5AwayText = (TextView)itemView.findViewById(R.id.resultado_tenis_result5b);
      this.set6HomeScore = (TextView)itemView.findViewById(R.id.resultado_tenis_result6a);
      this.set6AwayScore = (TextView)itemView.findViewById(R.id.resultado_tenis_result6b);
      TextView set1HomeTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak1a);
      TextView set1AwayTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak1b);
      TextView set2HomeTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak2a);
      TextView set2AwayTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak2b);
      TextView set3HomeTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak3a);
      TextView set3AwayTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak3b);
      TextView set4HomeTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak4a);
      TextView set4AwayTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak4b);
      TextView set5HomeTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak5a);
      TextView set5AwayTb = (TextView)itemView.findViewById(R.id.resultado_tenis_tiebreak5b);
      this.homeFlag = (ImageView)itemView.findViewById(R.id.item_bandera_local);
      this.awayFlag = (ImageView)itemView.findViewById(R.id.item_bandera_visitante);
      this.notAvailableText = (TextView)itemView.findViewById(R.id.resultados_encuentro_not_available);
      this.resultsContainer = (ViewGroup)itemView.findViewById(R.id.results_agenda__container_results);
      // Both rows of a set share that set's container, so even indexes are home scores and odd
      // indexes away scores.
      ArrayList rows = this.setRows;
      rows.add(new Triple(set1HomeText, set1HomeTb, setContainer1));
      rows.add(new Triple(set1AwayText, set1AwayTb, setContainer1));
      rows.add(new Triple(set2HomeText, set2HomeTb, setContainer2));
      rows.add(new Triple(set2AwayText, set2AwayTb, setContainer2));
      rows.add(new Triple(set3HomeText, set3HomeTb, setContainer3));
      rows.add(new Triple(set3AwayText, set3AwayTb, setContainer3));
      rows.add(new Triple(set4HomeText, set4HomeTb, setContainer4));
      rows.add(new Triple(set4AwayText, set4AwayTb, setContainer4));
      rows.add(new Triple(set5HomeText, set5HomeTb, setContainer5));
      rows.add(new Triple(set5AwayText, set5AwayTb, setContainer5));
   }

   /**
    * Fills every part of the row for one match, taking the holder as an argument. When bit 64 of
    * defaultsMask is set, timeFormat is null; otherwise it is "HH:mm". For example, defaultsMask
    * 64 sends state 0 to the unconfirmed-time text or to the time parsed from getFecha.
    */
   public static void bindMatch(TennisResultViewHolder holder, TennisStats match, List favoriteEventsIds, MatchListener matchListener, EventHandler3 favoriteEventsListener, int reminderOffsetMinutes, String dayLabel, int defaultsMask) {
      String timeFormat;
      if ((defaultsMask & 64) != 0) {
         timeFormat = null;
      } else {
         timeFormat = "HH:mm";
      }

      // sponsored is fixed at FALSE, so each sponsored check below takes its non-sponsored side.
      Boolean sponsored = Boolean.FALSE;
      holder.bindMatchDay(reminderOffsetMinutes, dayLabel);
      TextView homeNameView = holder.player1Name;
      if (homeNameView != null) {
         Team2 home = match.getLocal();
         String player1Name;
         // A side flagged as to be determined shows the localized placeholder instead of its name;
         // a null side gives a null name.
         if (home != null ? kotlin.jvm.internal.Intrinsics.areEqual(home.getToBeDetermined(), Boolean.TRUE) : false) {
            player1Name = holder.itemView.getContext().getString(R.string.por_determinar);
         } else {
            Team2 homeTeam = match.getLocal();
            player1Name = homeTeam != null ? homeTeam.getName() : null;
         }

         homeNameView.setText(player1Name);
      }

      TextView awayNameView = holder.player2Name;
      if (awayNameView != null) {
         Team2 away = match.getVisitante();
         String player2Name;
         if (away != null ? kotlin.jvm.internal.Intrinsics.areEqual(away.getToBeDetermined(), Boolean.TRUE) : false) {
            player2Name = holder.itemView.getContext().getString(R.string.por_determinar);
         } else {
            Team2 awayTeam = match.getVisitante();
            player2Name = awayTeam != null ? awayTeam.getName() : null;
         }

         awayNameView.setText(player2Name);
      }

      PinnedEventsStore store = PinnedEventsStore.instance;
      // Flag loading sits inside try, so an exception from the store or the loader is printed and
      // the rest of the row still binds.
      try {
         Object lock = PinnedEventsStore.Companion;
         // empty block only orders the read of the repository after the store's lock
         synchronized (lock) {
         }
         CallbackDispatcher homeRepository = store.repository;
         // A null repository leaves the flag as it was, and a null side passes a null URL to
         // loadImage.
         if (homeRepository != null) {
            Team2 home = match.getLocal();
            homeRepository.loadImage(home != null ? home.getFlagUrl() : null, holder.homeFlag, R.drawable.ic_esc_default, null);
         }

         synchronized (lock) {
         }
         CallbackDispatcher awayRepository = store.repository;
         if (awayRepository != null) {
            Team2 away = match.getVisitante();
            awayRepository.loadImage(away != null ? away.getFlagUrl() : null, holder.awayFlag, R.drawable.ic_esc_default, null);
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      TextView player2NameView = holder.player2Name;
      TextView player1NameView = holder.player1Name;
      // The status color starts as the not-live color; darkStatusColorRes replaces it only on
      // sponsored paths.
      Integer statusColorRes = R.color.match_status_not_live;
      Integer darkStatusColorRes = R.color.match_status_not_live_dark_bg;
      TextView statusLabel = holder.statusLabel;
      View notAvailableText = holder.notAvailableText;
      View resultsContainer = holder.resultsContainer;
      String statusText = "";
      View lastSetContainer = holder.lastSetContainer;
      // The game-score column and serve markers start hidden here, and bindSetScores may show them
      // again.
      if (lastSetContainer != null) {
         lastSetContainer.setVisibility(View.GONE);
      }

      View localServiceView = holder.localServiceView;
      if (localServiceView != null) {
         localServiceView.setVisibility(View.GONE);
      }

      View awayServiceView = holder.awayServiceView;
      if (awayServiceView != null) {
         awayServiceView.setVisibility(View.GONE);
      }

      // The switch below sets the label text, color, font and icon itself, after this call.
      holder.bindStatus(match, timeFormat, sponsored);
      NamedEntry estado = match.getEstado();
      String id = estado != null ? estado.getId() : null;
      int statusFont = R.font.barlow_regular;
      int player1Font = R.font.barlow_regular;
      int player2Font = R.font.barlow_regular;
      Integer selectedIconResourceId = null;
      // A null state id becomes the empty string, which falls to the default branch.
      switch (id != null ? id : "") {
         case "0":
            // For non-sponsored rows this copy, plus the assignment at the end of the branch,
            // keeps the plain not-live color.
            if (!sponsored.equals(Boolean.TRUE)) {
               darkStatusColorRes = statusColorRes;
            }

            if (timeFormat != null && timeFormat.length() != 0) {
               // For an unconfirmed date, " HH:mm" is removed from the format. The default "HH:mm"
               // has no leading space, so it stays "HH:mm".
               statusText = holder.formatDate(match, !match.isDateConfirmed() ? StringsKt.replace(timeFormat, " HH:mm", "", false) : timeFormat);
            } else if (!match.isDateConfirmed()) {
               statusText = holder.itemView.getContext().getString(R.string.time_not_confirmed);
            } else {
               // With no format and a confirmed date, getFecha is parsed as UTC with the pattern
               // LocaleUtils picks for it and shown as HH:mm in the device zone. A parse failure
               // or a null date leaves the status empty.
               String fecha = match.getFecha();
               Locale locale = LocaleUtils.getLocale();
               DateFormat inputFormat = new SimpleDateFormatCaps(LocaleUtils.getDatePattern(fecha), locale);
               inputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));

               try {
                  Date date = inputFormat.parse(match.getFecha());
                  DateFormat outputFormat = new SimpleDateFormatCaps("HH:mm", LocaleUtils.getLocale());
                  outputFormat.setTimeZone(TimeZone.getDefault());
                  if (date != null) {
                     statusText = outputFormat.format(date);
                  }
               } catch (ParseException e) {
                  e.printStackTrace();
               }
            }

            // A state-0 row shows neither the scores nor the not-available notice.
            if (resultsContainer != null) {
               resultsContainer.setVisibility(View.GONE);
            }

            if (notAvailableText != null) {
               notAvailableText.setVisibility(View.GONE);
            }

            statusColorRes = darkStatusColorRes;
            break;
         case "1":
         // States 1 and 7 show the period, the live color and icon, bold status text and the set
         // scores.
         case "7": {
            String periodo = match.getPeriodo();
            if (periodo != null) {
               statusText = periodo;
            }

            Boolean live = Boolean.TRUE;
            statusColorRes = sponsored.equals(live) ? R.color.section_live : R.color.ue_agenda_marcador_live;
            selectedIconResourceId = sponsored.equals(live) ? R.drawable.ic_live_ed_yellow : R.drawable.ic_live_ed;
            if (resultsContainer != null) {
               resultsContainer.setVisibility(View.VISIBLE);
            }

            if (notAvailableText != null) {
               notAvailableText.setVisibility(View.GONE);
            }

            // This runs after the notice is hidden, so an empty partial string can make the notice
            // visible again.
            holder.bindSetScores(match);
            statusFont = R.font.barlow_bold;
            break;
         }
         case "2": {
            NamedEntry state = match.getEstado();
            String nombre = state != null ? state.getNombre() : null;
            if (nombre != null) {
               statusText = nombre;
            }

            if (sponsored.equals(Boolean.TRUE)) {
               statusColorRes = darkStatusColorRes;
            }

            if (resultsContainer != null) {
               resultsContainer.setVisibility(View.VISIBLE);
            }

            if (notAvailableText != null) {
               notAvailableText.setVisibility(View.GONE);
            }

            holder.bindSetScores(match);
            // Both match results are parsed as integers. A higher home result bolds player 1; a
            // tie or higher away result bolds player 2. For example, 2 and 3 bold player 2.
            if (Integer.valueOf(match.getResultadoLocal()).intValue() > Integer.valueOf(match.getResultadoVisitante()).intValue()) {
               player1Font = R.font.barlow_bold;
            } else {
               player2Font = R.font.barlow_bold;
            }
            break;
         }
         // State 5 shows the state name but hides the set scores.
         case "5": {
            NamedEntry state = match.getEstado();
            String nombre = state != null ? state.getNombre() : null;
            if (nombre != null) {
               statusText = nombre;
            }

            if (sponsored.equals(Boolean.TRUE)) {
               statusColorRes = darkStatusColorRes;
            }

            if (resultsContainer != null) {
               resultsContainer.setVisibility(View.GONE);
            }

            if (notAvailableText != null) {
               notAvailableText.setVisibility(View.GONE);
            }
            break;
         }
         // Any other id, including the empty one, shows the period and the set scores.
         default: {
            String periodo = match.getPeriodo();
            if (periodo != null) {
               statusText = periodo;
            }

            if (sponsored.equals(Boolean.TRUE)) {
               statusColorRes = darkStatusColorRes;
            }

            if (resultsContainer != null) {
               resultsContainer.setVisibility(View.VISIBLE);
            }

            if (notAvailableText != null) {
               notAvailableText.setVisibility(View.GONE);
            }

            holder.bindSetScores(match);
            break;
         }
      }

      // The label gets its text, color, typeface, actionable state and left icon in turn. The icon
      // is null except in states 1 and 7.
      if (statusLabel != null) {
         statusLabel.setText(statusText);
      }

      if (statusLabel != null) {
         statusLabel.setTextColor(holder.itemView.getContext().getColor(statusColorRes.intValue()));
      }

      if (statusLabel != null) {
         statusLabel.setTypeface(holder.loadTypeface(statusFont));
      }

      if (statusLabel != null) {
         AgendaStatusViews.setActionable(statusLabel, AgendaResultViewHolder.isActionable(match));
      }

      Drawable statusIcon = selectedIconResourceId != null ? holder.itemView.getContext().getDrawable(selectedIconResourceId.intValue()) : null;
      if (statusLabel != null) {
         statusLabel.setCompoundDrawablesWithIntrinsicBounds(statusIcon, (Drawable)null, (Drawable)null, (Drawable)null);
      }

      // Only sponsored rows recolor the names; other rows keep the colors they already have.
      if (sponsored.equals(Boolean.TRUE)) {
         if (player1NameView != null) {
            player1NameView.setTextColor(holder.itemView.getContext().getColor(R.color.patrocinado_dark_txt));
         }

         if (player2NameView != null) {
            player2NameView.setTextColor(holder.itemView.getContext().getColor(R.color.patrocinado_dark_txt));
         }
      }

      // The player fonts stay regular except for the state-2 winner, so bolding from a previous
      // bind is undone here.
      if (player1NameView != null) {
         player1NameView.setTypeface(holder.loadTypeface(player1Font));
      }

      if (player2NameView != null) {
         player2NameView.setTypeface(holder.loadTypeface(player2Font));
      }

      holder.itemView.setOnClickListener(new ClickHandler8(7, match, matchListener));
      holder.bindPinAndLinks(favoriteEventsIds, matchListener, favoriteEventsListener, match);
   }

   /** The font of the given resource, for the names, status and scores of this row. */
   public final android.graphics.Typeface loadTypeface(int fontRes) {
      return androidx.core.content.res.ResourcesCompat.getFont(this.itemView.getContext(), fontRes);
   }

   /**
    * Splits the partial score into per-set tokens and shows each set row that has a token. Dashes
    * become semicolons before the split. For example, "6-4;3-6" gives the tokens 6, 4, 3 and 6,
    * which fill the home and away rows of sets 1 and 2. Rows whose token is missing or empty are
    * hidden along with their container.
    */
   public final void bindSetScores(TennisStats match) {
      Boolean sponsored = Boolean.FALSE;
      String parcial = match.getParcial();
      // A null or empty string shows the notice, then the loop hides every set row, since no
      // non-empty token exists. An empty string still yields one empty token.
      if (parcial == null || parcial.length() == 0) {
         View notAvailable = this.notAvailableText;
         if (notAvailable != null) {
            notAvailable.setVisibility(View.VISIBLE);
         }
      }

      String parcialSource = match.getParcial();
      String parcialFormatted;
      if (parcialSource != null) {
         parcialFormatted = StringsKt.replace(parcialSource, "-", ";", false);
      } else {
         parcialFormatted = null;
      }

      Collection setTokens;
      if (parcialFormatted != null) {
         setTokens = StringsKt.split(parcialFormatted, new String[]{";"}, false, 0);
      } else {
         setTokens = null;
      }

      // A null string becomes an empty list, so tokens is empty rather than null.
      String[] tokens = (String[])(setTokens == null ? kotlin.collections.EmptyList.INSTANCE : setTokens).toArray(new String[0]);
      ArrayList resultSets = new ArrayList<>(CommonUtils2.listOf(Arrays.copyOf(tokens, tokens.length)));
      View lastSetContainer = this.lastSetContainer;
      if (lastSetContainer != null) {
         lastSetContainer.setVisibility(View.GONE);
      }

      View localServiceView = this.localServiceView;
      if (localServiceView != null) {
         localServiceView.setVisibility(View.GONE);
      }

      View awayServiceView = this.awayServiceView;
      if (awayServiceView != null) {
         awayServiceView.setVisibility(View.GONE);
      }

      // Game scores and serve markers are handled only when the home side is a Player, and the
      // away side is then read as a Player too.
      if (match.getLocal() instanceof Player) {
         String homeScore = ((Player)match.getLocal()).getGameScore();
         if (homeScore != null && homeScore.length() != 0) {
            TextView homeScoreView = this.set6HomeScore;
            if (homeScoreView != null) {
               homeScoreView.setText(((Player)match.getLocal()).getGameScore());
            }

            // A serving side shows the game-score column and its own marker. A side with an empty
            // game score shows neither, even when it is serving.
            if (((Player)match.getLocal()).isServing()) {
               if (lastSetContainer != null) {
                  lastSetContainer.setVisibility(View.VISIBLE);
               }

               if (localServiceView != null) {
                  localServiceView.setVisibility(View.VISIBLE);
               }
            }
         }

         String awayScore = ((Player)match.getVisitante()).getGameScore();
         if (awayScore != null && awayScore.length() != 0) {
            TextView awayScoreView = this.set6AwayScore;
            if (awayScoreView != null) {
               awayScoreView.setText(((Player)match.getVisitante()).getGameScore());
            }

            if (((Player)match.getVisitante()).isServing()) {
               if (lastSetContainer != null) {
                  lastSetContainer.setVisibility(View.VISIBLE);
               }

               if (awayServiceView != null) {
                  awayServiceView.setVisibility(View.VISIBLE);
               }
            }
         }
      }

      int index = 0;
      for (Object row : this.setRows) {
         int nextIndex = index + 1;
         // This guards against the counter wrapping past Integer.MAX_VALUE; throwIndexOverflow
         // stops the loop before any row is changed.
         if (index < 0) {
            CommonUtils2.throwIndexOverflow();
            throw null;
         }

         Triple rowGroup = (Triple)row;
         TextView scoreView = (TextView)rowGroup.first;
         TextView tiebreakView = (TextView)rowGroup.second;
         View setContainer = (ConstraintLayout)rowGroup.third;
         if (index < resultSets.size() && !TextUtils.isEmpty((CharSequence)resultSets.get(index))) {
            if (setContainer != null) {
               setContainer.setVisibility(View.VISIBLE);
            }

            // The gray color and regular font are fallbacks for a NumberFormatException. The color
            // is replaced before any parsing, so only the font can keep its default.
            int font = R.font.chakra_petch_regular;
            int colorResId = R.color.ue_agenda_marcador_text_gray;

            try {
               colorResId = sponsored.equals(Boolean.TRUE) ? R.color.patrocinado_dark_txt : R.color.resultados_tenis_txt;
               // even rows hold the home score of a set, odd rows the away score; the winner of the set is bold
               if (index % 2 != 0 || Integer.valueOf(StringsKt.substringBefore((String)resultSets.get(index), "(", (String)resultSets.get(index))).intValue() <= Integer.valueOf(StringsKt.substringBefore((String)resultSets.get(nextIndex), "(", (String)resultSets.get(nextIndex))).intValue()) {
                  // Tiebreak suffixes are cut off before parsing. For the tokens "7(7)" and
                  // "6(4)", the home row compares 7 with 6 and turns bold, while the away row
                  // compares 6 with 7 and stays regular. Equal games leave both rows regular.
                  if (index % 2 != 0 && Integer.valueOf(StringsKt.substringBefore((String)resultSets.get(index), "(", (String)resultSets.get(index))).intValue() > Integer.valueOf(StringsKt.substringBefore((String)resultSets.get(index - 1), "(", (String)resultSets.get(index - 1))).intValue()) {
                     font = R.font.chakra_petch_bold;
                  }
               } else {
                  font = R.font.chakra_petch_bold;
               }
            } catch (NumberFormatException e) {
               e.printStackTrace();
            }

            if (scoreView != null) {
               scoreView.setTextColor(this.itemView.getContext().getColor(colorResId));
               scoreView.setTypeface(this.loadTypeface(font));
               scoreView.setVisibility(View.VISIBLE);
               // The score text is the part of the token before '(', or the whole token if it has
               // none.
               scoreView.setText(StringsKt.substringBefore((String)resultSets.get(index), "(", (String)resultSets.get(index)));
            }

            String setScore = (String)resultSets.get(index);
            // A '(' marks a tiebreak, and the text between '(' and ')' goes to the tiebreak view.
            // For example, "7(5)" shows 7 with tiebreak 5.
            if (StringsKt.contains(setScore, '(', false)) {
               if (tiebreakView != null) {
                  tiebreakView.setVisibility(View.VISIBLE);
               }

               if (tiebreakView != null) {
                  tiebreakView.setText(StringsKt.substringBefore(StringsKt.substringAfter(setScore, "(", setScore), ")", StringsKt.substringAfter(setScore, "(", setScore)));
               }
            } else if (tiebreakView != null) {
               tiebreakView.setVisibility(View.GONE);
            }
         } else {
            // The home and away rows share one container and the away row runs second, so the away
            // token decides whether the container ends up shown.
            if (scoreView != null) {
               scoreView.setVisibility(View.GONE);
            }

            if (tiebreakView != null) {
               tiebreakView.setVisibility(View.GONE);
            }

            if (setContainer != null) {
               setContainer.setVisibility(View.GONE);
            }
         }

         index = nextIndex;
      }
   }
}
