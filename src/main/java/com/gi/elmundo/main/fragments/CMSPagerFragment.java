package com.gi.elmundo.main.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.analitica.StatsTracker;
import com.gi.elmundo.main.holders.directo.OnDirectoRefreshListener;
import com.ue.projects.framework.uecmsparser.datatypes.CMSItem;
import com.ue.projects.framework.uecmsparser.datatypes.CMSList;
import com.ue.projects.framework.uecmsparser.datatypes.multimedia.MultimediaImage;
import com.ue.projects.framework.uecoreeditorial.noticias.UECMSItemDetailFragment;
import com.ue.projects.framework.uemenu.datatypes.MenuItem;

import java.util.HashMap;
import java.util.Map;

/**
 * Fragment to handle a ViewPager2 with detail pages of the items of a {@link CMSList}.
 *
 * Steps to parametrize it with the listener:
 * 1. Start Fragment with {@link CMSPagerFragment#newInstance(int, CMSList, MenuItem)} including the
 * list of items and the position selected.
 * 2. Implement {@link CMSPagerFragment.OnCMSPagerListener} from the Activity that hosts this fragment.
 */
public class CMSPagerFragment extends BaseFragment implements UECMSItemDetailFragment.OnUECMSItemDetailListener, AlbumDetailFragment.OnAlbumDetailListener,
                                                                NoticiaDetailFragment.OnNoticiaDetailListener,
                                                                OnDirectoRefreshListener
{
    public static final String FROM_CMS_PAGER = "cms_pager";
    /**
     * The list from the most recent newInstance call. A CMSList cannot go into the arguments, so a
     * pager recreated by the system takes this one; it is never written to the saved state.
     */
    private static CMSList lastCmsList;
    /**
     * The list this pager was created with, so a second pager does not replace it. Null when the
     * process was killed, and the pager then has no pages.
     */
    private CMSList cmsList;

    /**
     * Stays -1 until onCreate reads the arguments or the saved state. Bundle.getInt returns 0 when
     * the key is missing.
     */
    private int mPositionSelected = NO_DEF_POSITION;
    public static final int NO_DEF_POSITION = -1;

    private static final String ARG_INITIAL_POSITION = "noticiasinitialposition";

    private MenuItem menuItem;

    /**
     * Implement to retrieve notification of when one page in the pager just selected.
     */
    public interface OnCMSPagerListener
    {
        /**
         * This method will be invoked when a new page becomes selected. Animation is not
         * necessarily complete.
         *
         * @param position Position index of the new selected page.
         */
        void onPageSelected(int position);

        /**
         * Muestra un snackBar sobre la vista indicada.
         *
         * @param v            {@link View} root del layout donde se hará el snackBar
         */
        void onShowSnackBar(View v);

        void onCMSItemFavClicked(CMSItem cmsItem, String idContext);

        void onNoticiaImageClick(View v, MultimediaImage mi);

        /**
         * Called when the scroll of a detail page content changes
         */
        void onNoticiaScroll(int totalScroll, int oldScroll, int contentTop, CMSItem cmsItem);

        void onScrollEnd();
    }

    /**
     * OnGetCMSListListener
     * Listener which retrieves the CMSList object handled by the pager.
     */
    public interface OnGetCMSListListener
    {
        /**
         * Method to get the CMSList data to the CMSPagerFragment component.
         *
         * @return  The CMSList object
         */
        public CMSList getCMSList();
    }

    public CMSList getCMSList()
    {
        return cmsList;
    }

    private CMSPagerAdapter mPagerAdapter;
    private ViewPager2 mViewPager;

    private OnCMSPagerListener mListener;

    private ViewPager2.OnPageChangeCallback mPageChangeListener;

    /**
     * Looks up the page by the "f" + position tag that the pager's fragments are registered under.
     * If no page is attached under that tag, the adapter builds a new fragment that is not added
     * to any manager.
     */
    public Fragment getCurrentFragment()
    {
        Fragment currentFragment = null;
        if( mPagerAdapter != null )
        {
            if(mPositionSelected>=0 && getChildFragmentManager()!= null)
            {
                currentFragment = getChildFragmentManager().findFragmentByTag( "f" + mPositionSelected);
            }
            if(currentFragment == null)
            {
                currentFragment = mPagerAdapter.createFragment( mPositionSelected );
            }
        }
        return currentFragment;
    }

    /**
     * Required empty public constructor.
     */
    public CMSPagerFragment() {}

    /**
     * Use this factory method to create a CMSPagerFragment.
     *
     * @param positionSelected  position number of the selected page selected by user
     * @param listaNoticias     CMSList object containing news
     * @param menuItem          MenuItem of the section
     * @return                  CMSPagerFragment
     */
    public static CMSPagerFragment newInstance(int positionSelected, CMSList listaNoticias, MenuItem menuItem)
    {
        CMSPagerFragment fragment = new CMSPagerFragment();
        Bundle args = new Bundle();
        // The list goes into the fragment and the shared static field, while the position and menu
        // item go into the arguments.
        lastCmsList = listaNoticias;
        fragment.cmsList = listaNoticias;
        args.putInt(ARG_INITIAL_POSITION, positionSelected);
        args.putParcelable("arg_menu_item", menuItem);
        fragment.setArguments(args);
        return fragment;
    }

    private String idSection;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        {
            mPositionSelected = getArguments().getInt(ARG_INITIAL_POSITION);
            menuItem = getArguments().getParcelable("arg_menu_item");
        }
        // A pager recreated by the system has no list of its own and takes the latest one. The
        // section id is read once at creation from it.
        if (cmsList == null)
        {
            cmsList = lastCmsList;
        }
        if(cmsList != null)
        {
            idSection = cmsList.getIdSeccion();
        }
        // A saved position overrides the one from the arguments, so the page shown before
        // recreation comes back.
        if (savedInstanceState != null)
        {
            // Restore value of members from saved state
            mPositionSelected = savedInstanceState.getInt(ARG_INITIAL_POSITION);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, final @Nullable ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.fragment_noticias_pager, container, false);
        mViewPager = rootView.findViewById(R.id.noticias_view_pager);
        String sectionId = "";
        if (menuItem != null)
        {
            sectionId = menuItem.getId();
        }
        // An empty section id is passed when there is no menu item.
        mPagerAdapter = new CMSPagerAdapter(requireActivity(), this, cmsList, sectionId);
        mViewPager.setAdapter(mPagerAdapter);
        // The initial jump happens before the page callback is registered below. It therefore
        // sends no swipe event and does not notify the listener.
        mViewPager.setCurrentItem(mPositionSelected, false);
        // One page on each side stays created. changeFontSize depends on this to reach the
        // neighbours at ±1.
        mViewPager.setOffscreenPageLimit(1);
        // The position is kept through onSaveInstanceState instead of the pager's own state.
        mViewPager.setSaveEnabled(false); //To prevent fragments duplication
        mPageChangeListener = new ViewPager2.OnPageChangeCallback()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {
            }

            @Override
            public void onPageSelected(int position)
            {
                Map<String, Object> addParams = new HashMap<>();
                addParams.put("type", getString( R.string.fabric_device_type ));
                // Tracks a swipe only when the page actually changed, not when the current page is
                // reselected.
                if(mPositionSelected!=position)
                {
                    StatsTracker.trackFirebaseSimpleEvent( getContext(), "swipe_noticias", addParams );
                }
                // Calculate direction
                int direction = UECMSItemDetailFragment.DETAIL_PAGER_NO_DIRECTION;
                // The direction is worked out against the previous position before it is
                // overwritten. For example, going from 3 to 2 gives RIGHT, and going from 3 to 4
                // gives LEFT.
                if (position < mPositionSelected)
                {
                    direction = UECMSItemDetailFragment.DETAIL_PAGER_DIRECTION_RIGHT;
                }
                else if (position > mPositionSelected)
                {
                    direction = UECMSItemDetailFragment.DETAIL_PAGER_DIRECTION_LEFT;
                }
                // This must come after the direction check, because that comparison needs the old
                // value.
                mPositionSelected = position;
                if (mListener != null)
                {
                    mListener.onPageSelected(position);
                }
                Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + position);
                if (fragment instanceof UECMSItemDetailFragment)
                {
                    ((UECMSItemDetailFragment) fragment).setPagerDirection(direction);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state){}
        };
        mViewPager.registerOnPageChangeCallback(mPageChangeListener);
        return rootView;

    }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        if (mViewPager != null)
        {
            // Read back in onCreate under the same key as the initial argument.
            outState.putInt(ARG_INITIAL_POSITION, mViewPager.getCurrentItem());
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        if(cmsList != null)
        {
            // Posted so the lookup runs after the pager has attached its page fragments. The
            // checks are repeated inside because onDetach may clear the adapter before the
            // runnable runs.
            mViewPager.post(() ->
            {
             if(mPagerAdapter != null && cmsList != null)
             {
                 Fragment fragmentIni = getChildFragmentManager().findFragmentByTag("f" + mPositionSelected);
                 if(fragmentIni instanceof UECMSItemDetailFragment)
                 {
                     ((UECMSItemDetailFragment) fragmentIni).fragmentBecomeActive(idSection);
                 }
             }
            });
        }
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // The listener is set only when the host implements OnCMSPagerListener. Otherwise every
        // forwarded callback below is dropped.
        if (context instanceof OnCMSPagerListener)
        {
            mListener = (OnCMSPagerListener) context;
        }
    }

    @Override
    public void onDetach()
    {
        mListener = null;
        mPagerAdapter = null;
        if(mViewPager!= null)
        {
            // Unregisters while mPageChangeListener still holds the callback. Nulling it first
            // would leave the callback registered.
            mViewPager.unregisterOnPageChangeCallback(mPageChangeListener);
        }
        mPageChangeListener = null;
        super.onDetach();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onNoticiaShowFavSnackBar(View v)
    {
        if (mListener != null)
        {
            mListener.onShowSnackBar(v);
        }
    }

    @Override
    public void onAlbumShowFavSnackBar(View v)
    {
        if (mListener != null)
        {
            mListener.onShowSnackBar(v);
        }
    }

    @Override
    public void onAlbumFavClick(CMSItem cmsItem, String idContext)
    {
        if (mListener != null)
        {
            mListener.onCMSItemFavClicked(cmsItem, idContext);
        }
    }

    @Override
    public void onNoticiaFavClick(CMSItem cmsItem, String idContext)
    {
        if (mListener != null)
        {
            mListener.onCMSItemFavClicked(cmsItem, idContext);
        }
    }

    @Override
    public void onAlbumImageClick(View v, MultimediaImage mi)
    {
        if (mListener != null)
        {
            mListener.onNoticiaImageClick(v, mi);
        }
    }

    @Override
    public void onNoticiaImageClick(View v, MultimediaImage mi)
    {
        if (mListener != null)
        {
            mListener.onNoticiaImageClick(v, mi);
        }
    }

    @Override
    public void onNextClick()
    {
        if (mViewPager != null)
        {
            // ViewPager2 clamps the target item to the adapter range.
            int currentItem = mViewPager.getCurrentItem();
            mViewPager.setCurrentItem(currentItem + 1, true);
        }
    }

    @Override
    public void onPreviousClick()
    {
        if (mViewPager != null)
        {
            int currentItem = mViewPager.getCurrentItem();
            mViewPager.setCurrentItem(currentItem - 1, true);
        }
    }

    @Override
    public void onNoticiaScroll(int totalScroll, int oldScroll, int contentTop, CMSItem cmsItem)
    {
        if (mListener != null)
        {
            mListener.onNoticiaScroll(totalScroll, oldScroll, contentTop, cmsItem);
        }
    }

    @Override
    public void onScrollEnd()
    {
        if (mListener != null)
        {
            mListener.onScrollEnd();
        }
    }

    public int getPositionSelected()
    {
        return mPositionSelected;
    }

    /**
     * Every branch ends up moving to newPosition with smooth scroll. Nothing happens when
     * newPosition equals the current item.
     */
    public void onNewNoticiaDetailClick(int newPosition)
    {
        if (mViewPager != null)
        {
            int currentItem = mViewPager.getCurrentItem();
            if (newPosition == currentItem+1)
            {
                mViewPager.setCurrentItem(currentItem+1, true);
            }
            else if (newPosition == currentItem-1)
            {
                mViewPager.setCurrentItem(currentItem-1, true);
            }
            else if (newPosition != currentItem)
            {
                mViewPager.setCurrentItem(newPosition, true);
            }
        }
    }

    /**
     * Applies the change to the current page and to the neighbours kept alive by the offscreen
     * limit of 1. The upper neighbour is skipped on the last item of the list, and the lower one on
     * position 0.
     */
    public void changeFontSize(int delta)
    {
        if (mPagerAdapter != null && getChildFragmentManager()!=null)
        {
            Fragment fragment = getChildFragmentManager().findFragmentByTag("f" + mPositionSelected);
            if(fragment instanceof UECMSItemDetailFragment)
            {
                ((UECMSItemDetailFragment) fragment).changeFontSize(delta);
            }
            if (cmsList != null && mPositionSelected < cmsList.size() - 1)
            {
                fragment = getChildFragmentManager().findFragmentByTag("f" + (mPositionSelected + 1));
                if (fragment instanceof UECMSItemDetailFragment)
                {
                    ((UECMSItemDetailFragment) fragment).changeFontSize(delta);
                }
            }
            if (mPositionSelected > 0)
            {
                fragment = getChildFragmentManager().findFragmentByTag("f" + (mPositionSelected - 1));
                if (fragment instanceof UECMSItemDetailFragment)
                {
                    ((UECMSItemDetailFragment) fragment).changeFontSize(delta);
                }
            }
        }
    }

    /**
     * Set by onDirectoRefresh. refreshDataChildren does nothing in this class.
     */
    private boolean mRefreshed;

    @Override
    public boolean isRefreshed()
    {
        return mRefreshed;
    }

    @Override
    public void setRefreshed(boolean isRefreshed)
    {
        mRefreshed = isRefreshed;
    }

    @Override
    public void refreshDataChildren(){}

    @Override
    public void onDirectoRefresh()
    {
        setRefreshed(true);
        refreshDataChildren();
    }

}// CMSPagerFragment
