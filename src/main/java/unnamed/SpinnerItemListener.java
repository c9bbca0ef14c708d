/*
 * Reacts to a spinner selection in one of two ways chosen by the type field. With type 0, target
 * is a Context and only the text colour of the parent's first child is set. With any other type,
 * target is a SchoolRankingFragment. Its filterOptions list is refilled from a shared list chosen
 * by the selected menu tab, and each of the four filter spinners is applied to it. The filter
 * label and header columns are then shown or hidden, the fragment's ContentAdapter gets the new
 * data, and the empty view is toggled. A deselection changes nothing.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.gi.elmundo.main.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class SpinnerItemListener implements AdapterView.OnItemSelectedListener {
    /**
     * Cast by type on every selection: to Context when type is 0 and to SchoolRankingFragment
     * otherwise, so a target of the wrong class fails with ClassCastException.
     */
    public final Object target;

    /**
     * Only 0 is special; every other value takes the fragment branch.
     */
    public final int type;

    public SpinnerItemListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    private final void clearView(AdapterView adapterView) {
    }

    private final void resetView(AdapterView adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView parent, android.view.View v, int position, long id) {
        switch (type) {
            case 0:{
                final View child = parent.getChildAt(0);
                // The cast assumes the first child is a TextView; with no child yet, nothing is
                // recoloured.
                if (child != null) {
                    ((TextView) child).setTextColor(((Context) (target)).getColor(R.color.reg_login_text));
                }
                break;
            }
            default:{
                final SchoolRankingFragment schoolRankingFragment = (SchoolRankingFragment) (target);
                final Map map = SchoolRankingFragment.trendsByCategory;
                // Reset on every selection in this branch, before any filter is applied.
                schoolRankingFragment.filtersChanged = false;
                final ArrayList filterOptions = schoolRankingFragment.filterOptions;
                // The list is cleared and refilled in place, so any holder of this instance, such
                // as the adapter after an earlier update, sees the change.
                filterOptions.clear();
                final MenuItem2 menuItem = schoolRankingFragment.menuItem;
                Integer num = menuItem != null ? menuItem.position : null;
                // Menu positions 0, 1 and 2 pick the first, second and third shared list. Any
                // other position, or no menu item, leaves the list empty, and the check below then
                // skips everything else, so the label, headers, adapter and empty view keep their
                // previous state.
                if (num != null && num.intValue() == 0) {
                    filterOptions.addAll(SchoolRankingFragment.sharedListOne);
                } else if (num != null && num.intValue() == 1) {
                    filterOptions.addAll(SchoolRankingFragment.sharedListTwo);
                } else if (num != null && num.intValue() == 2) {
                    filterOptions.addAll(SchoolRankingFragment.sharedListThree);
                }
                // string1 holds the province phrase and stays empty unless a province is chosen.
                // arrayList collects the names of the other active filters in the fixed order
                // type, modality, orientation.
                String string1 = "";
                final ArrayList arrayList = new ArrayList();
                if (filterOptions.size() > 0) {
                    AdapterView spinner = schoolRankingFragment.provinceSpinner;
                    Object str = null;
                    // Each spinner counts only when it exists, has a selection, and the
                    // selection's text differs from that spinner's "all" string. For example,
                    // province "Madrid" sets string1 to school_filters_prov formatted with
                    // "Madrid" and calls applyFilter(PROVINCE, "Madrid").
                    if ((spinner != null ? spinner.getSelectedItem() : null) != null) {
                        AdapterView spinner2 = schoolRankingFragment.provinceSpinner;
                        if (!String.valueOf(spinner2 != null ? spinner2.getSelectedItem() : null).equals(schoolRankingFragment.getResources().getString(R.string.todas_las_provincias))) {
                            AdapterView spinner3 = schoolRankingFragment.provinceSpinner;
                            string1 = schoolRankingFragment.getString(R.string.school_filters_prov, String.valueOf(spinner3 != null ? spinner3.getSelectedItem() : null));
                            AdapterView spinner4 = schoolRankingFragment.provinceSpinner;
                            // The province goes only into string1 and never into arrayList, which
                            // is what makes the province-only label possible.
                            schoolRankingFragment.applyFilter(SchoolRankingFragment.FilterType.PROVINCE, String.valueOf(spinner4 != null ? spinner4.getSelectedItem() : null));
                        }
                    }
                    AdapterView spinner5 = schoolRankingFragment.typeSpinner;
                    if ((spinner5 != null ? spinner5.getSelectedItem() : null) != null) {
                        AdapterView spinner6 = schoolRankingFragment.typeSpinner;
                        if (!String.valueOf(spinner6 != null ? spinner6.getSelectedItem() : null).equals(schoolRankingFragment.getResources().getString(R.string.todos_los_tipos))) {
                            // The filter's display name is added to the label list before the
                            // filter is applied to the data.
                            arrayList.add(schoolRankingFragment.getString(R.string.school_filters_tipologia));
                            AdapterView spinner7 = schoolRankingFragment.typeSpinner;
                            schoolRankingFragment.applyFilter(SchoolRankingFragment.FilterType.TYPE, String.valueOf(spinner7 != null ? spinner7.getSelectedItem() : null));
                        }
                    }
                    AdapterView spinner8 = schoolRankingFragment.modalitySpinner;
                    if ((spinner8 != null ? spinner8.getSelectedItem() : null) != null) {
                        AdapterView spinner9 = schoolRankingFragment.modalitySpinner;
                        if (!String.valueOf(spinner9 != null ? spinner9.getSelectedItem() : null).equals(schoolRankingFragment.getResources().getString(R.string.todas_las_modalidades))) {
                            arrayList.add(schoolRankingFragment.getString(R.string.school_filters_modalidad));
                            AdapterView spinner10 = schoolRankingFragment.modalitySpinner;
                            schoolRankingFragment.applyFilter(SchoolRankingFragment.FilterType.MODALITY, String.valueOf(spinner10 != null ? spinner10.getSelectedItem() : null));
                        }
                    }
                    AdapterView spinner11 = schoolRankingFragment.orientationSpinner;
                    if ((spinner11 != null ? spinner11.getSelectedItem() : null) != null) {
                        AdapterView spinner12 = schoolRankingFragment.orientationSpinner;
                        if (!String.valueOf(spinner12 != null ? spinner12.getSelectedItem() : null).equals(schoolRankingFragment.getResources().getString(R.string.todas_las_orientaciones))) {
                            arrayList.add(schoolRankingFragment.getString(R.string.school_filters_orientacion));
                            AdapterView spinner13 = schoolRankingFragment.orientationSpinner;
                            if (spinner13 != null) {
                                // str is only assigned here; it stays null from its declaration
                                // until the orientation spinner is found.
                                str = spinner13.getSelectedItem();
                            }
                            schoolRankingFragment.applyFilter(SchoolRankingFragment.FilterType.ORIENTATION, String.valueOf(str));
                        }
                    }
                    // Assigned in both branches below and reused after them, so the adapter is
                    // updated whether or not the label is shown.
                    ContentAdapter adsController;
                    // No province and no other filter means no label and no filter column.
                    if (string1.length() == 0 && arrayList.isEmpty()) {
                        final View filtersLabel = schoolRankingFragment.filtersLabel;
                        if (filtersLabel != null) {
                            // With no filters, the filter column is hidden in all three headers.
                            filtersLabel.setVisibility(View.GONE);
                        }
                        final View bestHeader = schoolRankingFragment.bestHeader;
                        if (bestHeader != null) {
                            final View viewById = bestHeader.findViewById(R.id.filter_header_column);
                            if (viewById != null) {
                                viewById.setVisibility(View.GONE);
                            }
                        }
                        final View notableHeader = schoolRankingFragment.notableHeader;
                        if (notableHeader != null) {
                            final View viewById2 = notableHeader.findViewById(R.id.filter_header_column);
                            if (viewById2 != null) {
                                viewById2.setVisibility(View.GONE);
                            }
                        }
                        final View internationalHeader = schoolRankingFragment.internationalHeader;
                        if (internationalHeader != null) {
                            final View viewById3 = internationalHeader.findViewById(R.id.filter_header_column);
                            if (viewById3 != null) {
                                viewById3.setVisibility(View.GONE);
                            }
                        }
                        adsController = schoolRankingFragment.adsController;
                        if (adsController != null) {
                            // Mirrors the label's visibility: false here and true in the other
                            // branch.
                            adsController.headerVisible = false;
                        }
                    } else {
                        final View filtersLabel2 = schoolRankingFragment.filtersLabel;
                        if (filtersLabel2 != null) {
                            filtersLabel2.setVisibility(View.VISIBLE);
                        }
                        final MenuItem2 selectedMenuItem = schoolRankingFragment.menuItem;
                        final int n = R.string.school_filters_national;
                        // The scope text is the international one only on menu position 2,
                        // matching the third shared list; it is national otherwise.
                        final int n3 = (selectedMenuItem != null && selectedMenuItem.position == 2) ? R.string.school_filters_international : n;
                        final TextView filtersLabel3 = schoolRankingFragment.filtersLabel;
                        if (filtersLabel3 != null) {
                            String s;
                            // With only a province chosen, the label uses the province-only text.
                            // Otherwise the names are joined with ", " and passed to
                            // replaceLast with the localized "and" word, and the province
                            // text is appended after a space. If no province is chosen, this
                            // leaves a trailing space.
                            if (arrayList.isEmpty()) {
                                // Formatted with the scope text and the province phrase only.
                                s = schoolRankingFragment.getString(R.string.school_filters_applied_only_prov, schoolRankingFragment.getString(n3), string1);
                            } else {
                                // With the limit -1 there is no truncation, so ["tipología",
                                // "modalidad"] joins to "tipología, modalidad" before the last
                                // separator is handled.
                                final String q0 = com.gi.elmundo.main.utils.ExtensionKt.replaceLast(kotlin.collections.CollectionsKt.joinToString(arrayList, ", ", "", "", -1, "...", null), ", ", " " + schoolRankingFragment.getString(R.string.concat_and) + " ");

                                s = LogUtils.concat3(schoolRankingFragment.getString(R.string.school_filters_applied, schoolRankingFragment.getString(n3), q0),
                                        " ", string1);
                            }
                            filtersLabel3.setText((CharSequence) s);
                        }
                        View bestHeader = schoolRankingFragment.bestHeader;
                        if (bestHeader != null) {
                            final View viewById2 = bestHeader.findViewById(R.id.filter_header_column);
                            if (viewById2 != null) {
                                viewById2.setVisibility(View.VISIBLE);
                            }
                        }

                        View notableHeader = schoolRankingFragment.notableHeader;
                        if (notableHeader != null) {
                            View viewById4 = notableHeader.findViewById(R.id.filter_header_column);
                            if (viewById4 != null) {
                                viewById4.setVisibility(View.VISIBLE);
                            }
                        }

                        final View internationalHeader2 = schoolRankingFragment.internationalHeader;
                        if (internationalHeader2 != null) {
                            final View viewById5 = internationalHeader2.findViewById(R.id.filter_header_column);
                            // Unlike the other two headers, the international header's filter
                            // column is hidden even when filters are active.
                            if (viewById5 != null) {
                                viewById5.setVisibility(View.GONE);
                            }
                        }

                        adsController = schoolRankingFragment.adsController;
                        if (adsController != null) {
                            adsController.headerVisible = true;
                        }
                    }

                    // The adapter keeps the fragment's own filterOptions list, not a copy.
                    // loadSchools returning null is replaced by an empty list. The fields are set
                    // before updateContent, which gets a fresh copy of the ad positions array.
                    if (adsController != null) {
                        final ArrayList filters = schoolRankingFragment.filterOptions;
                        final List schools = schoolRankingFragment.loadSchools();
                        final List trends = schools == null ? kotlin.collections.CollectionsKt.emptyList() : schools;
                        final Integer[] adPositions = schoolRankingFragment.getAdPositions();
                        adsController.filters = filters;
                        adsController.trends = trends;
                        adsController.adPositions = adPositions;
                        adsController.updateContent(adsController.context, filters, trends, SchoolRanking.class, AdSlotConfig.class, Arrays.copyOf(adPositions, adPositions.length));
                    }

                    final ContentAdapter adsController2 = schoolRankingFragment.adsController;
                    if (adsController2 != null) {
                        // Called separately from updateContent, and only when an adapter exists.
                        adsController2.notifyDataSetChanged();
                    }

                    // The empty view stays visible when nothing but the premium paywall entry is listed.
                    if (schoolRankingFragment.filterOptions.size() != 0 && (schoolRankingFragment.filterOptions.size() != 1 || !"PAYWALL_PREMIUM".equals(((SchoolRanking) schoolRankingFragment.filterOptions.get(0)).getRankingId()))) {
                        final View emptyView2 = schoolRankingFragment.emptyView;
                        if (emptyView2 != null) {
                            // 8 is View.GONE.
                            emptyView2.setVisibility(8);
                        }
                    } else {
                        final View emptyView = schoolRankingFragment.emptyView;
                        if (emptyView != null) {
                            // 0 is View.VISIBLE.
                            emptyView.setVisibility(0);
                        }
                    }
                }
                return;
            }
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
