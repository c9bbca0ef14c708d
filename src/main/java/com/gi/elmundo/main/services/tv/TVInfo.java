/*
 * Shows the user's TV channels in a draggable, sortable dialog and writes the new order back.
 * setChannelDataList sorts the incoming channels into listChannelData, getView and createMoveView
 * bind rows from it, and changeItemPosition reorders it, while every bound or moved channel is
 * collected in listUpdatedChannelData. On dismissal each list position becomes that channel's
 * order, the collected channels are saved on a background thread, and the TV fragment is rebuilt
 * with only the checked channels. setView wires a trigger view that opens the dialog.
 */
package com.gi.elmundo.main.services.tv;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gi.androidutilities.util.gui.WinSize;
import com.gi.elmundo.main.R;
import com.gi.elmundo.main.util.Inflate;
import com.gi.elmundo.main.view.ImageViewDownloadable;
import com.gi.elmundo.main.view.sortablemenu.MenuSortable;
import com.gi.elmundodata.services.tv.db.ConsultasChannel;
import com.gi.elmundodata.services.tv.parser.ChannelData;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * Clase derivada de MenuSortable encargada de mostrar la lista de canales elegidos de la TV
 */
public class TVInfo extends MenuSortable{
	
	/**
	 * Working order shown in the dialog; a channel's index here becomes its saved order when the
	 * dialog closes.
	 */
	public List<ChannelData> listChannelData;
    /**
     * Channels bound or moved since the last dismissal, waiting for a database update; it is null
     * until onViewCreated creates it, so rows must not be bound before then.
     */
    public SortedSet<ChannelData> listUpdatedChannelData;
    TVFragment tvFragment;
    View viewInfo;
    /**
     * Width and height passed to each row's channel icon; changed through setIconSize.
     */
    int size = 50;
    
	public View getView(LayoutInflater inflater, int position, View convertView, ViewGroup parent) {
		if(convertView ==null)
			convertView = Inflate.inflate(getActivity(), R.layout.tv_sortable_item, parent);
		 
		initConvertViewWidthData(convertView, position);
		convertView.setBackgroundColor(Color.WHITE);
		return convertView;
	}

	@Override
	public View createMoveView(LayoutInflater layoutInflater, View itemView,
			int index, int dragPosition, int dragOffset, int deltaX,
			int deltaY, ViewGroup parent) {
		
		View view = layoutInflater.inflate(R.layout.tv_sortable_item, parent, false);
		 
		initConvertViewWidthData(view, index);
		
		return view;
	}

