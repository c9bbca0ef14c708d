/*
 * Loads an SVG map from the app's assets, shows it in a grey image view and later recolours it by
 * rewriting `fill` attributes in the SVG text before showing it in a second, coloured image view.
 * The constructor reads styled attributes into static id lists and fills three static lookup maps
 * from them. It then reads the asset into `svgContent`, sets up both `TouchImageView`s and calls
 * `setGreyScaleColors`. That method renders the grey picture and then rewrites `svgContent` in
 * place. `setPartyColors` must run after construction, because it edits that rewritten text and
 * re-parses it for the colour map.
 */
package com.ue.projects.framework.uegraphs.views;

import unnamed.LogUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.gi.elmundo.main.R;
import com.ue.projects.framework.uegraphs.listeners.OnClickAreaListener;
import com.ue.projects.framework.uegraphs.models.State;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Set;

import unnamed.ConcatHelper;
import unnamed.Pair2;
import unnamed.MaxSizeFrameLayout;
import unnamed.StringBuilderHelper;
import unnamed.StyleableAttrs;
import unnamed.ViewHolderAdapter;

public class UEMapGraphView extends MaxSizeFrameLayout {
    public String mapFileName;
    public String fillSuffix;
    public final boolean zoomEnabled;
    public PictureDrawable pictureDrawable;
    public String svgContent;
    public final View inflatedView;
    /**
     * Assigned by `TouchImageView.setZoomListener` to whichever image view carries the tag "grey".
     */
    public static TouchImageView greyMapView;
    /**
     * These three lists are static, so they are shared by every instance and keep the values of
     * the last instance that set them.
     */
    public static ArrayList provinceIds;
    public static ArrayList colorIds;
    public static ArrayList numberIds;
    /**
     * Static, so a listener set through any instance is the one all instances share.
     */
    public static OnClickAreaListener clickAreaListener;

    /**
     * Cleared and refilled by each new instance, so only the latest instance's entries remain.
     */
    public static final HashMap numberToProvince = new HashMap<>();
    public static final HashMap provinceToNumber = new HashMap<>();
    public static final HashMap colorToNumber = new HashMap<>();

    public UEMapGraphView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        maxWidth = -1;
        maxHeight = -1;
        // Index 1 of `StyleableAttrs.pairAttrIds` gives the maximum width and index 0 the maximum
        // height. Each keeps -1 when its attribute is absent.
        final TypedArray sizeAttrs = context.obtainStyledAttributes(attributeSet, StyleableAttrs.pairAttrIds, 0, 0);
        maxWidth = sizeAttrs.getDimensionPixelSize(1, -1);
        maxHeight = sizeAttrs.getDimensionPixelSize(0, -1);
        sizeAttrs.recycle();

