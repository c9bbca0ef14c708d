package unnamed;

import androidx.viewpager2.widget.ViewPager2;

/**
 * One listener for three targets. kind decides how target is cast: 0 is TabbedScreen, 1 is
 * SectionsScreen, and any other value is ViewPager2. A kind that does not match the target fails
 * with ClassCastException.
 */
public final class TabLayoutListener implements TabSelectionListener
{
    public TabLayoutListener(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    private final void onTabReselected(TabEntry tabEntry)
    {
    }

    @Override
    public final void onTabSelected(TabEntry tabEntry)
    {
        switch(kind)
        {
        case 0:
        {
            TabbedScreen screen = (TabbedScreen)target;
            androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment)screen.tabPages.get(tabEntry.position);
            // A LabeledBase page supplies its own title. Otherwise the tab's title is used, and a
            // null tab title leaves the current title unchanged.
            if(page instanceof LabeledBase)
            {
                String label = ((LabeledBase)page).getLabel();
                screen.tabListener.onTitleChanged(label);
            } else
            {
                CharSequence title = tabEntry.title;
                if(title != null)
                {
                    String titleText = title.toString();
                    screen.tabListener.onTitleChanged(titleText);
                }
            }
            // The pager moves only after the title update. tabEntry.position must be a valid index
            // into both tabPages and the pager.
            screen.tabPager.setCurrentItem(tabEntry.position);
            return;
        }

        case 1:
        {
            SectionsScreen sections = (SectionsScreen)target;
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)sections.tabFragments.get(tabEntry.position);
            // Same handling as kind 0, using the SectionsScreen fields.
            if(fragment instanceof LabeledBase)
            {
                String label = ((LabeledBase)fragment).getLabel();
                sections.titleListener.onTitleChanged(label);
            } else
            {
                CharSequence title = tabEntry.title;
                if(title != null)
                {
                    String titleText = title.toString();
                    sections.titleListener.onTitleChanged(titleText);
                }
            }
            sections.pager.setCurrentItem(tabEntry.position);
            return;
        }

        default:
            ((ViewPager2)target).c(tabEntry.position, true);
            return;
        }
    }

    @Override
    public final void onTabUnselected(TabEntry tabEntry)
    {
        switch(kind)
        {
        case 0:
        {
            TabbedScreen screen = (TabbedScreen)target;
            // On deselection the title reverts to the tab's own text, even for LabeledBase pages.
            // The page is notified through onDeselected afterwards.
            CharSequence title = tabEntry.title;
            if(title != null)
            {
                String titleText = title.toString();
                screen.tabListener.onTitleChanged(titleText);
            }
            androidx.fragment.app.Fragment page = (androidx.fragment.app.Fragment)screen.tabPages.get(tabEntry.position);
            if(page instanceof LoadCallbacks)
                ((LoadCallbacks)page).onDeselected();
            return;
        }

        case 1:
        {
            SectionsScreen sections = (SectionsScreen)target;
            CharSequence title = tabEntry.title;
            if(title != null)
            {
                String titleText = title.toString();
                sections.titleListener.onTitleChanged(titleText);
            }
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment)sections.tabFragments.get(tabEntry.position);
            if(fragment instanceof LoadCallbacks)
                ((LoadCallbacks)fragment).onDeselected();
            return;
        }

        default:
            // A ViewPager2 target needs no work on deselection.
            return;
        }
    }

    public final int kind;
    public final Object target;
}
