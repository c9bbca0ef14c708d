/*
 * Lists a blog's posts, using a BlogItem header looked up from UEMaster's blog map. Both factories
 * build the arguments, resolve the blog into them and then attach them. onCreate copies that
 * BlogItem into the field, which then drives the header, the section binding and the section
 * grouping.
 */
package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.holders.portadillas.BlogColumnistaViewHolder;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecoreeditorial.datatype.BlogItem;
import com.ue.projects.framework.uecoreeditorial.datatype.master.UEMaster;
import com.ue.projects.framework.uecoreeditorial.holders.portadillas.UECMSListInteractionListener;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.Map;

public class BlogListFragment extends PortadillaListFragment
{
    protected static final String ARG_BLOG_ITEM = "arg_blog_item";
    public static final String BLOGS_SUBS = "/blogs/";
    protected BlogItem blogItem;

    /**
     * Opens a blog taken from the menu, always with auto-load on.
     */
    public static BlogListFragment newInstance(Context context, MenuItem menuItem,
                                               String contentType)
    {
        BlogListFragment fragment = new BlogListFragment();

        Bundle args = new Bundle();
        args.putParcelable("arg_menu_item", menuItem);
        args.putString("ARG_CONTENT_TYPE", contentType);
        args.putBoolean("arg_auto_load", true);
        // Resolves the blog into args before setArguments, so onCreate can read it from the same
        // bundle.
        fragment.loadBlogHeaderData(context, args, menuItem);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a synthetic MenuItem from the portadilla URL, which serves as both web URL and JSON
     * URL. It also preloads any JSON already fetched.
     */
    public static BlogListFragment newInstance(Context context, String portadillaUrl, String contentType, boolean
            fromTag, boolean autoload, String idTag, String nameTag, String blogJsonData)
    {
        BlogListFragment fragment = new BlogListFragment();

        Bundle args = new Bundle();
        MenuItem menuItem = new MenuItem();
        // Example: idTag "abc" gives "portadilla_abc", while a null or empty idTag gives
        // "portada".
        menuItem.setId(idTag!=null && !idTag.isEmpty() ? "portadilla_" + idTag : "portada");
        menuItem.setAdModel("portadilla");
        menuItem.setActionType("noticias");
        menuItem.setUrlWeb(portadillaUrl);
        menuItem.setPositionInMenu(0);
        menuItem.setUrlJSON(portadillaUrl);
        menuItem.setName(nameTag);
        menuItem.setIdAnalitica("blog/"+idTag);
        args.putParcelable("arg_menu_item", menuItem);
        args.putString("ARG_CONTENT_TYPE", contentType);
        args.putBoolean("arg_auto_load", autoload);
        args.putBoolean("arg_from_tag", fromTag);
        args.putString("ARG_NAME_TAG", nameTag);
        fragment.loadBlogHeaderData(context, args, menuItem);
        fragment.parsePreloadedJSONData(blogJsonData);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Looks the blog up by the menu id first. The blogItem here is a local; the field is set only
     * in onCreate. Nothing is stored when context is null, when the blog map is null or when no
     * blog matches.
     */
    private void loadBlogHeaderData(Context context, Bundle args, MenuItem menuItem)
    {
        BlogItem blogItem = null;
        Map<String, BlogItem> blogsGroup = context != null ? UEMaster.getBlogs(context) : null;
        if(blogsGroup != null)
        {
            blogItem = blogsGroup.get(menuItem.getId());
            if(!TextUtils.isEmpty(menuItem.getUrlJSON()) && blogItem == null)
            {
                // Fall back to the blog id taken from the JSON url
                int idx = menuItem.getUrlJSON().indexOf(BLOGS_SUBS);
                if(idx != -1)
                {
                    // Example: ".../blogs/foo.json" contains "/blogs/" at idx, the substring after
                    // it is "foo.json", and split leaves "foo" as the lookup key.
                    String id = menuItem.getUrlJSON().substring(idx + BLOGS_SUBS.length()).split(".json")[0];
                    blogItem = blogsGroup.get(id);

                }
            }
        }
        if(args != null && blogItem != null)
        {
            args.putSerializable(ARG_BLOG_ITEM, blogItem);
        }
    }

    @Override
    protected boolean isHeader(CMSItem itemObj)
    {
        // When a blog is known, no item is a header because the blog section takes that place.
        return blogItem == null && super.isHeader(itemObj);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderSection(ViewGroup parent)
    {
        return BlogColumnistaViewHolder.onCreateViewHolderSection(parent);
    }

    @Override
    protected void onBindViewHolderSection(RecyclerView.ViewHolder holder, int position, CMSItem itemObj, UECMSListInteractionListener listener)
    {
        // Binds the blog header from blogItem only; the position and itemObj are not used.
        if(holder instanceof BlogColumnistaViewHolder)
        {
            ((BlogColumnistaViewHolder) holder).onBindViewHolderSection(blogItem);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Fills the field only once and only while attached to a context. If no blog was resolved
        // it stays null and the plain list behaviour applies.
        if(args != null && getContext() != null && blogItem == null)
        {
            blogItem = (BlogItem) args.getSerializable(ARG_BLOG_ITEM);
        }
    }

    @Override
    protected boolean isTheSameSection(Object obj1, Object obj2)
    {
        // Without a blog, any two objects count as one section. With a blog, only pairs whose
        // first object is a CMSItem do.
        return blogItem == null || obj1 instanceof CMSItem;
    }
}
