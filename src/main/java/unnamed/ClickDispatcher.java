/*
 * A single click listener whose action is chosen by the kind fixed at construction, with target
 * and payload cast to whatever that kind expects. Handled kinds cover binding or opening list
 * items, reporting a comment, toggling panels and submenus, opening a web link, and forwarding
 * subtitle and category clicks. Kind 1 and any unlisted kind go to a UI helper in the default
 * branch.
 */
package unnamed;

import com.gi.elmundo.main.utils.Utils;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import io.didomi.sdk.ui_2;

import java.util.LinkedHashMap;

public final class ClickDispatcher implements View.OnClickListener {

   public final int kind;
   public final Object target;
   public final Object payload;

   /**
    * Always builds kind 2, with the holder as target and the ranking as payload.
    */
   public ClickDispatcher(GradeViewHolder target, int index, GradeRanking payload) {
      this.kind = 2;
      this.target = target;
      this.payload = payload;
   }

   /**
    * The caller must pass a target and payload of the types the chosen kind casts to. A mismatch
    * fails with ClassCastException when the view is clicked.
    */
   public ClickDispatcher(int type, Object target, Object payload) {
      this.kind = type;
      this.target = target;
      this.payload = payload;
   }

   @Override
   public void onClick(View view) {
      switch (this.kind) {
         case 0:
            ((CmsListItemViewHolder) this.target).bind((NewsItem) this.payload);
            break;
         case 2:
            ((GradeViewHolder) this.target).openGradeDetail((GradeRanking) this.payload);
            break;
         case 3:
            CommentsFragment fragment = (CommentsFragment) this.target;
            String commentId = ((Comment) this.payload).getId();
            // Users who are not logged in only get a dialog whose login button is handled by
            // ClickDispatcher2 with kind 3. No report is sent.
            if (!UERegistroManager.getInstance().isLoggedIn(fragment.getContext())) {
               ApiUrlProvider.showMessageDialogWithButton(fragment.getContext(), fragment.getString(R.string.comments_no_sesion), fragment.getString(R.string.comments_no_sesion_denunc), fragment.getString(R.string.login_in), new ClickDispatcher2(3, fragment));
            } else {
               LinkedHashMap headers = fragment.getCookieHeaders();
               // The report is a POST carrying the comment id, version "v2" and the article's
               // comments id, with the fragment's cookie headers. The result goes to the
               // fragment's handler.
               LinkedHashMap params = new LinkedHashMap();
               params.put("comentario", commentId);
               params.put("version", "v2");
               params.put("noticia", fragment.commentsId);
               MultiTypeHandler4 handler = new MultiTypeHandler4(10, fragment);
               CommentRequest request = new CommentRequest();
               request.callback = handler;
               request.isPost = true;
               request.url = "https://news.example/servicios/noticias/scroll/comentarios/comunidad/denunciar.html";
               request.params = params;
               request.headers = headers;
               request.execute(new Void[0]);
            }
            break;
         case 4:
            View panel = (View) this.target;
            View arrow = (View) this.payload;
            // Toggles the panel and rotates the arrow to 180 degrees when opening and back to 0
            // when closing, over 150 ms.
            boolean visible = panel.getVisibility() != View.VISIBLE;
            panel.setVisibility(visible ? View.VISIBLE : View.GONE);
            arrow.animate().rotation(visible ? 180f : 0f).setDuration(150).start();
            break;
         case 5:
            com.gi.elmundo.main.datatypes.universidades.GradeRanking grade = (com.gi.elmundo.main.datatypes.universidades.GradeRanking) this.target;
            GradoFichaPerfilFragment perfilFragment = (GradoFichaPerfilFragment) this.payload;
            String webUrl = grade != null ? grade.getWeb() : null;
            // The URL is only opened when the grade has a non-empty web address.
            if (webUrl != null && webUrl.length() != 0) {
               Activity activity = (Activity) perfilFragment.getContext();
               String urlToOpen = grade != null ? grade.getWeb() : null;
               Utils.openURL(activity, urlToOpen);
            }
            break;
         case 6:
            ((PortadillaItemHolder) this.target).bindExtras((NewsItem) this.payload);
            break;
         case 7:
            ((ArticleFragment) this.target).onSubtituloClick(((Subtitle)this.payload).link);
            break;
         case 8:
            MatchListener listener = (MatchListener) this.target;
            Category category = (Category) this.payload;
            String nombreCategoria = category != null ? category.getName() : null;
            // Null category fields are replaced with empty strings, so the listener never receives
            // null.
            if (nombreCategoria == null) nombreCategoria = "";
            String idSeccionPadre = category != null ? category.getIdParent() : null;
            if (idSeccionPadre == null) idSeccionPadre = "";
            String idSeccion = category != null ? category.getId() : null;
            if (idSeccion == null) idSeccion = "";
            listener.onAgendaLinkClick(nombreCategoria, idSeccionPadre, idSeccion);
            break;
         case 9:
            MenuItemViewHolder holder = (MenuItemViewHolder) this.target;
            kotlin.jvm.internal.Ref.IntRef wrapper = (kotlin.jvm.internal.Ref.IntRef) this.payload;
            View container = holder.submenuContainer;
            TextView textView = holder.textItem;
            // The new state is decided from the current visibility. A missing container counts as
            // collapsed, so the click only updates the icon, background and text colour as if
            // expanding.
            boolean wasVisible = container != null && container.getVisibility() == View.VISIBLE;
            if (container != null) {
               container.setVisibility(wasVisible ? View.GONE : View.VISIBLE);
            }
            int indicator = wasVisible ? R.drawable.ic_submenu_collapse_close : R.drawable.ic_submenu_collapse_open;
            // The chosen icon is also written into the shared IntRef, so its owner sees the
            // current icon.
            wrapper.element = indicator;
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, indicator, 0);
            View itemParent = textView.getParent() instanceof ViewGroup ? (View) textView.getParent() : null;
            if (itemParent != null) {
               itemParent.setBackgroundResource(wasVisible ? R.drawable.submenu_collapsed_bg : R.drawable.submenu_expanded_bg);
            }
            textView.setTextColor(holder.itemView.getContext().getColor(wasVisible ? R.color.menu_item_text : R.color.submenu_expanded_text));
            break;
         default:
            io.didomi.sdk.zi.b((ui_2.a) this.target, (io.didomi.sdk.fj.e) this.payload, view);
      }
   }

}
