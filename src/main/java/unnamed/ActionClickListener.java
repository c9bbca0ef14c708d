/*
 * Routes clicks from several unrelated buttons through one listener, where the kind chosen at
 * construction decides how the three untyped payloads are cast and used. Kind 0 toggles a
 * newsletter item's checked mark, swaps the button icon and confirms with a snackbar. Kind 1
 * starts a TopicTask for an article with a FavoriteOpenRequest. Any other kind forwards the
 * payloads to a static SDK routine.
 */
package unnamed;

import com.google.android.material.snackbar.Snackbar;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.activities.MainContainerActivity;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 and 1 have their own cases, and every other value takes the
     * default branch.
     */
    public final int kind;
    /**
     * The expected types of these payloads depend on kind, and a mismatch only fails, with
     * ClassCastException, when the view is clicked.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ActionClickListener(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(View view) {
        // Starting with the add icon and false means a click that clears the mark needs no further
        // assignment.
        boolean selected = false;
        int icon = R.drawable.ic_newsletter_add;
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                NewsletterItem newsletterItem = (NewsletterItem) first;
                ImageView imageButton = (ImageButton) second;
                View view2 = (View) third;
                // Flips the flag, so an unchecked item becomes checked and a checked one becomes
                // unchecked; the icon and message follow the new state.
                if (!newsletterItem.checked) {
                    selected = true;
                }
                newsletterItem.checked = selected;
                if (selected) {
                    icon = R.drawable.ic_newsletter_check;
                }
                imageButton.setImageResource(icon);
                Snackbar snackbar;
                if (selected) {
                    // Duration 0 is Snackbar.LENGTH_LONG, and the snackbar is anchored to the
                    // third payload view; the return skips the removal message below.
                    snackbar = Snackbar.make(view2, view2.getResources().getText(R.string.ue_registro_tus_newsletters_snackbar_add), 0);
                    com.ue.projects.framework.ueregistro.utils.RegistroExtensions.customMCStyle(snackbar, false, false);
                    snackbar.show();
                    return;
                }
                snackbar = Snackbar.make(view2, view2.getResources().getText(R.string.ue_registro_tus_newsletters_snackbar_remove), 0);
                com.ue.projects.framework.ueregistro.utils.RegistroExtensions.customMCStyle(snackbar, false, false);
                snackbar.show();
                return;
            case 1:
                ArticleItem article = (ArticleItem) first;
                PortadillaItemHolder articleViewHolder = (PortadillaItemHolder) second;
                MainContainerActivity mainContainerActivity = (MainContainerActivity) third;
                String id;
                // A null article id is passed as an empty string, and the task runs with the
                // holder's context as its only parameter.
                new TopicTask(new FavoriteOpenRequest(mainContainerActivity, article, articleViewHolder), (id = article.getId()) == null ? "" : id).execute(new Context[]{articleViewHolder.getContext()});
                return;
            default:
                // Passes the payloads, cast to the SDK's own types, together with the clicked
                // view.
                io.didomi.sdk.xl.f((io.didomi.sdk.xl) first, (io.didomi.sdk.rl.a) second, (io.didomi.sdk.ml.e) third, view);
                return;
        }
    }
}
