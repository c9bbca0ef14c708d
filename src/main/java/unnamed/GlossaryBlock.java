package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Glossary of an article body: terms with their definitions in the same order, under title. The
 * two lists may differ in length when the html leaves an entry empty.
 *
 * Parcel layout (read by ParcelCreator case 7): the index as a presence int and value, the terms,
 * the definitions, then the title.
 */
public class GlossaryBlock extends ContentElement {
    public static final Parcelable.Creator<GlossaryBlock> CREATOR = new ParcelCreator(7);

    public List<String> terms;
    public List<String> definitions;
    public String title;

    public GlossaryBlock(String title) {
        this(null, new ArrayList<String>(), new ArrayList<String>(), title);
    }

    public GlossaryBlock(Integer position, List<String> terms, List<String> definitions, String title) {
        super(position);
        this.terms = terms;
        this.definitions = definitions;
        this.title = title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeStringList(terms);
        dest.writeStringList(definitions);
        dest.writeString(title);
    }
}
