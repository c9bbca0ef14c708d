/*
 * Binds menu entries to RecyclerView rows whose layout and behaviour depend on the menu type
 * string and on each item's level. Outside the two search menus, getItemViewType maps levels 17,
 * 16 and 18 to view types 8, 9 and 10. createDataViewHolder turns those types into header,
 * separator and highlighted rows, and otherwise picks a layout from the menu type. bindData then
 * fills whichever holder was created. Taps reach itemListener to select an item, menuListener to
 * close one and selectionListener for checkbox rows, where selectedItems and maxSelectedCount cap
 * how many can be checked.
 */
package unnamed;

import android.content.Context;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.MotionEvent;

import androidx.core.os.BundleKt;
import androidx.recyclerview.widget.RecyclerView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uemenu.UEMenuManager;
import com.ue.projects.framework.uemenu.utils.Utils;

import kotlin.TuplesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter that binds {@link MenuItem2} entries to view holders whose layout depends on the menu
 * type (submenu, search results, recent searches, navigation or section selection).
 */
public final class SubmenuAdapter extends HuecoAdapter {
  /**
   * Receives checkbox row taps. Neither constructor sets it, so it stays null, and taps report
   * nothing, until it is assigned.
   */
  public SelectionListener selectionListener;
  /**
   * Cap on the size of selectedItems. Once the list reaches it, unchecked boxes are dimmed and
   * refuse taps. The constructors leave it at 0, so every unchecked box is refused until it is
   * raised.
   */
  public int maxSelectedCount;
  /**
   * Compared with TYPE_SEARCH_RESULT, TYPE_SEARCH_RECENT, MENU_NAVIGATION and TYPE_MY_SECTION to
   * choose view types and layouts.
   */
  public String menuType;
  /**
   * Each checkbox item's summary is matched against these values to decide whether its row is
   * checked; a null list counts as empty.
   */
  public List selectedItems;
  public MenuItemSelectedListener itemListener;
  public MenuListener menuListener;

  public SubmenuAdapter(
      Context context,
      List data,
      String menuType,
      MenuItemSelectedListener itemListener,
      MenuListener menuListener) {
    super(context, data);
    this.menuType = "TYPE_SUBMENU";
    // Starts empty. Together with maxSelectedCount of 0, this means no checkbox can be added until
    // both are set.
    selectedItems = new ArrayList<>();
    this.menuType = menuType;
    this.itemListener = itemListener;
    this.menuListener = menuListener;
  }

  @Override
  public final RecyclerView.ViewHolder createFixedViewHolder(ViewGroup parent) {
    return null;
  }

  @Override
  public final void detachView(View view) {}

  @Override
  public final void prepareView(ViewGroup parent, Object item) {}

  @Override
  public final void recycleView(View view) {}

  @Override
  public final void bindView(View view, Object item) {}

  @Override
  public final int getItemViewType(int position) {
    // Search menus always use the base view type. Other menus map item level 17 to header type 8,
    // 16 to separator type 9 and 18 to highlight type 10. Any other level, and any item that is
    // not a MenuItem2, falls through to the base type.
    String type = menuType;
    if (!Intrinsics.areEqual(type, "TYPE_SEARCH_RESULT")
        && !Intrinsics.areEqual(type, "TYPE_SEARCH_RECENT")) {
      Object item = getDataItem(position);
      boolean isMenuItem = item instanceof MenuItem2;
      if (isMenuItem && 17 == ((MenuItem2) item).level) {
        return 8;
      }
      if (isMenuItem && 16 == ((MenuItem2) item).level) {
        return 9;
      }
      if (isMenuItem && 18 == ((MenuItem2) item).level) {
        return 10;
      }
      return super.getItemViewType(position);
    }
    return super.getItemViewType(position);
  }

  @Override
  public final View createView(int position, Object item, ViewGroup parent) {
    return null;
  }

  @Override
  public final int getFixedViewType() {
    return 2;
  }

