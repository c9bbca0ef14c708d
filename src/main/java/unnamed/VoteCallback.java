package unnamed;

import android.text.Html;
import android.text.TextUtils;

import com.gi.elmundo.main.analitica.StatsTracker;
import com.ue.projects.framework.ueregistro.utils.UtilUERegistro;

import java.util.List;

/**
 * Answer of a comment vote (CommentsFragment.voteComment, valorar.html), as the named
 * ComentariosDetailFragment.doVote: the answer's text holds the positive and negative counts
 * separated by a space; the first comment with the voted id gets both counts and the voted side,
 * its list is refreshed and the vote is tracked ("+1" / "-1"). A failed request shows the error
 * dialog.
 */
public final class VoteCallback implements PlayerListener3 {
    public final CommentsFragment fragment;
    public final String commentId;
    public final boolean positive;

    public VoteCallback(CommentsFragment fragment, String commentId, boolean positive) {
        this.fragment = fragment;
        this.commentId = commentId;
        this.positive = positive;
    }

    @Override
    public final void onStateChanged(HttpResult result) {
        String text = result.body == null ? "" : Html.fromHtml(result.body).toString().trim();
        String[] counts = text.split(" ");
        if (counts.length < 2) {
            onRelease();
            return;
        }
        CotosCommentsAdapter adapter = fragment.adapter;
        if (adapter != null && adapter.items != null) {
            for (Object item : (List<?>) adapter.items) {
                if (item instanceof Comment && TextUtils.equals(((Comment) item).getId(), commentId)) {
                    Comment comment = (Comment) item;
                    comment.setPositiveVotes(counts[0]);
                    comment.setNegativeVotes(counts[1]);
                    comment.setPositiveVoted(positive);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        }
        StatsTracker.trackVotacion(fragment.getContext(), positive ? "+1" : "-1");
    }

    @Override
    public final void onRelease() {
        // Arrives on the main thread (CommentRequest.onPostExecute); without a context there is
        // nowhere to show the dialog.
        if (fragment.getActivity() == null) {
            return;
        }
        UtilUERegistro.showErrorDialog(fragment.getContext(), "Error", "El voto no ha podido enviarse, por favor intentalo de nuevo");
    }
}
