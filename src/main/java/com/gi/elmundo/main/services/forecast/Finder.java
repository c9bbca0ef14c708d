/*
 * Lets the user pick a forecast city by typing its name. When the auto-complete text reaches
 * exactly three characters, a background ThreadCharge loads matching cities from ConsultasForecast
 * and posts the results back to the view's thread, where setAdapter builds the drop-down. Each
 * suggestion string joins the display text and the city's database id with sepparator, and each
 * row splits them again, showing the text and keeping the id as the row tag. Tapping a tagged row
 * fetches that city by id, passes it to the subclass through cityAdded and closes the dialog. The
 * static encode helper folds selected non-ASCII codepoints to plain letters.
 */
package com.gi.elmundo.main.services.forecast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import com.gi.elmundo.main.R;
import com.gi.elmundodata.services.forecast.db.ConsultasForecast;
import com.gi.elmundodata.services.forecast.db.ForecastCity;

import java.util.ArrayList;
import java.util.List;

public abstract class Finder extends DialogFragment {
	
	/**
	 * Assigned in onCreateView, and both ThreadCharge and setAdapter use it, so they depend on the
	 * view having been created first.
	 */
	AutoCompleteTextView autoCompleteTextView;
	private static String tag = "FinderCity";
	/**
	 * The display text before this marker must not itself contain it, because getView takes the
	 * second piece of the split as the id.
	 */
	public static final String sepparator = "_-_";

	/**
	 * This field and stringsToSearch are replaced together on the UI thread by ThreadCharge.
	 * stringsToSearch is the list that backs the adapter.
	 */
	List<ForecastCity> citiesToSearch;
	List<String> stringsToSearch;
	