  @Override
  public final boolean shouldShowHueco(Object item) {
    return false;
  }

  @Override
  public final boolean isViewVisible(View view, Object item) {
    return false;
  }

  @Override
  public final boolean areDuplicates(Object first, Object second) {
    return true;
  }

  @Override
  public final void bindData(RecyclerView.ViewHolder viewHolder, int adapterPosition, Object item) {
    // The cast assumes every bound item is a MenuItem2. In the checkbox and menu-row branches a
    // null item is tolerated: its label stays blank and the menu-row filling is skipped.
    MenuItem2 data = (MenuItem2) item;
    // Copied into a local so each click lambda keeps the listener present at bind time, even if
    // the field is reassigned later.
    MenuItemSelectedListener listener = itemListener;
    if (viewHolder instanceof SubmenuHeaderViewHolder) {
      SubmenuHeaderViewHolder headerHolder = (SubmenuHeaderViewHolder) viewHolder;
      TextView headerLabel = headerHolder.label;
      if (headerLabel != null) {
        headerLabel.setText(data.label);
      }
      // The tap reports the header item itself; with no itemListener it does nothing beyond
      // preventMultiClick.
      headerHolder.itemView.setOnClickListener(v -> {
        Utils.preventMultiClick(v);
        if (listener != null) {
          listener.onSubMenuItemSelected(data);
        }
      });
      return;
    }
    // Separator rows need no binding, so they drop past both branches untouched.
    if (!(viewHolder instanceof SeparatorViewHolder)) {
      boolean isCheckboxHolder = viewHolder instanceof CheckboxViewHolder;
      boolean isAddable = false;
      if (isCheckboxHolder) {
        CheckboxViewHolder checkboxHolder = (CheckboxViewHolder) viewHolder;
        String preferenceValue = data != null ? data.summary : null;
        String selectedValue = null;
        if (selectedItems != null) {
          // A row is selected when some entry equals its summary. A null summary can only match a
          // null entry, which still leaves selectedValue null, so such a row is never checked.
          for (Object value : selectedItems) {
            if (Intrinsics.areEqual((String) value, preferenceValue)) {
              selectedValue = (String) value;
              break;
            }
          }
        }
        boolean isItemSelected = selectedValue != null;
        List selected = selectedItems;
        // Example: with maxSelectedCount 3, two selections leave every row addable. Three
        // selections leave only already-checked rows tappable, so the user can uncheck but not
        // add.
        if ((selected != null ? selected.size() : 0) < maxSelectedCount) {
          isAddable = true;
        }
        SelectionListener selection = selectionListener;
        CompoundButton checkBox = checkboxHolder.checkBox;
        TextView checkboxLabel = checkboxHolder.label;
        if (checkboxLabel != null) {
          String text = data != null ? data.label : null;
          checkboxLabel.setText(text == null ? "" : text);
        }
        if (checkBox != null) {
          checkBox.setChecked(isItemSelected);
        }
        if (checkBox != null) {
          // Rows that are neither checked nor addable drop to half opacity to show the limit has
          // been reached.
          checkBox.setAlpha(!isItemSelected && !isAddable ? 0.5F : 1.0F);
        }
        if (checkBox != null) {
          // Drag gestures are swallowed, so the switch only reacts to clicks.
          checkBox.setOnTouchListener((v, event) -> event.getActionMasked() == MotionEvent.ACTION_MOVE);
        }
        if (checkBox != null) {
          // addable and isItemSelected are captured when the row is bound, so a tap is judged by
          // the selection state of the last bind, not the current list.
          final boolean addable = isAddable;
          // A refused tap (limit reached on an unchecked row) is undone and reported as null.
          checkBox.setOnClickListener(v -> {
            if (data != null) {
              // A CompoundButton toggles itself before its click listener runs, so flipping it
              // back here restores the unchecked look of a refused row.
              if (!addable && !isItemSelected) {
                checkBox.setChecked(!checkBox.isChecked());
              }
              if (selection != null) {
                selection.onCheckedItem(!addable && !isItemSelected ? null : data);
              }
            }
          });
          return;
        }
      } else {
        // Every holder that is not a header, separator or checkbox is cast to MenuItemViewHolder.
        MenuItemViewHolder holder = (MenuItemViewHolder) viewHolder;
        MenuListener displayCallback = menuListener;
        View closeButton = holder.closeView;
        ViewGroup submenuItems = holder.submenuItemsContainer;
        boolean style = holder.isCollapsable;
        ImageView imgIcon = holder.iconView;
        TextView selectedLabel = holder.selectedTextItem;
        TextView label = holder.textItem;
        if (data != null) {
          if (label != null) {
            // In collapsible rows, level 18 marks the selected entry: it shows the selected label
            // on the selected background and hides the normal label. Other levels reverse that and
            // use the plain background.
            if (style) {
              if (data.level == 18 && selectedLabel != null) {
                holder.setItemBackground(R.color.ue_submenu_selected);
                selectedLabel.setVisibility(View.VISIBLE);
                label.setVisibility(View.GONE);
              } else {
                holder.setItemBackground(R.color.ue_submenu_bg);
                if (selectedLabel != null) {
                  selectedLabel.setVisibility(View.GONE);
                }
                label.setVisibility(View.VISIBLE);
              }
            }
            // Every bound item gets a fresh metadata bundle with origen set to menu, replacing any
            // earlier one, before any listener can report it.
            data.metadata = BundleKt.bundleOf(TuplesKt.to("origen", "menu"));
            label.setText(data.label);
            // A mutable int holder, so the collapse lambda can change the end icon after binding
            // has finished.
            Ref.IntRef submenuCollapseIcon = new Ref.IntRef();
            View.OnClickListener baseListener = v -> {
              Utils.preventMultiClick(v);
              if (listener != null) {
                listener.onSubMenuItemSelected(data);
              }
            };
            // Recycled rows may still hold child cells and an open container from an earlier item,
            // so both are reset before rebinding.
            if (submenuItems != null) {
              submenuItems.removeAllViews();
            }
            View submenuContainer = holder.submenuContainer;
            if (submenuContainer != null) {
              submenuContainer.setVisibility(View.GONE);
            }
            // The colour is reset because the collapse listener switches it to the expanded colour
            // when it opens the children.
            label.setTextColor(holder.itemView.getContext().getColor(R.color.menu_item_text));
            View.OnClickListener clickListener;
            // Collapsible rows are indented by the extra start margin. Only items of type submenu
            // that have children get the toggle; every other row reports taps through
            // baseListener.
            if (style) {
              float margin =
                  label.getContext().getResources().getDimension(R.dimen.submenu_margin_start_extra);
              holder.itemView.setPadding(
                  MathKt.roundToInt(margin),
                  holder.itemView.getPaddingTop(),
                  holder.itemView.getPaddingRight(),
                  holder.itemView.getPaddingBottom());
              if (!data.children.isEmpty()) {
                int collapseIcon;
                if (Intrinsics.areEqual(data.type, "submenu")) {
                  collapseIcon = R.drawable.ic_submenu_collapse_close;
                } else {
                  collapseIcon = 0;
                }
                submenuCollapseIcon.element = collapseIcon;
                if (collapseIcon > 0) {
                  // A tap expands or collapses the child rows; the icon, background and text
                  // colour follow the new state.
                  View.OnClickListener collapseListener = v -> {
                    View container = holder.submenuContainer;
                    // The container's current visibility decides the toggle. A visible container
                    // is hidden and gets the closed icon, collapsed background and normal text
                    // colour. A hidden one is shown with the open icon, expanded background and
                    // expanded text colour.
                    boolean isVisible = container != null && container.getVisibility() == View.VISIBLE;
                    if (container != null) {
                      container.setVisibility(isVisible ? View.GONE : View.VISIBLE);
                    }
                    submenuCollapseIcon.element =
                        isVisible ? R.drawable.ic_submenu_collapse_close : R.drawable.ic_submenu_collapse_open;
                    label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, submenuCollapseIcon.element, 0);
                    if (label.getParent() instanceof ViewGroup) {
                      ((ViewGroup) label.getParent())
                          .setBackgroundResource(isVisible ? R.drawable.submenu_collapsed_bg : R.drawable.submenu_expanded_bg);
                    }
                    label.setTextColor(holder.itemView.getContext()
                        .getColor(isVisible ? R.color.menu_item_text : R.color.submenu_expanded_text));
                  };
                  Context itemContext = holder.itemView.getContext();
                  LayoutInflater inflater = LayoutInflater.from(itemContext);
                  Iterable children = data.children;
                  if (children != null) {
                    int index = 0;
                    // Each child gets its own inflated text cell and reports its own item when
                    // tapped. The first child is indented by the x2 margin and the rest by x3.
                    for (Object child : children) {
                      MenuItem2 childMenuItem = (MenuItem2) child;
                      View mainMenuSubitem =
                          inflater.inflate(R.layout.ue_submenu_collapsable_text_cell, null);
                      TextView text =
                          (TextView) mainMenuSubitem.findViewById(R.id.menu_collapsable_text_item);
                      if (text != null) {
                        text.setText(childMenuItem.label);
                      }
                      float childMargin =
                          itemContext
                              .getResources()
                              .getDimension(
                                  index == 0
                                      ? R.dimen.submenu_margin_start_extra_x2
                                      : R.dimen.submenu_margin_start_extra_x3);
                      if (text != null) {
                        text.setPadding(
                            MathKt.roundToInt(childMargin),
                            text.getPaddingTop(),
                            text.getPaddingRight(),
                            text.getPaddingBottom());
                      }
                      childMenuItem.metadata = BundleKt.bundleOf(TuplesKt.to("origen", "menu"));
                      mainMenuSubitem.setOnClickListener(v -> {
                        Utils.preventMultiClick(mainMenuSubitem);
                        if (listener != null) {
                          listener.onSubMenuItemSelected(childMenuItem);
                        }
                      });
                      if (submenuItems != null) {
                        submenuItems.addView(mainMenuSubitem);
                      }
                      index++;
                    }
                  }
                  // For expandable items a tap on the row only toggles the children; selection is
                  // reported only by the child cells.
                  clickListener = collapseListener;
                } else {
                  clickListener = baseListener;
                }
              } else {
                clickListener = baseListener;
              }
            } else {
              // Non-collapsible rows show the submenu arrow for items of type submenu and no end
              // icon otherwise.
              submenuCollapseIcon.element =
                  Intrinsics.areEqual(data.type, "submenu") ? R.drawable.ic_submenu : 0;
              clickListener = baseListener;
            }
            // An id of 0 clears the end drawable, removing any icon a recycled row still showed.
            label.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, submenuCollapseIcon.element, 0);
            holder.itemView.setOnClickListener(clickListener);
            if (selectedLabel != null) {
              selectedLabel.setText(data.label);
            }
            if (selectedLabel != null) {
              // The selected label shares the row's click behaviour, so tapping either one has the
              // same effect.
              selectedLabel.setOnClickListener(clickListener);
            }
            // The close button is revealed and wired only when the row has one and a menuListener
            // exists; a tap reports the item as closed.
            if (closeButton != null && displayCallback != null) {
              closeButton.setVisibility(View.VISIBLE);
              closeButton.setOnClickListener(v -> {
                Utils.preventMultiClick(v);
                displayCallback.onSubMenuItemClosed(data);
              });
            }
          }
          // Icons are resolved in this order. An analytics value starting with http is loaded from
          // that URL. An empty analytics value with a non-empty displayName loads by API id when
          // the item is hidden, and hides the icon otherwise. Any other analytics text is looked
          // up as a local drawable.
          if (imgIcon != null) {
            imgIcon.setVisibility(View.VISIBLE);
            String iconUrl = data.analytics;
            if (iconUrl != null
                && iconUrl.length() != 0
                && StringsKt.startsWith(data.analytics, "http", false)) {
              UEMenuManager.getInstance().loadIconFromUrl(data.analytics, data.displayName, imgIcon);
              Context itemContext = holder.itemView.getContext();
              if (PreferenceManager.getDefaultSharedPreferences(itemContext)
                      .getInt("system_theme", -1)
                  == 0) {
                int uiMode = itemContext.getResources().getConfiguration().uiMode;
                return;
              }
            } else {
              String iconName = data.analytics;
              if (iconName == null || iconName.length() == 0) {
                String displayName = data.displayName;
                if (displayName != null && displayName.length() != 0) {
                  if (data.hidden) {
                    UEMenuManager.getInstance().loadIconFromApiId(data.displayName, imgIcon);
                    return;
                  }
                  imgIcon.setVisibility(View.GONE);
                  return;
                }
              }
              int icon;
              if (holder.itemView.getContext() != null && !TextUtils.isEmpty(data.analytics)) {
                // Example: an analytics value of ic-home is looked up as the drawable ic_home in
                // the app's package. getIdentifier returns 0 when no such drawable exists.
                icon =
                    holder
                        .itemView
                        .getResources()
                        .getIdentifier(
                            StringsKt.replace(data.analytics, "-", "_", false),
                            "drawable",
                            holder.itemView.getContext().getPackageName());
              } else {
                icon = 0;
              }
              if (icon != 0) {
                imgIcon.setImageResource(icon);
                return;
              }
              // With no drawable found, the icon is cleared and hidden so a recycled row does not
              // keep an older image.
              imgIcon.setImageDrawable(null);
              imgIcon.setVisibility(View.GONE);
            }
          }
        }
      }
    }
  }

  @Override
  public final void bindFixed(RecyclerView.ViewHolder viewHolder, int adapterPosition, Object item) {}

  @Override
  public final RecyclerView.ViewHolder createDataViewHolder(ViewGroup parent, int viewType) {
    // Level-driven types take priority over the menu type: 8 always builds a header cell and 9 a
    // separator. Otherwise the menu type picks the layout, and for MENU_NAVIGATION type 10 selects
    // the highlighted section cell.
    if (viewType != 8) {
      if (viewType != 9) {
        switch (menuType) {
          case "TYPE_SEARCH_RECENT":
            return new MenuItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_submenu_search_recent_cell, parent, false),
                false);
          case "TYPE_SEARCH_RESULT":
            return new MenuItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_submenu_search_result_cell, parent, false),
                false);
          case "MENU_NAVIGATION":
            {
              int layoutResource =
                  viewType == 10
                      ? R.layout.ue_submenu_section_highlight_cell
                      : R.layout.ue_submenu_section_cell;
              return new MenuItemViewHolder(
                  LayoutInflater.from(parent.getContext()).inflate(layoutResource, parent, false), false);
            }
          case "TYPE_MY_SECTION":
            return new CheckboxViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_submenu_my_section_cell, parent, false));
          default:
            break;
        }
        // Menu types not listed above, TYPE_SUBMENU among them, use the plain text cell, the only
        // MenuItemViewHolder built with true.
        return new MenuItemViewHolder(
            LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_submenu_text_cell, parent, false), true);
      }
      return new SeparatorViewHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_main_menu_separator_item, parent, false));
    }
    return new SubmenuHeaderViewHolder(
        LayoutInflater.from(parent.getContext()).inflate(R.layout.ue_submenu_header_text_cell, parent, false));
  }

  /**
   * Leaves menuType, selectedItems and both listeners null and maxSelectedCount at 0.
   */
  public SubmenuAdapter(Context context, List data) {
    super(context, data);
  }
}
