/*
 * Keeps a title and pager in step with tab changes. For kinds 0 and 1, a selected tab's position
 * picks the page from the target's list. Its label is reported through onTabTitleChanged and the
 * target's pager moves to that position. Unselecting reports the tab's own text and tells the
 * leaving page it was deselected. The other kind only switches a ViewPager2 when a tab is
 * selected. Tab positions are used directly as list indexes, so the page lists must be in tab
 * order.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

/**
 * One listener for three targets. kind decides how target is cast: 0 is LiveMatchDetailFragment, 1 is
 * LiveDetailFragment2, and any other value is ViewPager2. A kind that does not match the target fails
 * with ClassCastException.
 */
public final class TabLayoutListener implements TabLayout.OnTabSelectedListener
{
    public TabLayoutListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Reselecting a tab has no effect for any kind.
     */
    @Override
    public final void onTabReselected(TabLayout.Tab tabEntry)
    {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabEntry)
    {
        switch(kind)
        {
        case 0:
        {
            LiveMatchDetailFragment screen = (LiveMatchDetailFragment)target;
            androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment)screen.tabPages.get(tabEntry.getPosition());
            // A page's own label takes precedence over the tab's text.
            if(page instanceof LabeledBase)
            {
                String label = ((LabeledBase)page).getLabel();
                screen.onTabTitleChanged(label);
            } else
            {
                CharSequence title = tabEntry.getText();
                // A tab with no text leaves the title as it was.
                if(title != null)
                {
                    String titleText = title.toString();
                    screen.onTabTitleChanged(titleText);
                }
            }
            // The title is updated before the pager moves.
            screen.tabPager.setCurrentItem(tabEntry.getPosition());
            return;
        }

        case 1:
        {
            LiveDetailFragment2 sections = (LiveDetailFragment2)target;
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)sections.tabFragments.get(tabEntry.getPosition());
            if(fragment instanceof LabeledBase)
            {
                String label = ((LabeledBase)fragment).getLabel();
                sections.onTabTitleChanged(label);
            } else
            {
                CharSequence title = tabEntry.getText();
                if(title != null)
                {
                    String titleText = title.toString();
                    sections.onTabTitleChanged(titleText);
                }
            }
            // Same steps as kind 0, using the tabFragments list and the pager field.
            sections.pager.setCurrentItem(tabEntry.getPosition());
            return;
        }

        default:
            ((ViewPager2)target).setCurrentItem(tabEntry.getPosition(), true);
            return;
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tabEntry)
    {
        switch(kind)
        {
        case 0:
        {
            LiveMatchDetailFragment screen = (LiveMatchDetailFragment)target;
            // The title is set from the tab being left, not the new one.
            CharSequence title = tabEntry.getText();
            if(title != null)
            {
                String titleText = title.toString();
                screen.onTabTitleChanged(titleText);
            }
            androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment)screen.tabPages.get(tabEntry.getPosition());
            // Only pages that implement LoadCallbacks are told they were deselected. Other pages
            // are left alone.
            if(page instanceof LoadCallbacks)
                ((LoadCallbacks)page).onDeselected();
            return;
        }

        case 1:
        {
            LiveDetailFragment2 sections = (LiveDetailFragment2)target;
            CharSequence title = tabEntry.getText();
            if(title != null)
            {
                String titleText = title.toString();
                sections.onTabTitleChanged(titleText);
            }
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)sections.tabFragments.get(tabEntry.getPosition());
            if(fragment instanceof LoadCallbacks)
                ((LoadCallbacks)fragment).onDeselected();
            return;
        }

        // For the ViewPager2 kind, unselecting needs no action.
        default:
            return;
        }
    }

    public final int kind;
    public final Object target;
}
