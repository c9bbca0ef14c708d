/*
 * Routes a click to one of several actions, chosen by an integer action type fixed at
 * construction, with the target and payload fields holding objects whose types depend on that
 * action type. Each constructor stores the three values, and onClick casts target and payload to
 * the types its branch expects. The actions copy text to the clipboard, open a grade detail, vote
 * on a comment, open a blog item, open a university address in maps, open a school profile, report
 * an agenda match click, or toggle video sound. Any type without its own branch is handed to an
 * external consent library helper.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.CardProfileActivitySpecial;

public final class ActionClickListener2 implements View.OnClickListener {
   /**
    * Selects the onClick branch, and so decides how target and payload are cast; a mismatched pair
    * fails with a ClassCastException on click.
    */
   public final int actionType;
   public final Object target;
   public final Object payload;

   public ActionClickListener2(int actionType, Object target, Object payload) {
      this.actionType = actionType;
      this.target = target;
      this.payload = payload;
   }

   /**
    * Fixes the action type to 2, keeping the view holder as target and the grade as payload.
    */
   public ActionClickListener2(GradeViewHolder gradeViewHolder, int position, GradeRanking grade) {
      this.actionType = 2;
      this.target = gradeViewHolder;
      this.payload = grade;
   }

   /**
    * Fixes the action type to 8, keeping the match as target and the listener as payload, so
    * onClick can report the match to that listener.
    */
   public ActionClickListener2(AgendaResultViewHolder agendaResultViewHolder, SportEvent2 match, MatchListener matchListener) {
      this.actionType = 8;
      this.target = match;
      this.payload = matchListener;
   }

   public final void onClick(View view) {
      Object payload = this.payload;
      Object target = this.target;
      switch(this.actionType) {
      case 0: {
         // Type 0 expects a Context target and a String payload, copies the text as an unlabeled
         // plain-text clip and confirms it with a short toast.
         Context context = (Context)target;
         String text = (String)payload;
         ClipboardManager clipboard = (ClipboardManager)context.getSystemService("clipboard");
         clipboard.setPrimaryClip(ClipData.newPlainText("", text));
         Toast.makeText(context, "Texto copiado", Toast.LENGTH_SHORT).show();
         break;
      }
      case 2: {
         GradeViewHolder gradeViewHolder = (GradeViewHolder)target;
         GradeRanking gradeRanking = (GradeRanking)payload;
         gradeViewHolder.openGradeDetail(gradeRanking);
         break;
      }
      case 3:
         ((CommentsFragment)target).voteComment(((Comment)payload).getId(), true);
         break;
      case 4: {
         BlogItem blogItem = (BlogItem)payload;
         ((ItemClickListener2)target).onBlogClick(blogItem);
         break;
      }
      case 5: {
         // Although named latitud, this variable holds in turn the university name, the address
         // and the locality, and each must be non-empty before the next check runs.
         String latitud = null;
         com.gi.elmundo.main.datatypes.universidades.GradeRanking gradeRankingLat = (com.gi.elmundo.main.datatypes.universidades.GradeRanking)target;
         GradoFichaPerfilFragment gradoFichaPerfilFragment = (GradoFichaPerfilFragment)payload;
         if(gradeRankingLat != null) {
            latitud = gradeRankingLat.getNameUniversity();
         }
         if(latitud != null && latitud.length() != 0) {
            if (gradeRankingLat != null) {
               latitud = gradeRankingLat.getDireccion();
            } else {
               latitud = null;
            }
            if(latitud != null && latitud.length() != 0) {
               if (gradeRankingLat != null) {
                  latitud = gradeRankingLat.getLocalidad();
               } else {
                  latitud = null;
               }
               if(latitud != null && latitud.length() != 0) {
                  String targetStr;
                  String concatenated;
                  String payloadStr = null;
                  if(gradeRankingLat!=null){
                     targetStr = gradeRankingLat.getNameUniversity();
                  }else{
                     targetStr = null;
                  }

                  if(gradeRankingLat != null) {
                     concatenated = gradeRankingLat.getDireccion();
                  } else {
                     concatenated = null;
                  }

                  if(gradeRankingLat != null) {
                     payloadStr = gradeRankingLat.getLocalidad();
                  }

                  // Only when all three fields are non-empty, they are passed with space
                  // separators to LogUtils.concat5Builder, and the locality is appended, to form a
                  // geo: search URI.
                  Uri gmmIntentUri = Uri.parse(LogUtils.concat5Builder("geo:0,0?q= ", targetStr, " ", concatenated, " ").append(payloadStr).toString());
                  Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
                  // Pinning the package sends the view intent only to the Google Maps app rather
                  // than to any handler of geo: URIs.
                  mapIntent.setPackage("com.google.android.apps.maps");
                  gradoFichaPerfilFragment.startActivity(mapIntent);
               }
            }
         }
         break;
      }
      case 7: {
         ColegioViewHolder colegioViewHolder = (ColegioViewHolder)target;
         SchoolRanking schoolRanking = (SchoolRanking)payload;
         Context context = colegioViewHolder.context;
         // The profile is opened only from an Activity context, because it uses
         // startActivityForResult; a school with a null or empty URL returns before any intent is
         // built.
         if (context instanceof Activity) {
            String schoolUrl = schoolRanking.getUrl();
            if (schoolUrl == null || schoolUrl.length() == 0) {
               return;
            }

            Intent intent = new Intent(context, CardProfileActivitySpecial.class);
            intent.putExtra("url_param", schoolRanking.getUrl());
            intent.putExtra("is_from_ranking", true);
            intent.putExtra("menu_item_url", colegioViewHolder.sourceName);
            ((Activity)context).startActivityForResult(intent, 3432, null);
         }
         break;
      }
      case 8: {
         SportEvent2 match = (SportEvent2)target;
         MatchListener listener = (MatchListener)payload;
         String url;
         // The primary URL is preferred, with the web URL as a fallback; if both are empty, the
         // listener is not called at all.
         if (!TextUtils.isEmpty(match.getUrl())) {
            url = match.getUrl();
         } else if (!TextUtils.isEmpty(match.getUrlWeb())) {
            url = match.getUrlWeb();
         } else {
            url = null;
         }

         if (!TextUtils.isEmpty(url)) {
            MatchRoundInfo competicion = match.getCompeticion();
            String competicionNombre = competicion != null ? competicion.getNombre() : null;
            String localName = null;
            String visitanteName = null;
            // Team names are filled only for MatchDetails instances and stay null otherwise, and
            // they are also null when a team itself is null.
            if (match instanceof MatchDetails) {
               Team2 local = ((MatchDetails)match).getLocal();
               if (local != null) {
                  localName = local.getName();
               }

               Team2 visitante = ((MatchDetails)match).getVisitante();
               if (visitante != null) {
                  visitanteName = visitante.getName();
               }
            }

            listener.onAgendaEventClick(match.getCodigoDeporteUnificado(), match.getSportName(), competicionNombre, localName, visitanteName, url, match.getEditorialInfoUrlCronica(), match.getEditorialInfoUrlPrevia(), match.getId());
         }
         break;
      }
      case 9: {
         VideoCell vc = (VideoCell)target;
         TextView tv = (TextView)payload;
         // The mute flag is flipped first, so updateMuteState and the player see the new value;
         // the icon and label change only when a video view exists.
         vc.muted = !vc.muted;
         vc.updateMuteState();

         if (vc.videoView != null) {
            vc.videoView.setMute(vc.muted);

            if (vc.muteImageView != null) {
               vc.muteImageView.setImageResource(vc.muted ? 2131231977 : 2131231978);
            }

            tv.setText(vc.muted ? R.string.activate_sound : R.string.deactivate_sound);
         }
         break;
      }
      default:
         // Every action type without a branch, such as 1 or 6, arrives here with a Function1
         // target and an io.didomi.sdk.tg.c payload.
         io.didomi.sdk.cg.b((Function1)target, (io.didomi.sdk.tg.c)payload, view);
         return;
      }
   }
}
