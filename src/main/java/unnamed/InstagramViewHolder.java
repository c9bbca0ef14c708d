package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ElementInstagram;
import com.ue.projects.framework.uecoreeditorial.holders.noticias.InstagramCellViewHolder;

/**
 * Embedded Instagram post cell of an article (ArticleFragment) and of a live narration entry
 * (CommentHolder), ue_cell_instagram. The framework's InstagramCellViewHolder does the work: it
 * requests the post by its url and fills image, text and author; the block's url is handed to it.
 */
public class InstagramViewHolder extends InstagramCellViewHolder {

    public InstagramViewHolder(View itemView) {
        super(itemView);
    }

    public static InstagramViewHolder createCell(ViewGroup parent) {
        return new InstagramViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_cell_instagram, parent, false));
    }

    public void bind(InstagramBlock block) {
        onBindViewHolderInstagramCell(new ElementInstagram(block.url));
    }
}
