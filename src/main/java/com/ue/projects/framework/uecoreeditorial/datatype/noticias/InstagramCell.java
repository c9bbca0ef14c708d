package com.ue.projects.framework.uecoreeditorial.datatype.noticias;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An Instagram post embedded in an article, read from the oEmbed answer of the post: its image
 * (thumbnail_url), its text (title) and its author (author_name); with the request url and the
 * post's own url, which taps on the cell open. An error cell holds only its message as title.
 */
public class InstagramCell {

    private String urlImage;
    private String title;
    private String author;
    private String url;
    private String originalUrl;

    /**
     * @param data        the oEmbed answer (JSON); an unreadable answer leaves the fields empty
     * @param url         the oEmbed request url
     * @param originalUrl the post's url
     */
    public InstagramCell(String data, String url, String originalUrl) {
        this.url = url;
        this.originalUrl = originalUrl;
        try {
            JSONObject json = new JSONObject(data);
            this.urlImage = json.optString("thumbnail_url");
            this.title = json.optString("title");
            this.author = json.optString("author_name");
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    public InstagramCell(String title) {
        this.title = title;
    }

    public String getUrlImage() {
        return urlImage;
    }

    public String getTitle() {
        return title;
    }

    /** The author's name; empty (never null) so it can be shown as it is. */
    public String getAuthor() {
        return author != null ? author : "";
    }

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }
}
