/*
 * A CMSCell carrying one BlogItem. The item stays null until setBlogItem is called, because no
 * constructor sets it.
 */
package com.gi.elmundo.main.holders.noticias;

import com.ue.projects.framework.uecmsparser.datatypes.CMSCell;
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem;

public class BlogColumnistaCMSItem extends CMSCell {

    private BlogItem mBlogItem;

    public BlogItem getBlogItem() {
        return mBlogItem;
    }

    public void setBlogItem(BlogItem blogItem) {
        this.mBlogItem = blogItem;
    }
}
