/*
 * Binds a detail cell by building one row view per index across two parallel string lists, tags as
 * row titles and names as row text. The row count is the larger list's size, and an entry missing
 * from the shorter list becomes an empty string. Each row is inflated, given a background chosen
 * from the holder's category, filled with HTML that has clickable links, and appended to
 * mFichaContainer.
 */
package unnamed;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.List;
import android.util.TypedValue;

public final class FichaCellHolder extends com.ue.projects.framework.uecoreeditorial.holders.noticias.FichaCellViewHolder {
    /**
     * Category key given to MenuConfiguration.getComponentBackground to choose each row's
     * background.
     */
    public final String category;

    public FichaCellHolder(View view, String category) {
        super(view);
        this.category = category;
    }

    @Override
    public final int getItemLayout() {
        return R.layout.noticia_detail_ficha_cell_item;
    }

    @Override
    public final void onBindViewHolderFichaCell(com.ue.projects.framework.uecmsparser.datatypes.CMSCell item) {
        Integer maxSize;
        String text;
        // The cell must be a ResultData or the cast throws; with no container view nothing is
        // bound.
        ResultData resultData = (ResultData) item;
        LinearLayout container = (LinearLayout) this.mFichaContainer;
        if (container != null) {
            List<String> tagsList = resultData.tags;
            List<String> items = resultData.names;
            int i = 0;
            // Row count i: if tags is null, the names size (0 when both are null); if names is
            // null, the tags size; if both exist, the larger one. For example, 2 tags and 3 names
            // give 3 rows.
            if (tagsList == null) {
                if (items != null) {
                    i = items.size();
                }
            } else {
                if (items == null) {
                    if (tagsList != null) {
                        i = tagsList.size();
                    }
                    maxSize = i;
                } else {
                    if (tagsList != null) {
                        i = tagsList.size();
                    }
                    List<String> items2 = resultData.names;
                    maxSize = Math.max(i, items2 != null ? items2.size() : 0);
                }
                if (maxSize != null) {
                    i = maxSize;
                }
            }
            for (int indexString = 0; indexString < i; indexString++) {
                List<String> tags = resultData.tags;
                String indexTag = "";
                if (tags != null) {
                    List<String> tagsList2 = tags;
                    // An index past the end of the shorter list yields "", so with 2 tags and 3
                    // names the third row has an empty title.
                    indexTag = indexString >= 0 && indexString < tagsList2.size() ? tagsList2.get(indexString) : "";
                }
                // A null stored inside a list also becomes "", so the length checks below cannot
                // throw.
                if (indexTag == null) {
                    indexTag = "";
                }
                List<String> names = resultData.names;
                if (names != null) {
                    List<String> itemsNames = names;
                    text = indexString >= 0 && indexString < itemsNames.size() ? itemsNames.get(indexString) : "";
                } else {
                    text = null;
                }
                if (text == null) {
                    text = "";
                }
                // Inflated with a null root and attached only by the addView call below.
                View cellView = LayoutInflater.from(container.getContext()).inflate(R.layout.noticia_detail_ficha_cell_item, null);
                if (cellView != null) {
                    LinearLayout cellContainer = cellView.findViewById(R.id.noticia_detail_ficha_cell_item_container);
                    TextView titleField = cellView.findViewById(R.id.noticia_detail_ficha_cell_item_title_text);
                    TextView textField = cellView.findViewById(R.id.noticia_detail_ficha_cell_item_text);
                    int drawableDesc = com.gi.elmundo.main.configuration.MenuConfiguration.getComponentBackground(this.category);
                    // When the category maps to the default colour, the bg_claves_desc drawable is
                    // used instead.
                    if (drawableDesc == R.color.bg_components_default) {
                        drawableDesc = R.drawable.bg_claves_desc;
                    }
                    if (cellContainer != null) {
                        cellContainer.setBackgroundResource(drawableDesc);
                    }
                    // A non-empty tag shows the title as HTML with clickable links.
                    // An empty tag hides it (GONE).
                    if (indexTag.length() > 0) {
                        if (titleField != null) {
                            titleField.setVisibility(View.VISIBLE);
                        }
                        if (titleField != null) {
                            titleField.setText(Html.fromHtml(indexTag, 0));
                        }
                        if (titleField != null) {
                            titleField.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                    } else if (titleField != null) {
                        titleField.setVisibility(View.GONE);
                    }
                    // An empty text leaves the text field as the layout defines it, while an empty
                    // title is hidden.
                    if (text.length() > 0) {
                        if (textField != null) {
                            textField.setText(Html.fromHtml(text, 0));
                        }
                        if (textField != null) {
                            textField.setMovementMethod(LinkMovementMethod.getInstance());
                        }
                        if (textField != null) {
                            // The size is in pixels: initialItemTextFontSize plus getTextSizeMod()
                            // converted from sp to px.
                            textField.setTextSize(TypedValue.COMPLEX_UNIT_PX, initialItemTextFontSize + com.ue.projects.framework.uecoreeditorial.utils.Utils.spToPx(getContext(), getTextSizeMod()));
                        }
                    }
                    container.addView(cellView);
                }
            }
        }
    }
}
