/*
 * Lets the user reorder sections by dragging and show or hide each one with a checkbox, inside a
 * dialog supplied by MenuSortable. setSections must come first, because rows, count and moves all
 * work on that list and yield nothing while it is null. Edits change the list and its Section
 * objects in memory only. On dismissal the list order becomes each section's index, which is saved
 * through QuerySection; the sections are then reloaded and passed to ArticleManager and the left
 * menu.
 */
package com.gi.elmundo.main.view.sortablemenu.implementation;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gi.androidutilities.util.gui.WinSize;
import com.gi.elmundo.main.Main;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.menu_left.MenuLeftMainList;
import com.gi.elmundo.main.view.sortablemenu.MenuSortable;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.database.article.QuerySection;
import com.gi.elmundodata.manager.ArticleManager;

import java.util.List;
import java.util.SortedSet;

public class MenuSortableRSS extends MenuSortable {

    /**
     * The reference given to setSections is kept rather than copied, so the caller's list sees
     * every reorder and visibility change.
     */
    List<Section> sections;

    @Override
    public View getView(LayoutInflater inflater, int position, View convertView, ViewGroup parent) {

        // With no sections, convertView comes back untouched, possibly null.
        if (sections != null) {

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.sortable_item, parent, false);
            }

            initConvertViewWidthData(convertView, position);
        }

        return convertView;
    }

    /**
     * Binds the section at position to a row: its title, and a checkbox that is checked only when
     * getVisible is 1. The click listener is replaced on every bind, so a recycled row always
     * writes to the section it now shows; a null section leaves the row as it was.
     */
    public void initConvertViewWidthData(View convertView, int position) {
        final Section section = sections.get(position);
        if (section != null) {
            TextView id = (TextView) convertView.findViewById(R.id.textViewSortItem);
            id.setText(section.getTitleSection());

            CheckBox checkBoxOptions = (CheckBox) convertView.findViewById(R.id.checkBoxShowSection);
            if (section.getVisible() == 1) { //Visible
                checkBoxOptions.setChecked(true);
            } else {
                checkBoxOptions.setChecked(false);
            }

            checkBoxOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean checked = ((CheckBox) v).isChecked();
                    int mask = checked ? 1 : 0;
                    section.setVisible(mask);
                }
            });
        }
    }

    @Override
    public View createMoveView(LayoutInflater inflater, View viewToCopy, int position, int x, int y, int width,
                               int height, ViewGroup newViewGroup) {

        View view = inflater.inflate(R.layout.sortable_item, newViewGroup, false);
        initConvertViewWidthData(view, position);
        return view;
    }

    @Override
    public FrameLayout getTouchFrameLayout(Context context) {
        FrameLayout rootLayout = super.getTouchFrameLayout(context);

        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        // Example: a window 1080 pixels wide gives a touch area 864 pixels wide.
        params.width = (int) (0.8F * WinSize.getWindowsWidth(context));
        rootLayout.setLayoutParams(params);
        return rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDialog().setTitle("Presiona y arrastra Secci\u00f3n");
    }

    @Override
    public void changeItemPosition(int listPosition, int position) {
        // Moves one item by removing it and then inserting it. With [A,B,C,D], listPosition 0 and
        // position 2, removing A leaves [B,C,D], and inserting gives [B,C,A,D]. position must be
        // at most the size after removal, or add throws.
        if (sections != null) {
            if (listPosition < sections.size()) {
                Section sectionTmp = sections.remove(listPosition);
                if (sectionTmp != null) {
                    sections.add(position, sectionTmp);
                }
            }
            test();
        }
    }

    public void test() {
        String test = "SECTIONS: ";
        for (Section section : sections) {
            test += " " + section.toString();
        }

    }

    @Override
    public int count() {
        int value = 0;
        if (sections != null) {
            value = sections.size();
        }
        return value;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        // Update new order of sections
        int i = 0;
        int n = sections.size();
        for (i = 0; i < n; i++) {
            Section section = sections.get(i);
            section.setIndex(i);
        }
        // Indexes are written before saving so the stored order matches the order on screen.
        QuerySection.getInstance().updateDBSectionOrder(sections);

        // Reads back what was stored rather than reusing the edited list, so ArticleManager and
        // the left menu both get the saved data.
        SortedSet<Section> sortedSetSections = QuerySection.getInstance().getSections(null, false);
        ArticleManager.getInstance().setSections(sortedSetSections);

        // The host activity must be Main, or this cast throws.
        Main topActivity = (Main) getActivity();
        MenuLeftMainList mainListMenuLeft = (MenuLeftMainList) topActivity.mainListMenuLeft;
        if (mainListMenuLeft != null) {
            mainListMenuLeft.notifyDataSetChanged(sortedSetSections);

        }


    }

    public void setSections(List<Section> sections) {
        this.sections = sections;
    }
}
