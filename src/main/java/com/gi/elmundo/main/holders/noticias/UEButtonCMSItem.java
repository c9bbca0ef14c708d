/*
 * Paragraph element that carries three int values for a button: its text, its text colour and its
 * background colour. All three are fixed at construction and read through getters.
 */
package com.gi.elmundo.main.holders.noticias;

import com.ue.projects.framework.uecmsparser.datatypes.noticia.elements.ParagraphElement;

public class UEButtonCMSItem extends ParagraphElement {
    /**
     * Set once in the constructor; the getters return the values unchanged.
     */
    protected final int mText;
    protected final int mTextColor;
    protected final int mBgColor;

    public UEButtonCMSItem(int text, int textColor, int bgColor) {
        super();
        this.mText = text;
        this.mTextColor = textColor;
        this.mBgColor = bgColor;
    }

    public int getText() {
        return mText;
    }

    public int getTextColor() {
        return mTextColor;
    }

    public int getBgColor() {
        return mBgColor;
    }

}