	int layoutResource;
	
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {       
        
    	//Inflate the layout for this fragment    	
    	View view = inflater.inflate(R.layout.forecast_finder, container,false);
    	autoCompleteTextView = (AutoCompleteTextView)view.findViewById(R.id.autoCompleteTextViewForecast);

    	//Añado el listener para el evento que controla las letras que introduce el usuario.
    	autoCompleteTextView.addTextChangedListener(new TextWatcher(){

			@Override
			public void onTextChanged(CharSequence s, int start, int before,int count) {

				//Solo se buscan ciudades al llegar exactamente a 3 letras.
				String textWrited = autoCompleteTextView.getText().toString();
				// Only the exact length 3 starts a query. Typing a fourth letter or deleting back
				// to two does nothing, while deleting from four back to three queries again. Each
				// query runs on its own new thread.
				if (textWrited.length() == 3){
					ThreadCharge threadCharge = new ThreadCharge(textWrited);					
					threadCharge.start();
				}
			}
			
			@Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
			@Override public void afterTextChanged(Editable s) {}
    	});
    	
    	//Añado el listener para cuando haga click en un resultado.
    	autoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The adapter's getView sets the tag from the id part of the suggestion. A row
				// whose tag is null is ignored on tap, and the dialog stays open.
				Object tag = view.getTag();	
				
				if (tag != null){
					Integer tempTag = (Integer)tag;
					//Nueva ciudad
					ForecastCity forecastCity = ConsultasForecast.fetchCity(tempTag);					
					// The subclass receives the city before dismiss runs.
					cityAdded(forecastCity);
					dismiss();										
				}
			}
		});
    	    	
        return view;
    }      
        
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
    	// The title feature is requested on the freshly created dialog, before the fragment
    	// attaches its content, because window features have to be requested before content is
    	// added.
    	Dialog dialog = super.onCreateDialog(savedInstanceState);
    	//quita el titulo que por defecto crea android en la creación del Dialog de la librería de android "android.app.Dialog"
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }
    

    public class ArrayAdapterIDHint extends ArrayAdapter<ForecastCity> {
    	
    	
    	public ArrayAdapterIDHint(Context context, int textViewResourceId, List<ForecastCity> objects) {
			super(context, textViewResourceId, objects);
		}
	}
    
    /**
     * Runs the database query off the UI thread. Only the Runnable it posts back touches the
     * fragment's fields and views.
     */
    public class ThreadCharge extends Thread{
    	
    	String textWrited;
    	
    	public ThreadCharge(String textWrited){
    		this.textWrited = textWrited;
    	}
        	
		@Override
    	public void run(){
    		Activity activity = getActivity();
    		// A detached fragment skips the query entirely.
    		if (activity != null){      
		    	final List<ForecastCity> cities = ConsultasForecast.fetchCities(textWrited);
		    	final List<String> strings = new ArrayList<String>();
		    	for (ForecastCity city : cities){
		    		// For example, city Lyon, country France and id 42 give "Lyon - France_-_42".
		    		String cityString = city.getNombre() + " - " + city.getCountryName();
		    		String toAdd = cityString + sepparator + city.getDbId();
		    		strings.add(toAdd);
		    	}
		    	View view = getView();
		    	// If the view is gone by the time the query finishes, the results are dropped.
		    	if (view != null) view.post(new Runnable() {
					@Override
					public void run() {
						citiesToSearch = cities;
						stringsToSearch = strings;
						//Cargar efectivamente el layout
						setAdapter(getActivity(),null);
					}
				});
	    	}
    	}
    }
    
    public abstract void cityAdded(ForecastCity forecastCity);
        
    /**
     * Builds a new string adapter over stringsToSearch on each call and opens the drop-down
     * straight away. Any exception raised while building or attaching it is printed and swallowed,
     * which leaves the previous adapter in place.
     */
    public void setAdapter(Activity activity,String textWrited) {
    	
    	try{    		
    		ArrayAdapter<String> arrayAdapterIDHint = new ArrayAdapter<String>(activity,android.R.layout.simple_dropdown_item_1line,stringsToSearch)  {
		    		            
		            @Override  
		            public View getView(int position, View convertView, ViewGroup parent) {
		            	//el Set Adapter es para saber el id de la ciudad
		                View view = super.getView(position, convertView, parent);
		                TextView textView = (TextView)view;		                
		                String textWithSplit = textView.getText().toString();
		                // "Lyon - France_-_42" splits into "Lyon - France" and "42". The row shows
		                // the first piece and stores 42 as an Integer tag for onItemClick. An id
		                // piece that reads "null" gives a null tag instead.
		                String[] split = textWithSplit.split(sepparator);		                
		                textView.setText(split[0]);
		                String secondString = split[1];
		                if (!secondString.equals(null) && !secondString.equals("null"))
		                	view.setTag(Integer.parseInt(split[1]));//añado el tag y lo recojo luego con ese tag.
		                else
		                	view.setTag(null);
		                
		                // The subclass hook runs on every bind, including recycled views, after
		                // the text and tag are already set.
		                initViewInAdapter(view);
		                
		                return view;	            
	        }};		        
	        
	        autoCompleteTextView.setAdapter(arrayAdapterIDHint);
	        autoCompleteTextView.showDropDown();
    	}catch (Exception e){ e.printStackTrace(); }
    }
    
    public abstract void initViewInAdapter(View singleRow);
    
    /**
     * Walks the text one codepoint at a time. BASIC_LATIN characters are copied as they are, and
     * any other codepoint goes through getStringWithoutStrangeCharacters. Codepoints with no
     * mapping are dropped. For example, codepoint 241 followed by 'o' becomes "no".
     */
    public static String encode(CharSequence data) {
        StringBuilder out = new StringBuilder();

        for (int i = 0; i < data.length(); i++) {
            char c = data.charAt(i);

            if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.BASIC_LATIN) {
                out.append(c);
            } else {
                final int codepoint = Character.codePointAt(data, i);

                String result = getStringWithoutStrangeCharacters(codepoint);

                if (result != null) out.append(result);
                // Together with the loop's own i++, this moves past both halves of a surrogate
                // pair.
                i += Character.charCount(codepoint) - 1; //skip ahead pointer if surrogate pair
            }
        }
        String toReturn;        
        toReturn = out.toString();
        // Only an exact match on the whole result is replaced, so "Con" becomes "co_" and "Nul"
        // becomes "Nu_", while "Cons" is returned unchanged.
        toReturn = toReturn.equals("Con") ? "co_" : toReturn.equals("Nul") ? "Nu_" : toReturn;
        return toReturn;
    }    
    
    /**
     * Ranges are tested in order and none overlap. Codepoints that fall outside every range and
     * single value, such as 208 or 215, return null, and encode then drops them.
     */
    private static String getStringWithoutStrangeCharacters(int codepoint) {
    	
    	return 
    			(codepoint >= 192 && codepoint <= 198) ? "A" : // A
    			(codepoint >= 200 && codepoint <= 203) ? "E" : // E
    			(codepoint >= 204 && codepoint <= 207) ? "I" : // I
    			(codepoint >= 210 && codepoint <= 214) ? "O" : //O
    			(codepoint >= 217 && codepoint <= 220) ? "U" : //U
    			(codepoint >= 224 && codepoint <= 230) ? "a" : //a
    			(codepoint >= 232 && codepoint <= 235) ? "e" : //e
    			(codepoint >= 236 && codepoint <= 239) ? "i" : //i
    			(codepoint >= 242 && codepoint <= 246) ? "o" : //o
    			(codepoint >= 249 && codepoint <= 252) ? "u" : //u
    			(codepoint == 199) ? "C" : //C
    			(codepoint == 231) ? "c" : //c
    			(codepoint == 209) ? "N" : //N
    			(codepoint == 241) ? "n" : //n
    			null;
    }

}
