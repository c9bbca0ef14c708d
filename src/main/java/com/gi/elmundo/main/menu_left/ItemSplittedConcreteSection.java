/*
 * Turns a Section tree into menu entries, then styles each entry's row and reacts to clicks on it.
 * The constructor recurses through the section's children, so building one top-level entry builds
 * its whole subtree, with levels counting up from the given one. Row styling depends on level,
 * section type and open state, and every setState applies it again and animates the arrow. A click
 * runs the section's navigation and asks LoadManager to refresh the section, and OnSectionUpdated
 * shows the result.
 */
package com.gi.elmundo.main.menu_left;

import android.content.res.ColorStateList;
import android.content.res.XmlResourceParser;
import android.graphics.Color;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.manager.FragmentManagerElMundo;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.listener.OnSectionUpdatedListener;
import com.gi.elmundodata.listener.OnSectionsChanged;
import com.gi.elmundodata.manager.LoadManager;
import com.jeremyfeinstein.slidingmenu.lib.app.SlidingFragmentActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.SortedSet;

import org.xmlpull.v1.XmlPullParserException;

public class ItemSplittedConcreteSection extends ItemSplitted {

	/**
	 * One layout per level; deeper levels reuse the last entry, as initResToInflate shows.
	 */
	private static final int[] RES_TO_INFLATE_NO_SELECTED = new int[] {
			R.layout.menu_left_button1, R.layout.menu_left_button2,
			R.layout.menu_left_button3, R.layout.menu_left_button4,

	};
	private static final float PERCENTAGE_BITMAP_SIZE = 0.05f;

	Section section;

	private static final int SELECTOR_TEXT_SUBSECTIONS_SELECTED = R.color.textview_subsection_selected_selector;
	private static final int SELECTOR_BACKGROUND_SUBSECTIONS_SELECTED = R.drawable.background_subsection_selected_selector;

	private static final int SELECTOR_TEXT_SUBSECTIONS_NO_SELECTED = R.color.textview_subsection_no_selected_selector;
	private static final int SELECTOR_BACKGROUND_SUBSECTIONS_NO_SELECTED = R.drawable.background_subsection_no_selected_selector;

	/**
	 * True only when the section has at least one child; an empty set still yields an empty
	 * children list but no arrow.
	 */
	boolean hasChilds = false;

	public ItemSplittedConcreteSection(Section section, int level) {
		this.section = section;
		setLevel(level);
		initListener();
		initResToInflate(level);
		SortedSet<Section> childrens = section.getChildren();
		createChildren(childrens, level);

		if (childrens != null && childrens.size() > 0) {
			hasChilds = true;
		}
	}

	/**
	 * Needs the view from createView, because it looks up widgets inside it. Level 0 gets only its
	 * title. Level 1 first paints its colour strip from the section's colour string and then falls
	 * through into the default styling shared with deeper levels.
	 */
	public void initViewSplitted(boolean splitted) {
		View background = view.findViewById(R.id.linearLayoutMenuLeftButton);
		ImageView arrow = (ImageView) view
				.findViewById(R.id.imageViewButtonArrow);
		TextView textView = (TextView) view
				.findViewById(R.id.textViewButtonLeftText);
		textView.setText(section.getTitleSection());
		switch (getLevel()) {
		case 0:
			break;
		case 1:
			// Color de cada seccion
			if (section.getColorSection() != null) {
				ImageView imageViewButtonLeftColor = (ImageView) view
						.findViewById(R.id.imageViewButtonLeftColor);
				imageViewButtonLeftColor.setBackgroundColor(Color
						.parseColor(section.getColorSection()));
			}
		default:

			XmlResourceParser parser;
			// The selected selectors apply only to the listed section types, and only while the
			// entry is open; every other case gets the unselected ones.
			if (isSectionSelected() && splitted) {
				background
						.setBackgroundResource(SELECTOR_BACKGROUND_SUBSECTIONS_SELECTED);
				parser = view
						.getResources()
						.getXml(SELECTOR_TEXT_SUBSECTIONS_SELECTED);
			} else {
				background
						.setBackgroundResource(SELECTOR_BACKGROUND_SUBSECTIONS_NO_SELECTED);
				parser = view
						.getResources()
						.getXml(SELECTOR_TEXT_SUBSECTIONS_NO_SELECTED);
			}
			// A broken selector resource is printed and the text keeps its current colour; the
			// parser is closed either way.
			try {
				ColorStateList colors = ColorStateList.createFromXml(
						view.getResources(), parser);
				textView.setTextColor(colors);
			} catch (XmlPullParserException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				parser.close();
			}

			if (hasChilds && getLevel() > 0) {
				arrow.setVisibility(View.VISIBLE);

				if (splitted) {
					arrow.setImageResource(R.drawable.menu_left_expand);
				} else {
					arrow.setImageResource(R.drawable.menu_left_collapse);
				}
			}
			break;
		}

	}

	/**
	 * Each section becomes a level-0 entry carrying its full subtree, in the collection's
	 * iteration order.
	 */
	public static List<ItemSplitted> createListFromSections(
			Collection<Section> sections) {
		List<ItemSplitted> result = new ArrayList<ItemSplitted>();

		for (Section section : sections) {
			ItemSplitted itemSplitted = new ItemSplittedConcreteSection(section,
					0);
			result.add(itemSplitted);
		}

		return result;
	}

