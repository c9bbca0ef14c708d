package com.ue.projects.framework.uecmsparser.datatypes;

/**
 * A text replacement applied to the news HTML before it is cut into paragraphs: every occurrence
 * of tag is replaced by replacement.
 */
public class ValidacionHtml {

    private String tag;
    private String replacement;

    public ValidacionHtml() {
    }

    public ValidacionHtml(String tag, String replacement) {
        this.tag = tag;
        this.replacement = replacement;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getReplacement() {
        return replacement;
    }

    public void setReplacement(String replacement) {
        this.replacement = replacement;
    }
}
