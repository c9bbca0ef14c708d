/*
 * Draws a horizontal row of bars. Each bar is inflated from one layout and has ten segments that
 * are shown or hidden to act as a level meter. Every constructor sets the horizontal orientation
 * and the inflater before it calls initLayout. initLayout reads the bar count from the XML
 * attributes and adds that many children. setLevel then walks those children and lowers the given
 * level by a random 0 to 2 for each bar, so the bars differ slightly.
 */
package es.telvaro.uealtavoz.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import es.telvaro.uealtavoz.R;

import java.util.Random;

public class EcualizerView extends LinearLayout{

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Number of bar children to build. It defaults to 1 when num_bars is absent, and a value of 0
     * or below adds no bars at all.
     */
    private int numBars = 1;


    public EcualizerView(Context context) {
        super(context);
        setOrientation(LinearLayout.HORIZONTAL);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initLayout(context, null, 0);
    }

    public EcualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initLayout(context, attrs, 0);
    }

    public EcualizerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.HORIZONTAL);
        mContext = context;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        initLayout(context, attrs, defStyleAttr);
    }

    private void initLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // With null attrs, as from the one-argument constructor, no num_bars is found and the
        // count stays at the default of 1. The array is recycled straight after the read, before
        // any inflation happens.
        TypedArray a = mContext.obtainStyledAttributes(attrs, R.styleable.EcualizerView, defStyleAttr, 0);
        if ( a != null ) {
            numBars = a.getInt(R.styleable.EcualizerView_num_bars,1);
            a.recycle();
            // Each bar is inflated with no parent and then appended. Because of that, layout_
            // attributes on the bar layout's root are not applied.
            for( int i =0; i< numBars; i++ )
                addView((LinearLayout)mInflater.inflate(R.layout.ecualizer_layout, null));
        }
    }

    public void setLevel(int level) {
        for ( int i=0; i < getChildCount(); i++) {
            LinearLayout child = (LinearLayout) getChildAt(i);
            // Example: level 7 gives each bar 7, 6 or 5. Negative results are clamped to 0, so a
            // level of 1 can leave a bar fully hidden.
            int levelToShow = level - new Random().nextInt(3);
            if ( levelToShow <0 )
                levelToShow=0;
            // Segment n is visible when levelToShow is greater than n-1, so levelToShow 4 shows
            // segments 1 to 4. Any value above 9 shows all ten segments.
            child.findViewById(R.id.nivel1).setVisibility(levelToShow>0?View.VISIBLE:View.INVISIBLE);
            child.findViewById(R.id.nivel2).setVisibility(levelToShow>1?View.VISIBLE:View.INVISIBLE);
            child.findViewById(R.id.nivel3).setVisibility(levelToShow>2?View.VISIBLE:View.INVISIBLE);
            child.findViewById(R.id.nivel4).setVisibility(levelToShow>3?View.VISIBLE:View.INVISIBLE);
            child.findViewById(R.id.nivel5).setVisibility(levelToShow>4?View.VISIBLE:View.INVISIBLE);
            child.findViewById(R.id.nivel6).setVisibility(levelToShow>5?View.VISIBLE:View.INVISIBLE);
            child.findViewById(R.id.nivel7).setVisibility(levelToShow>6?View.VISIBLE:View.INVISIBLE);
            child.findViewById(R.id.nivel8).setVisibility(levelToShow>7?View.VISIBLE:View.INVISIBLE);
            child.findViewById(R.id.nivel9).setVisibility(levelToShow>8?View.VISIBLE:View.INVISIBLE);
            child.findViewById(R.id.nivel10).setVisibility(levelToShow>9?View.VISIBLE:View.INVISIBLE);
        }
    }
}