	/**
	 * A null child set leaves children null; null elements are skipped, so the list can be shorter
	 * than the set.
	 */
	private void createChildren(SortedSet<Section> childrenSections, int level) {
		if (childrenSections != null) {
			children = new ArrayList<ItemSplitted>();
			Iterator<Section> iterator = childrenSections.iterator();

			while (iterator.hasNext()) {
				Section section = (Section) iterator.next();

				if (section != null) {
					children.add(new ItemSplittedConcreteSection(section,
							level + 1));
				}
			}
		}
	}

	/**
	 * Clamps the level to the table: level 2 picks the third layout, and level 6 picks the fourth.
	 */
	protected void initResToInflate(int level) {
		int resourceToInflate;
		if (level < RES_TO_INFLATE_NO_SELECTED.length) {
			resourceToInflate = RES_TO_INFLATE_NO_SELECTED[level];
		} else {
			resourceToInflate = RES_TO_INFLATE_NO_SELECTED[RES_TO_INFLATE_NO_SELECTED.length - 1];
		}
		setResToInflate(resourceToInflate);
	}

	private void initListener() {
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Every type except the seven listed closes the sliding menu, switches the content
				// to its loading fragment and records this section for loading. All types then ask
				// LoadManager to update the section, and the result comes back through
				// OnSectionUpdated. The context must be a FragmentActivity, and a
				// SlidingFragmentActivity for the first branch.
				FragmentActivity fragmentActivity = (FragmentActivity) v
						.getContext();
				if (!"only_expand".equals(section.getType())
						&& !"rosa".equals(section.getType())
						&& !"radio".equals(section.getType())
						&& !"offline_mode".equals(section.getType())
						&& !"login_dialog".equals(section.getType())
						&& !"edit_menu".equals(section.getType())
						&& !"app".equals(section.getType())) {
					((SlidingFragmentActivity) v.getContext()).getSlidingMenu()
							.showContent();
					FragmentManagerElMundo
							.changeContentChargeFragment(fragmentActivity);
					FragmentManagerElMundo.updateSectionToCharge(section);
				} else if ("offline_mode".equals(section.getType())) {
					
				}
				LoadManager.getInstance().updateButton(v.getContext(), section,
						new OnSectionUpdated(fragmentActivity, v));
			}
		});
	}

	/**
	 * LoadManager callback holding the clicked view and its activity; only the data-updated event
	 * acts, swapping the content fragment to the updated section.
	 */
	public class OnSectionUpdated implements OnSectionUpdatedListener,
			OnSectionsChanged {

		FragmentActivity fragmentActivity;
		View view;

		public OnSectionUpdated(FragmentActivity fragmentActivity,
				View viewClicked) {
			this.fragmentActivity = fragmentActivity;
			this.view = viewClicked;
		}

		@Override
		public Section onSectionNumberChanged(SortedSet<Section> returnValue,
				boolean isDefaultSection) {
			return null;
		}

		@Override
		public void onSectionDataUpdated(Section section, boolean error) {
			FragmentManagerElMundo.changeContentFragment(fragmentActivity, view,
					section);
		}
	}

	@Override
	protected void initView(View view) {
		view.getContext();
		// Styles the freshly inflated view for the current state; createView calls this once.
		if (getState() == ItemSplitted.STATE_SPLITTED) {
			initViewSplitted(true);
		} else {
			initViewSplitted(false);
		}
	}

	@Override
	public int getResToInflate() {
		return resToInflate;
	}

	/**
	 * Each state change restyles the view, so the view must already exist. For entries below the
	 * top level that have children, the arrow turns from -90 (opening) or 90 (closing) degrees
	 * back to 0 over 200 ms. It pivots at 85% of its width and half its height, because pivot type
	 * 1 means relative to the view itself.
	 */
	@Override
	public void setState(int state) {
		super.setState(state);
		initViewSplitted(getState() == ItemSplitted.STATE_SPLITTED);
		if (hasChilds && getLevel() > 0) {
			View imageViewArrow = view
					.findViewById(R.id.imageViewButtonArrow);
			imageViewArrow.setVisibility(View.VISIBLE);

			if (getState() == ItemSplitted.STATE_SPLITTED) {
				Animation animation = new RotateAnimation(-90, 0, 1, (float) .85, 1,
						(float) .5);
				animation.setDuration(200);
				imageViewArrow.startAnimation(animation);
			} else {
				Animation animation = new RotateAnimation(90, 0, 1, (float) .85, 1,
						(float) .5);
				animation.setDuration(200);
				imageViewArrow.startAnimation(animation);
			}

		}
	}

	/**
	 * True only for the types rss, images, tv, tiempo and trailer; a null type counts as not
	 * selected.
	 */
	private boolean isSectionSelected() {
		boolean result = false;
		String typeSection = section.getType();
		if (typeSection != null) {
			if (typeSection.equals("rss") || typeSection.equals("images")
					|| typeSection.equals("tv")
					|| typeSection.equals("tiempo")
					|| typeSection.equals("trailer")) {
				result = true;
			}
		}
		return result;
	}

}
