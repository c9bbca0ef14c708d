package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;

import java.util.ArrayList;
import java.util.List;

/**
 * One paragraph (content block) of an article body or of a live-match narration: the block's
 * position in the body, its source text and the elements it shows (text holders, images, videos,
 * lists ...). Article2/NewsArticle2/Comentario keep their bodies as lists of these.
 *
 * Parcel layout (read by TypedParcelCreator case 15): position as a presence int (0 = null) and the
 * value, the text, then the elements as a presence int (0 = null list), a count and each element
 * written with writeParcelable.
 */
public class ContentBlock implements Parcelable {
    public static final Parcelable.Creator<ContentBlock> CREATOR = new TypedParcelCreator(15);

    /** Position of the block in its body, or null when unknown. */
    public Integer position;
    /** Source text the block was built from ("" for blocks filled element by element). */
    public String text;
    /** Elements shown by the block, in order; null only when a parcel held a null list. */
    public List<ContentElement> elements;

    /** Block read back from a parcel or copied. */
    public ContentBlock(Integer position, String text, List<ContentElement> elements) {
        this.position = position;
        this.text = text;
        this.elements = elements;
    }

    /**
     * Paragraph built from text. With parse set, the text is turned into its elements right away
     * (see parseContent); otherwise the block starts empty and the caller fills it.
     */
    public ContentBlock(String text, boolean parse, int position) {
        this(Integer.valueOf(position), text, new ArrayList<ContentElement>());
        if (parse) {
            this.elements = parseContent(text);
        }
    }

    /** Empty paragraph with the given text and position; the caller fills the elements. */
    public ContentBlock(String text, Integer position) {
        this(position, text, new ArrayList<ContentElement>());
    }

    /** Empty block at the given position, filled with addElement. */
    public ContentBlock(int position) {
        this(Integer.valueOf(position), "", new ArrayList<ContentElement>());
    }

    /**
     * Elements of a paragraph's text: one text holder for a non-blank text, none for a null or
     * blank one. The block's position is not changed.
     */
    public final List<ContentElement> parseContent(String text) {
        ArrayList<ContentElement> result = new ArrayList<>();
        if (text != null && text.trim().length() > 0) {
            result.add(new IntegerStringHolder(text));
        }
        return result;
    }

    /** Appends an element; a null element list is replaced by a new one first. */
    public final void addElement(ContentElement element) {
        if (this.elements == null) {
            this.elements = new ArrayList<>();
        }
        this.elements.add(element);
    }

    /**
     * Appends a framework cell that is no ContentElement: the article parser (ArticleSaxHandler)
     * puts images (ConfigModel) and videos (MultimediaVideo) in their own blocks, and the paragraph
     * renderers (CommentHolder) tell them apart from the other elements by their type. Readers of
     * elements must therefore take each element as an Object (or a CMSCell).
     */
    public final void addCell(CMSCell cell) {
        if (this.elements == null) {
            this.elements = new ArrayList<>();
        }
        ((List) this.elements).add(cell);
    }

    /** Same as addElement (the narration parsers call it addItem). */
    public final void addItem(ContentElement element) {
        addElement(element);
    }

    /** The block's source text ("" when it has none). */
    @Override
    public String toString() {
        return text != null ? text : "";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (position == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(position.intValue());
        }
        dest.writeString(text);
        List<ContentElement> list = elements;
        if (list == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(list.size());
            // Cells added with addCell are no ContentElements, but all of them are Parcelable.
            for (Object element : (List) list) {
                dest.writeParcelable((Parcelable) element, flags);
            }
        }
    }
}
