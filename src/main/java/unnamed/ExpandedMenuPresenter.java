/*
 * Presents a menu as a clickable list. MenuItemAdapter supplies the rows, and a click runs
 * performItemAction on the menu for the chosen item. A submenu opens in a dialog with its own
 * nested presenter. The list view's hierarchy state is saved into and restored from a Bundle under
 * one fixed key. Close and open-submenu events are forwarded to callback only when it is non-null.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.appcompat.view.menu.ExpandedMenuView;

public final class ExpandedMenuPresenter implements MenuPresenterContract, AdapterView.OnItemClickListener
{
    public MenuHandle menu;
    public MenuPresenterCallback callback;
    public MenuItemAdapter adapter;
    public LayoutInflater inflater;
    public Context context;
    public ExpandedMenuView menuView;
    
    public ExpandedMenuPresenter(final Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }
    
    /**
     * Returns false, as do expandItemActionView and flagActionItems, so this presenter handles no
     * item action views; getId reports 0.
     */
    @Override
    public final boolean collapseItemActionView(final MenuItemHandle item) {
        return false;
    }
    
    @Override
    public final boolean expandItemActionView(final MenuItemHandle item) {
        return false;
    }
    
    @Override
    public final boolean flagActionItems() {
        return false;
    }
    
    @Override
    public final int getId() {
        return 0;
    }
    
    @Override
    public final void initForMenu(final Context context, final MenuHandle menuHandle) {
        if (this.context != null) {
            final Context context2 = this.context = context;
            if (this.inflater == null) {
                this.inflater = LayoutInflater.from(context2);
            }
        }
        // Any existing adapter is refreshed after the menu changes; with no adapter nothing more
        // happens.
        this.menu = menuHandle;
        final MenuItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public final void onCloseMenu(final MenuHandle menuHandle, final boolean b) {
        final MenuPresenterCallback callback = this.callback;
        if (callback != null) {
            callback.onCloseMenu(menuHandle, b);
        }
    }
    
    @Override
    public final void onItemClick(final AdapterView adapterView, final View view, final int n, final long n2) {
        // The list position indexes the adapter, and the chosen item is performed on menu with
        // this presenter and flag 0; menu and adapter must already be set.
        this.menu.performItemAction(this.adapter.getItem(n), this, 0);
    }
    
    @Override
    public final void onRestoreInstanceState(final Parcelable parcelable) {
        // Expects the Bundle made by onSaveInstanceState; any other Parcelable type fails the cast
        // with ClassCastException.
        final SparseArray sparseParcelableArray = ((Bundle)parcelable).getSparseParcelableArray("android:menu:list");
        if (sparseParcelableArray != null) {
            this.menuView.restoreHierarchyState(sparseParcelableArray);
        }
    }
    
    @Override
    public final Parcelable onSaveInstanceState() {
        // With no view there is nothing to save, so null is returned instead of an empty Bundle.
        if (this.menuView == null) {
            return null;
        }
        final Bundle bundle = new Bundle();
        final SparseArray<Parcelable> array = new SparseArray<>();
        final View menuView = this.menuView;
        if (menuView != null) {
            menuView.saveHierarchyState(array);
        }
        bundle.putSparseParcelableArray("android:menu:list", array);
        return bundle;
    }
    
    @Override
    public final boolean onSubMenuSelected(final SubMenuHandle subMenu) {
        if (!subMenu.hasVisibleItems()) {
            return false;
        }
        // The helper links submenu and dialog: it receives the nested presenter's callbacks and
        // serves as the dialog's click, key and dismiss listener.
        final SubMenuDialogHelper helper = new SubMenuDialogHelper();
        helper.subMenu = subMenu;
        final DialogBuilder builder = new DialogBuilder(subMenu.context);
        // The nested presenter uses the dialog builder's context, has its callback field assigned
        // directly, and is then registered with the submenu.
        final ExpandedMenuPresenter presenter = new ExpandedMenuPresenter(builder.getContext());
        helper.presenter = presenter;
        presenter.callback = helper;
        subMenu.addMenuPresenter(presenter, subMenu.context);
        final ExpandedMenuPresenter helperPresenter = helper.presenter;
        MenuItemAdapter adapter;
        // An adapter is created only if the nested presenter has none, and stored on it so
        // presenter and dialog share it.
        if ((adapter = helperPresenter.adapter) == null) {
            adapter = new MenuItemAdapter(helperPresenter);
            helperPresenter.adapter = adapter;
        }
        final DialogParams params = builder.params;
        params.adapter = adapter;
        params.onClickListener = helper;
        final View headerView = subMenu.headerView;
        // A custom header view replaces the dialog title; otherwise the submenu's icon and title
        // text are used.
        if (headerView != null) {
            params.customTitleView = headerView;
        }
        else {
            params.icon = subMenu.headerIcon;
            builder.setTitle(subMenu.headerTitle);
        }
        params.onKeyListener = helper;
        (helper.dialog = builder.create()).setOnDismissListener(helper);
        final WindowManager.LayoutParams attributes = helper.dialog.getWindow().getAttributes();
        attributes.type = 1003;
        attributes.flags |= 0x20000;
        helper.dialog.show();
        // The outer callback learns of the open submenu only after the dialog is shown; a submenu
        // with no visible items returns false before any dialog is made.
        final MenuPresenterCallback callback = this.callback;
        if (callback != null) {
            callback.onOpenSubMenu(subMenu);
        }
        return true;
    }
    
    @Override
    public final void setCallback(final MenuPresenterCallback callback) {
        throw null;
    }
    
    @Override
    public final void updateMenuView(final boolean b) {
        final MenuItemAdapter adapter = this.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
