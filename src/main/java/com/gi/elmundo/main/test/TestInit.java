/*
 * Builds a test screen that shows a nested SplittedList of generated items between two plain
 * buttons, and logs section updates through an inner listener. createItemsSplitted recurses one
 * level deeper for every item up to level 2, so the tree has levels 0 to 3. Each level picks its
 * layout and selected background from the two arrays by index.
 */
package com.gi.elmundo.main.test;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundo.main.menu_left.ItemSplitted;
import com.gi.elmundo.main.menu_left.SplittedList;
import com.gi.elmundodata.dao.articles.Section;
import com.gi.elmundodata.listener.OnSectionUpdatedListener;

import java.util.ArrayList;
import java.util.List;

public class TestInit  extends Activity{

	/**
	 * Indexed by item level, so it needs one entry for each of levels 0 to 3 that
	 * createItemsSplitted can produce.
	 */
	private static final int RES_TO_INFLATE_NO_SELECTED[]	= {
				R.layout.menu_left_button1,
				R.layout.menu_left_button2,
				R.layout.menu_left_button3,
				R.layout.menu_left_button4,
	};
	/**
	 * Uses the same indexing as the layout array: entry n is the background for a selected item at
	 * level n.
	 */
	private static final int BACKGROUND_DRAWABLES_SELECTED[] = {
				R.drawable.button_left1_on,
				R.drawable.button_left2_on,
				R.drawable.button_left3_on,
				R.drawable.button_left4_on,
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_content);
		
		// Level 0 yields 10 items, each with 7 level-1 children, each with 4 level-2 children,
		// each with 1 level-3 child: 10 + 70 + 280 + 280 = 640 items in all.
		List<ItemSplitted> itemsSplitted = createItemsSplitted(0);
		SplittedList splitList = new SplittedList(itemsSplitted, this);
		
		LinearLayout linearLayout = (LinearLayout)findViewById(R.id.LinearLayoutContent);
		linearLayout.setOrientation(LinearLayout.VERTICAL);
		
		Button button = new Button(this);
		button.setText("test:");
		
		button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		linearLayout.addView(button);
		
		button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		linearLayout.addView(splitList);
		button.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		
		Button button2 = new Button(this);
		button2.setText("test2:");
		linearLayout.addView(button2);
	}
	
	/**
	 * Shared by all generated items and incremented each time any item's initView runs, so the
	 * number in a label counts view initialisations, not positions.
	 */
	static int tmp2 = 0;
	private List<ItemSplitted> createItemsSplitted(final int level){
		List<ItemSplitted> result = new ArrayList<ItemSplitted>();
		// Each level gets three fewer items: 10 at level 0, then 7, 4, and 1 at level 3.
		for(int i = 0; i < 10 - (level*3); i++){
			final int tmp = i;
			ItemSplitted item = new ItemSplitted() {
				String text = "NOTHING ";
				
				@Override
				protected void initView(View inflated) {
					TextView textView = ((TextView)inflated.findViewById(R.id.textViewButtonLeftText));
					// The label is only built here, so toString returns "NOTHING " until the
					// item's view has been initialised.
					text = level+".- _"+ ++tmp2 +"_position " + tmp;
					textView.setText(text);
					setLevel(level);
					// 1 = selected state
					if(getState() == 1){
						inflated.findViewById(R.id.linearLayoutMenuLeftButton).setBackgroundResource(BACKGROUND_DRAWABLES_SELECTED[getLevel()]);
					}
				}

				@Override
				public int getResToInflate(){
					return RES_TO_INFLATE_NO_SELECTED[level];
				}
				
				@Override
				public String toString(){
					return text;
				}
				
				@Override
				public int getLevel() {
					return level;
				}
			};
			
			// Stopping at level 2 keeps the deepest level at 3, the last valid index of both
			// arrays.
			if(level <= 2){
				List<ItemSplitted> itemSplitted = createItemsSplitted(level+1);
				item.setChilds(itemSplitted);
			}
			result.add(item);
		}
		return result;
	}
	
	/**
	 * Logs the hadNews flag and the section's text under the tag "tag".
	 */
	public class OnSectionUpdated implements OnSectionUpdatedListener {
		@Override
		public void onSectionDataUpdated(Section section, boolean hadNews) {
			Log.d("tag", hadNews +" --> section " + section.toString());
		}
	}
}
