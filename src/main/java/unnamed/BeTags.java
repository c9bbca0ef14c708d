/*
 * Holds a fixed list of fifteen tag key names and a shared cache slot whose updates other threads
 * can see, because the field is volatile.
 */
package unnamed;

import java.util.List;

public abstract class BeTags {

   public static final List beTags;
   public static volatile Pair2 cachedValue;

   static {
      // The list is built once, when the class is first initialised.
      beTags = CommonUtils2.listOf(new String[]{"be_page_section", "be_page_subsection1", "be_page_subsection2", "be_page_subsection3", "be_page_subsection4", "be_page_subsection5", "be_page_subsection6", "be_page_hierarchy", "be_page_article_title", "be_page_newsID", "be_page_url", "be_page_url_web", "be_text_journalist", "be_text_seoTags", "be_page_content_type"});
   }
}
