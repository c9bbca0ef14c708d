package unnamed;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.ue.projects.framework.uecoreeditorial.interfaces.ConnectionsInterface;
import com.ue.projects.framework.uecoreeditorial.views.UESearchEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer of the tags (topics) request made by UESearchEditText.refreshSearch. The JSON is a
 * UESearchEditText.TopicList ({"tema": [{"nombre", "redireccion", "url"}]}); every topic becomes a
 * menu item (label = nombre, url = url; redireccion is not used), the raw JSON and the items are
 * kept on the view so later keystrokes reuse them, and launchSearch lists the matching tags with
 * the section matches. On error (or unreadable JSON) only the section matches are shown.
 */
public final class TagsRequestCallback implements ConnectionsInterface {
    public final UESearchEditText editText;
    public final List<MenuItem2> sections;

    public TagsRequestCallback(UESearchEditText editText, List<MenuItem2> sections) {
        this.editText = editText;
        this.sections = sections;
    }

    /**
     * Requests url (as UTF-8 text) through the framework's JsonDownloader with this callback as the
     * answer. (Kotlin cannot reach JsonDownloader's static Companion field, which its nested
     * Companion class hides, hence this entry point.)
     */
    public void load(String url) {
        JsonDownloader.Companion.getInstance().download(url, true, this);
    }

    @Override
    public void onSuccess(String response) {
        List<MenuItem2> tags = new ArrayList<>();
        try {
            UESearchEditText.TopicList topics = new Gson().fromJson(response, UESearchEditText.TopicList.class);
            if (topics != null && topics.getTema() != null) {
                for (UESearchEditText.Topic topic : topics.getTema()) {
                    if (topic == null || TextUtils.isEmpty(topic.getNombre())) {
                        continue;
                    }
                    MenuItem2 item = new MenuItem2();
                    item.label = topic.getNombre();
                    item.subtitle = topic.getUrl();
                    tags.add(item);
                }
            }
        } catch (RuntimeException e) {
            onError(e.getMessage());
            return;
        }
        editText.post(() -> {
            editText.setJsonTags(response);
            editText.setTags(new ArrayList<MenuItem2>(tags));
            editText.launchSearch(tags, sections);
        });
    }

    @Override
    public void onError(String error) {
        editText.post(() -> editText.showResults(sections, false));
    }
}