        // Starts with the quote that closes the `id_prov` value, so appending it after a key
        // yields `id_prov="key" fill="#...`. The fill's own closing quote is not included, because
        // the regex in `setGreyScaleColors` leaves the original one in place.
        fillSuffix = "\" fill=\"#FFD1D1D1";
        int i = 0;
        final TypedArray a = getContext().obtainStyledAttributes(attributeSet, StyleableAttrs.fiveAttrIds);
        this.mapFileName = a.getString(2);
        if (mapFileName == null || mapFileName.equals("")) {
            mapFileName = "spain_map.svg";
        }
        this.zoomEnabled = a.getBoolean(4, true);
        // Only attributes that are actually set are visited. Index 3 gives the province ids, 0 the
        // colour ids and 1 the number ids, each read from a string-array resource.
        while (i < a.getIndexCount()) {
            if (a.getIndex(i) == 3) {
                UEMapGraphView.provinceIds = new ArrayList(Arrays.asList(this.getResources().getStringArray(a.getResourceId(a.getIndex(i), 0))));
            }
            if (a.getIndex(i) == 0) {
                UEMapGraphView.colorIds = new ArrayList(Arrays.asList(this.getResources().getStringArray(a.getResourceId(a.getIndex(i), 0))));
            }
            if (a.getIndex(i) == 1) {
                UEMapGraphView.numberIds = new ArrayList(Arrays.asList(this.getResources().getStringArray(a.getResourceId(a.getIndex(i), 0))));
            }
            ++i;
        }
        // Defaults load only while a list is still null, so a list set by an earlier instance is
        // kept instead.
        if (UEMapGraphView.provinceIds == null) {
            UEMapGraphView.provinceIds = new ArrayList(Arrays.asList(this.getResources().getStringArray(R.array.provinces_ids)));
        }
        if (UEMapGraphView.colorIds == null) {
            UEMapGraphView.colorIds = new ArrayList(Arrays.asList(this.getResources().getStringArray(R.array.colors_ids)));
        }
        if (UEMapGraphView.numberIds == null) {
            UEMapGraphView.numberIds = new ArrayList(Arrays.asList(this.getResources().getStringArray(R.array.number_ids)));
        }
        UEMapGraphView.numberToProvince.clear();
        UEMapGraphView.provinceToNumber.clear();
        UEMapGraphView.colorToNumber.clear();
        // Driven by the size of `numberIds`, so `provinceIds` and `colorIds` need at least as many
        // entries. A duplicate key overwrites the earlier pair in its map.
        for (int j = 0; j < UEMapGraphView.numberIds.size(); ++j) {
            UEMapGraphView.numberToProvince.put(UEMapGraphView.numberIds.get(j), UEMapGraphView.provinceIds.get(j));
            UEMapGraphView.provinceToNumber.put(UEMapGraphView.provinceIds.get(j), UEMapGraphView.numberIds.get(j));
            UEMapGraphView.colorToNumber.put(UEMapGraphView.colorIds.get(j), UEMapGraphView.numberIds.get(j));
        }
        a.recycle();
        // `inflate` with this layout as root attaches the inflated content to it and returns the
        // root, so the lookups below search this view's children.
        this.inflatedView = ((LayoutInflater) context.getSystemService("layout_inflater")).inflate(R.layout.frame_map, this);
        byte[] buffer = new byte[0];
        try {
            // The whole asset is read into a buffer sized by `available()`. If opening or reading
            // throws, the trace is printed and construction goes on with whatever the buffer
            // holds.
            final InputStream is = context.getAssets().open(this.mapFileName);
            final int size = is.available();
            buffer = new byte[size];
            is.read(buffer);
            is.close();
        }
        catch (IOException ex) {
            ex.printStackTrace();
        }
        this.svgContent = new String(buffer);
        // Walk through the province ids and the area paths of the SVG (results are not kept)
        int index;
        for (index = 0; (index = this.svgContent.indexOf("id_prov=\"", index)) != -1; ++index) {}
        int index2 = 0;
        while ((index2 = this.svgContent.indexOf("<path id_prov=\"area\"", index2)) != -1) {
            ++index2;
        }
        // Both views need a tag in the layout, because `setZoomListener` calls
        // `getTag().equals(...)`. `FIT_CENTER` replaces the `MATRIX` scale type that
        // `TouchImageView`'s constructor set.
        final TouchImageView map = this.getColorMap();
        final TouchImageView mapGrey = this.getGreyMap();
        // The Picture-based drawable is drawn through a software
        // layer.
        map.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        map.setScaleType(ImageView.ScaleType.FIT_CENTER);
        map.setZoomListener(this.zoomEnabled);
        mapGrey.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mapGrey.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mapGrey.setZoomListener(this.zoomEnabled);
        this.fillSuffix = this.fillSuffix.replaceAll(this.fillSuffix, "\" fill=\"#FFD1D1D1");
        this.setGreyScaleColors(this.getGreyMap());
    }

    private TouchImageView getColorMap() {
        return (TouchImageView)this.inflatedView.findViewById(R.id.map);
    }

    private TouchImageView getGreyMap() {
        return (TouchImageView)this.inflatedView.findViewById(R.id.map_grey);
    }

    /**
     * Parses the current SVG text with `ViewHolderAdapter(4)`, whose result pair holds the
     * `Picture` in `second`. The picture is shown on `target` and kept in `pictureDrawable` for
     * `onMeasure`. The edits that follow change only `svgContent`, so they show up in the next
     * parse, the one done by `setPartyColors`.
     */
    private void setGreyScaleColors(final TouchImageView target) {
        final ViewHolderAdapter SVGHelper = new ViewHolderAdapter(4);
        SVGHelper.target = new ByteArrayInputStream(this.svgContent.getBytes());
        final Picture greySVG = (Picture) SVGHelper.readSvg().second;
        target.setImageDrawable(this.pictureDrawable = new PictureDrawable(greySVG));
        // For each number key, only the first element whose `fill` has exactly 8 hex digits is
        // changed, and its fill is set to `fillSuffix`. The key is inserted into the regex as
        // written.
        for (final String key : (Set<String>) UEMapGraphView.numberToProvince.keySet()) {
            this.svgContent = this.svgContent.replaceFirst(LogUtils.concat3Builder("id_prov=\"", key, "\" fill=\"#([A-Fa-f0-9]{8})"), StringBuilderHelper.newBuilder("id_prov=\"", key).append(this.fillSuffix).toString());
        }
        // Removes everything from `<path id_prov="area" ` to the end of that line, one line
        // terminator, and the whole next line. For example, three lines A, B and C, where A
        // contains that tag, become A's text before the tag, followed directly by C.
        this.svgContent = this.svgContent.replaceAll("(?m)<path id_prov=\"area\" .*[\\n\\x0B\\x0C\\r\\u0085\\u2028\\u2029].*", "");
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // With a picture loaded, an AT_MOST (Integer.MIN_VALUE) or UNSPECIFIED (0) height becomes
        // width / imageAR. Both sizes are then forced EXACTLY (1073741824). Example: width 600 and
        // a 400x300 picture give height 450.
        if (this.pictureDrawable != null) {
            final int myWidth = MeasureSpec.getSize(widthMeasureSpec);
            final int myHeight = MeasureSpec.getSize(heightMeasureSpec);
            final float imageAR = this.pictureDrawable.getIntrinsicWidth() / (float)this.pictureDrawable.getIntrinsicHeight();
            int width = myWidth;
            int height = myHeight;
            if (MeasureSpec.getMode(heightMeasureSpec) == Integer.MIN_VALUE || MeasureSpec.getMode(heightMeasureSpec) == 0) {
                height = (int)(width / imageAR);
            }
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, 1073741824), MeasureSpec.makeMeasureSpec(height, 1073741824));
        }
        else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Writes the static field, so the last call made through any instance wins.
     */
    public void setClickAreaListener(final OnClickAreaListener listener) {
        UEMapGraphView.clickAreaListener = listener;
    }

    /**
     * Each `State` gives an int `provinceId` and a `color` string. The `color` replaces the
     * matched `#` plus 8 hex digits, and the original closing quote stays after it, so `color`
     * must be a complete value without a quote. Colours of ids 7, 35, 38, 71, 72, 73, 352 and 353
     * are also kept in `catRemap` for the grouped rewrites below.
     */
    public void setPartyColors(final ArrayList<State> parties) {
        final int categoriesNumber = parties.size();
        final HashMap<Integer, String> catRemap = new HashMap<Integer, String>();
        for (int i = 0; i < categoriesNumber; ++i) {
            this.svgContent = this.svgContent.replaceFirst(ConcatHelper.appendAndBuild(parties.get(i).provinceId, "\" fill=\"#([A-Fa-f0-9]{8})", new StringBuilder("id_prov=\"")), "id_prov=\"" + parties.get(i).provinceId + "\" fill=\"" + parties.get(i).color);
            if (parties.get(i).provinceId == 7 || parties.get(i).provinceId == 35 || parties.get(i).provinceId == 38 || parties.get(i).provinceId == 71 || parties.get(i).provinceId == 72 || parties.get(i).provinceId == 73 || parties.get(i).provinceId == 352 || parties.get(i).provinceId == 353) {
                catRemap.put(parties.get(i).provinceId, parties.get(i).color);
            }
        }
        // Fewer parties than map entries minus 3 (for example 10 parties against 60 entries, 10 <
        // 57) takes this branch. Every path or polygon whose id is two digits starting with 7, or
        // three digits starting with 35 or 38, and whose fill begins with `#FF` is renamed to 7,
        // 35 or 38. Its fill is set to that base id's colour, closing quote included.
        if (categoriesNumber < UEMapGraphView.numberToProvince.size() - 3) {
            // Shapes with ids 7x, 35x and 38x take the colour of ids 7, 35 and 38
            this.svgContent = this.svgContent.replaceAll("<path id_prov=\"7[0-9]\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<path id_prov=\"7\" fill=\"" + catRemap.get(7) + "\"");
            this.svgContent = this.svgContent.replaceAll("<path id_prov=\"35[0-9]\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<path id_prov=\"35\" fill=\"" + catRemap.get(35) + "\"");
            this.svgContent = this.svgContent.replaceAll("<path id_prov=\"38[0-9]\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<path id_prov=\"38\" fill=\"" + catRemap.get(38) + "\"");
            this.svgContent = this.svgContent.replaceAll("<polygon id_prov=\"7[0-9]\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<polygon id_prov=\"7\" fill=\"" + catRemap.get(7) + "\"");
            this.svgContent = this.svgContent.replaceAll("<polygon id_prov=\"35[0-9]\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<polygon id_prov=\"35\" fill=\"" + catRemap.get(35) + "\"");
            this.svgContent = this.svgContent.replaceAll("<polygon id_prov=\"38[0-9]\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<polygon id_prov=\"38\" fill=\"" + catRemap.get(38) + "\"");
        }
        else {
            // Here each of the ids 352, 353, 71 and 73 keeps its own id. `replaceAll` recolours
            // every element carrying that id whose fill begins with `#FF`, whereas the loop's
            // `replaceFirst` changed only the first one.
            this.svgContent = this.svgContent.replaceAll("<polygon id_prov=\"352\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<polygon id_prov=\"352\" fill=\"" + catRemap.get(352) + "\"");
            this.svgContent = this.svgContent.replaceAll("<polygon id_prov=\"353\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<polygon id_prov=\"353\" fill=\"" + catRemap.get(353) + "\"");
            this.svgContent = this.svgContent.replaceAll("<polygon id_prov=\"71\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<polygon id_prov=\"71\" fill=\"" + catRemap.get(71) + "\"");
            this.svgContent = this.svgContent.replaceAll("<polygon id_prov=\"73\" fill=\"#FF([A-Fa-f0-9]{6})\"", "<polygon id_prov=\"73\" fill=\"" + catRemap.get(73) + "\"");
        }
        // The edited text is parsed again and shown on the colour map. The `pictureDrawable` field
        // is not reassigned, so `onMeasure` keeps using the grey picture's aspect ratio.
        final ViewHolderAdapter SVGHelper = new ViewHolderAdapter(4);
        SVGHelper.target = new ByteArrayInputStream(this.svgContent.getBytes());
        final Pair2 contour = SVGHelper.readSvg();
        final Picture contourSVG = (Picture) contour.second;
        final PictureDrawable pictureDrawable = new PictureDrawable(contourSVG);
        this.getColorMap().setImageDrawable(pictureDrawable);
    }
}
