/*
 * List fragment that shows a blog header as its first row when a blog item is available.
 * putBlogItemArgument resolves the item and stores it under "arg_blog_item", and onCreate reads it
 * back, so the argument must be in place before the fragment is created.
 */
package unnamed;

import com.gi.elmundo.main.util.Inflate;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.ue.projects.framework.uecoreeditorial.datatype.master.MasterManager;

import java.util.Map;

public class BlogHeaderFragment extends CmsListFragment {
    public BlogItem blogItem;

    @Override
    public final boolean canBindPair(Object first, Object second) {
        // With no blog item every pair is accepted; with one, only pairs whose first element is a
        // NewsItem.
        return this.blogItem == null || (first instanceof NewsItem);
    }

    @Override
    public final void onBindEmpty(int position, NewsItem item, androidx.recyclerview.widget.RecyclerView.ViewHolder holder) {
        if (holder instanceof BlogHeaderViewHolder) {
            ((BlogHeaderViewHolder) holder).bind(this.blogItem);
        }
    }

    @Override
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder createSpacer(ViewGroup parent) {
        return new BlogHeaderViewHolder(Inflate.inflate(parent.getContext(), com.gi.elmundo.main.R.layout.portadilla_blog_header_item, parent));
    }

    public final void putBlogItemArgument(BaseActivity activity, Bundle bundle, MenuItem2 item) {
        Map blogs = MasterManager.getBlogs(activity);
        BlogItem item2;
        if (blogs != null) {
            // Looks the blog up by the menu key, then falls back to the path in the summary: a
            // summary ending "/blogs/foo.json" yields "foo", the text after the seven characters
            // of "/blogs/" and before ".json".
            item2 = (BlogItem) blogs.get(item.key);
            if (!TextUtils.isEmpty(item.summary) && item2 == null) {
                int iIndexOf = item.summary.indexOf("/blogs/");
                if (iIndexOf != -1) {
                    item2 = (BlogItem) MasterManager.getBlogs(getContext()).get(item.summary.substring(iIndexOf + 7).split(".json")[0]);
                }
            }
        } else {
            item2 = null;
        }
        // When no blog is found the bundle is left untouched, and the fragment later gets no blog
        // item.
        if (item2 != null) {
            bundle.putParcelable("arg_blog_item", item2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null && getContext() != null && this.blogItem == null) {
            this.blogItem = (BlogItem) arguments.getParcelable("arg_blog_item");
        }
    }

    @Override
    public final boolean isFirstItem(NewsItem item) {
        // With a blog item the header takes the top row, so no news item counts as first.
        return this.blogItem == null && super.isFirstItem(item);
    }
}