	public FrameLayout getTouchFrameLayout(Context context) {
		FrameLayout frameLayout = super.getTouchFrameLayout(context);
		ViewGroup.LayoutParams params = frameLayout.getLayoutParams();  
		// Widens the touch frame to three quarters of the window, e.g. 810 for a window 1080 wide.
		params.width = (int) (0.75f * WinSize.getWindowsWidth(context));
		frameLayout.setLayoutParams(params);
		return frameLayout;
	}
	
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		getDialog().setTitle(R.string.tv_sort);
		listUpdatedChannelData = new TreeSet<ChannelData>();
	}
	
	public void changeItemPosition(int index, int new_index){
        if(listChannelData!=null && index < listChannelData.size()){
        	// new_index refers to the list after removal: moving index 0 to 2 in [A, B, C] gives
        	// [B, C] and then [B, C, A].
        	ChannelData tmpItem = listChannelData.remove(index);
        	listUpdatedChannelData.add(tmpItem);
   		 	if(tmpItem!=null)
   		 		listChannelData.add(new_index, tmpItem);
        }
	}

	public void onResume() {
		super.onResume();
        // Re-sorting on each resume resets the list to the comparator's order, so listChannelData
        // must already be set by then.
        setChannelDataList(listChannelData);
	}
	
	public int count(){
		return listChannelData.size();
	}
	
	public void onDismiss(DialogInterface dialog) {
		super.onDismiss(dialog);
        //Actualizar el order
		int count = count();
        // Turns list positions into order values 0 to count - 1, so the next sort keeps the
        // dragged order.
        for (int i=0; i<count; i++){
        	ChannelData au = listChannelData.get(i);
        	au.setOrder(i);
		}
        //Actualizar en la base de datos
        final SortedSet<ChannelData> pendingChannelData = new TreeSet<ChannelData>(listUpdatedChannelData);
        listUpdatedChannelData.clear();
        new Thread() {
        	public void run() {
        		ConsultasChannel.updateData(pendingChannelData);
        	}
        }.start();

		// Clears the fragment's channel rows before the checked channels are handed to updateView
		// off the main thread.
		LinearLayout linearLayoutToInherit = (LinearLayout) tvFragment.getView().findViewById(R.id.LinearLayoutTV);
		linearLayoutToInherit.removeAllViews();
		final List<ChannelData> channelDataByUser = subconjuntoByUser(listChannelData);
		new Thread() {
			public void run() {
				tvFragment.updateView(null, channelDataByUser);
			}
		}.start();
	}

	/**
	 * Keeps, in current list order, only the channels whose checkbox state is on.
	 */
	private List<ChannelData> subconjuntoByUser(List<ChannelData> listChannelData) {
		List<ChannelData> listByUser = new ArrayList<ChannelData>();
		for (ChannelData channelData : listChannelData) {
			if(channelData.isState())
				listByUser.add(channelData);
		}
		return listByUser;
	}

	/**
	 * Inicializa la vista
	 */
	public void initConvertViewWidthData(View convertView, int position){
		final ChannelData channelData = listChannelData.get(position);
		// Every bind marks the channel for saving, so even rows only scrolled into view are
		// written on dismiss.
		listUpdatedChannelData.add(channelData);
		ImageViewDownloadable imageViewDownloadable =
				(ImageViewDownloadable) convertView.findViewById(R.id.imageViewChannelTVIcon);
		TextView textView = (TextView) convertView.findViewById(R.id.textViewChannelTVName);
		CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.checkBoxChannelTV);
		
		String url = channelData.getIco();
		String protectionDomain = channelData.getKey();
		boolean check = channelData.isState();
		
		// The icon is only downloaded when the row's image view is visible.
		if(imageViewDownloadable.getVisibility()==View.VISIBLE){
			imageViewDownloadable.setDownloadableWidth(size);
			imageViewDownloadable.setDownloadableHeight(size);
			imageViewDownloadable.setUrl(url);
			imageViewDownloadable.initDownload(null);
		}
		textView.setText(protectionDomain);
		checkBox.setChecked(check);
		// The checkbox writes its state straight into the shared ChannelData, which onDismiss
		// later reads to pick the channels shown.
		checkBox.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View arg0) {
				boolean isChecked = ((CheckBox) arg0).isChecked();
				channelData.setState(isChecked);
			}
		});
	}
	
	/**
	 * Comparator de ChannelData: primero los activos ordenados por order, luego por key
	 */
	public class ComparatorChannelData implements Comparator<ChannelData>{
		public int compare(ChannelData channelData1, ChannelData channelData2) {
			
			int result = 0;
			// Active channels sort before inactive ones; two active ones go by ascending order,
			// e.g. orders 2 and 5 give -3. Any tie, and every pair of inactive ones, falls back to
			// the key ignoring case, so BBC precedes cnn.
			if(channelData1.isState() && !channelData2.isState()) {
				result -= 1;
			}
			else if (!channelData1.isState() && channelData2.isState()){
				result += 1;
			} else if(channelData1.isState() && channelData2.isState()) {
				result = channelData1.getOrder()-channelData2.getOrder();
			}
			
			if(result == 0){
				result = channelData1.getKey().compareToIgnoreCase(channelData2.getKey());
			}
			return result;
		}
	}

	/**
	 * Se pasa una lista de ChannelData y las ordena por orden
	 */
	public void setChannelDataList(List<ChannelData> listChannelData) {
		// The TreeSet keeps only one of any channels the comparator ranks equal: same state, keys
		// equal ignoring case, and the same order when both are active.
		SortedSet<ChannelData> setPrueba = new TreeSet<ChannelData>(new ComparatorChannelData());
		setPrueba.addAll(listChannelData);
		this.listChannelData = new ArrayList<ChannelData>(setPrueba);
	}

	public void setIconSize(int size) {
		this.size  = size;
	}

	public TVFragment getTvFragment() {
		return tvFragment;
	}

	public void setTvFragment(TVFragment tvFragment) {
		this.tvFragment = tvFragment;
	}

	public void setView(View viewInfo) {
		
		this.viewInfo = viewInfo;
		// A click hides the trigger view's parent and shows this dialog; the view's context must
		// be a FragmentActivity for the cast to succeed.
		viewInfo.setOnClickListener(new View.OnClickListener(){
			public void onClick(View arg0) {
				((View)TVInfo.this.viewInfo.getParent()).setVisibility(View.GONE);
				show(((FragmentActivity) arg0.getContext()).getSupportFragmentManager(), null);
				
			}
		});
		
	}

}
