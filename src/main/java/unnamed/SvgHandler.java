/*
 * Turns SAX events for an SVG document into drawing calls recorded in a Picture. startElement
 * builds each element's Style from its parent's and pushes the parent on a stack. It also saves
 * and transforms the canvas when the element has a transform, and draws shapes as Paths with fill
 * before stroke. endElement undoes these steps in reverse order. The first svg element starts
 * recording and maps its viewBox onto its width and height. Closing the outermost svg ends
 * recording, leaving the result in picture and bounds.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Picture;
import android.graphics.RectF;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SAX handler that records an SVG document into a Picture: svg (width, height, viewBox), g, path,
 * polygon, polyline, rect, circle, ellipse and line, with fill, stroke, stroke-width, opacity,
 * fill-opacity and stroke-opacity given as attributes or in style, and transform (matrix,
 * translate, scale, rotate). Arcs in paths are drawn as straight lines to their end point; text and
 * gradients are not drawn.
 */
public class SvgHandler extends DefaultHandler {
    /**
     * Matches one signed decimal with an optional fraction and exponent, such as "-1.5e2", ".5" or
     * "3.". Run-together text splits into separate numbers, so "1-2" reads as 1 and -2, and
     * "0.5.5" as 0.5 and .5.
     */
    private static final Pattern NUMBER = Pattern.compile("[-+]?(?:\\d+\\.?\\d*|\\.\\d+)(?:[eE][-+]?\\d+)?");
    /**
     * Captures a function name and its argument text, so "translate(10,20) scale(2)" gives two
     * matches.
     */
    private static final Pattern TRANSFORM = Pattern.compile("(\\w+)\\s*\\(([^)]*)\\)");

    /** Style the document starts from; null gives the SVG defaults (black fill, no stroke). */
    public Style state;
    /**
     * Created by the first svg element and kept afterwards, since startSvg does nothing once it is
     * set.
     */
    public Picture picture;
    public RectF bounds;
    /**
     * Non-null only while recording, from the first svg start until the outermost svg ends. Shapes
     * are skipped while it is null.
     */
    public Canvas canvas;

    /**
     * Parent styles of the open elements, one per element; endElement pops them to restore state.
     */
    private final ArrayDeque<Style> styles = new ArrayDeque<>();
    /**
     * One entry per open element telling whether it saved the canvas, so endElement restores
     * exactly the saves that were made.
     */
    private final ArrayDeque<Boolean> transformed = new ArrayDeque<>();
    /**
     * Shared by every draw call and reset before each use, so no setting carries over from one
     * shape to the next.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Fill and stroke of an element, inherited by its children. */
    public static final class Style {
        public Integer fill = Color.BLACK;
        public Integer stroke;
        public float strokeWidth = 1f;
        public float opacity = 1f;
        public float fillOpacity = 1f;
        public float strokeOpacity = 1f;

        /**
         * Children get a copy, so their changes leave the parent's Style on the stack untouched.
         */
        public Style copy() {
            Style s = new Style();
            s.fill = fill;
            s.stroke = stroke;
            s.strokeWidth = strokeWidth;
            s.opacity = opacity;
            s.fillOpacity = fillOpacity;
            s.strokeOpacity = strokeOpacity;
            return s;
        }
    }

    @Override
    public void startDocument() {
        // Clearing the stacks lets a handler be used again; a preset state stays as the starting
        // style.
        styles.clear();
        transformed.clear();
        if (state == null) {
            state = new Style();
        }
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes atts) {
        // A parser without namespace support may give an empty localName; qName is used then.
        String name = localName == null || localName.isEmpty() ? qName : localName;
        Style style = state.copy();
        // Opacity is multiplied rather than copied. It is set to 1 before the element's own value
        // is read, then multiplied by the parent's. So parent 0.5 and child 0.4 give 0.2, and a
        // child without opacity gets 0.5, not 0.25.
        style.opacity = 1f;
        applyStyle(style, atts);
        style.opacity *= state.opacity;
        // The parent goes on the stack before state is replaced; endElement pops it back.
        styles.push(state);
        state = style;
        // The svg element starts recording before its own transform is read, so that transform
        // applies inside the viewBox mapping.
        if ("svg".equals(name)) {
            startSvg(atts);
        }
        boolean hasTransform = canvas != null && atts.getValue("transform") != null;
        // A flag is pushed for every element, even with no canvas, so the stack depth follows the
        // element nesting.
        transformed.push(hasTransform);
        if (hasTransform) {
            canvas.save();
            canvas.concat(parseTransform(atts.getValue("transform")));
        }
        if (canvas == null) {
            return;
        }
        Path path = null;
        switch (name) {
            case "path":
                path = parsePath(atts.getValue("d"));
                break;
            case "polygon":
            case "polyline":
                path = parsePoints(atts.getValue("points"), "polygon".equals(name));
                break;
            case "rect": {
                float x = number(atts, "x", 0f), y = number(atts, "y", 0f);
                // Each corner radius falls back to the other, so ry="4" alone rounds both axes by
                // 4.
                float rx = number(atts, "rx", number(atts, "ry", 0f)), ry = number(atts, "ry", rx);
                path = new Path();
                // A missing width or height counts as 0, giving an empty rectangle.
                path.addRoundRect(new RectF(x, y, x + number(atts, "width", 0f), y + number(atts, "height", 0f)), rx, ry, Path.Direction.CW);
                break;
            }
            case "circle":
            case "ellipse": {
                float cx = number(atts, "cx", 0f), cy = number(atts, "cy", 0f);
                float rx = "circle".equals(name) ? number(atts, "r", 0f) : number(atts, "rx", 0f);
                float ry = "circle".equals(name) ? rx : number(atts, "ry", 0f);
                path = new Path();
                path.addOval(new RectF(cx - rx, cy - ry, cx + rx, cy + ry), Path.Direction.CW);
                break;
            }
            case "line":
                path = new Path();
                path.moveTo(number(atts, "x1", 0f), number(atts, "y1", 0f));
                path.lineTo(number(atts, "x2", 0f), number(atts, "y2", 0f));
                break;
            default:
                break;
        }
        if (path != null) {
            // A line gets only the stroke, never the fill.
            draw(path, !"line".equals(name));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) {
        String name = localName == null || localName.isEmpty() ? qName : localName;
        // Pops this element's flag and restores only when this element saved the canvas.
        if (!transformed.isEmpty() && transformed.pop() && canvas != null) {
            canvas.restore();
        }
        if (!styles.isEmpty()) {
            state = styles.pop();
        }
        // An empty style stack means the outermost element has just closed. Nested svg elements
        // leave recording running. After this, canvas is null, so later elements draw nothing.
        if ("svg".equals(name) && canvas != null && styles.isEmpty()) {
            picture.endRecording();
            canvas = null;
        }
    }

    private void startSvg(Attributes atts) {
        // Only the first svg sets up the picture; later ones act like groups.
        if (picture != null) {
            return;
        }
        float[] viewBox = atts.getValue("viewBox") != null ? numbers(atts.getValue("viewBox")) : null;
        boolean hasViewBox = viewBox != null && viewBox.length == 4;
        // Width and height default to the viewBox size, so viewBox="0 0 24 24" without them gives
        // 24 by 24. With neither, the size is 0.
        float width = number(atts, "width", hasViewBox ? viewBox[2] : 0f);
        float height = number(atts, "height", hasViewBox ? viewBox[3] : 0f);
        picture = new Picture();
        bounds = new RectF(0f, 0f, width, height);
        // Fractional sizes round up, so 23.5 records 24 pixels.
        canvas = picture.beginRecording((int) Math.ceil(width), (int) Math.ceil(height));
        if (hasViewBox && viewBox[2] > 0f && viewBox[3] > 0f) {
            // Scales uniformly to fit and centers the leftover space. Width 48, height 24 and
            // viewBox 0 0 24 24 give s = min(2, 1) = 1 and a shift of 12 on x. The last translate
            // moves the viewBox origin to the corner.
            float s = Math.min(width / viewBox[2], height / viewBox[3]);
            canvas.translate((width - viewBox[2] * s) / 2f, (height - viewBox[3] * s) / 2f);
            canvas.scale(s, s);
            canvas.translate(-viewBox[0], -viewBox[1]);
        }
    }

    private void draw(Path path, boolean fillable) {
        // Fill is drawn first, so the stroke lies on top of it.
        if (fillable && state.fill != null) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(withAlpha(state.fill, state.opacity * state.fillOpacity));
            canvas.drawPath(path, paint);
        }
        // A zero or negative stroke width draws no stroke.
        if (state.stroke != null && state.strokeWidth > 0f) {
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(state.strokeWidth);
            paint.setColor(withAlpha(state.stroke, state.opacity * state.strokeOpacity));
            canvas.drawPath(path, paint);
        }
    }

    private static int withAlpha(int color, float opacity) {
        // Opacity is clamped to 0..1 and scales the color's own alpha, so an opaque color at 0.5
        // gets alpha round(127.5) = 128.
        int alpha = Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, opacity)));
        // Keeps the red, green and blue bits and puts the new alpha in the top byte.
        return (color & 0x00FFFFFF) | (alpha << 24);
    }

    private static void applyStyle(Style style, Attributes atts) {
        applyProperty(style, "fill", atts.getValue("fill"));
        applyProperty(style, "stroke", atts.getValue("stroke"));
        applyProperty(style, "stroke-width", atts.getValue("stroke-width"));
        applyProperty(style, "opacity", atts.getValue("opacity"));
        applyProperty(style, "fill-opacity", atts.getValue("fill-opacity"));
        applyProperty(style, "stroke-opacity", atts.getValue("stroke-opacity"));
        // Declarations in style are applied after the attributes, so fill="red" with
        // style="fill:blue" gives blue.
        String css = atts.getValue("style");
        if (css != null) {
            for (String declaration : css.split(";")) {
                int colon = declaration.indexOf(':');
                // Declarations without a colon, or with nothing before it, are skipped.
                if (colon > 0) {
                    applyProperty(style, declaration.substring(0, colon).trim(), declaration.substring(colon + 1).trim());
                }
            }
        }
    }

    private static void applyProperty(Style style, String property, String value) {
        // An absent attribute keeps the inherited value.
        if (value == null) {
            return;
        }
        switch (property) {
            case "fill":
                style.fill = parseColor(value, style.fill);
                break;
            case "stroke":
                style.stroke = parseColor(value, style.stroke);
                break;
            case "stroke-width":
                // Only the first number counts, so "2px" gives 2.
                style.strokeWidth = firstNumber(value, style.strokeWidth);
                break;
            case "opacity":
                style.opacity = firstNumber(value, style.opacity);
                break;
            case "fill-opacity":
                style.fillOpacity = firstNumber(value, style.fillOpacity);
                break;
            case "stroke-opacity":
                style.strokeOpacity = firstNumber(value, style.strokeOpacity);
                break;
            default:
                break;
        }
    }

    /** "none" gives null; #rgb, #rrggbb, #aarrggbb and color names are read; anything else keeps current. */
    private static Integer parseColor(String value, Integer current) {
        String v = value.trim();
        if ("none".equals(v)) {
            return null;
        }
        if (v.length() == 4 && v.charAt(0) == '#') {
            // Short hex is doubled per digit, so "#f0a" becomes "#ff00aa", because
            // Color.parseColor reads only the long forms and names.
            v = "#" + v.charAt(1) + v.charAt(1) + v.charAt(2) + v.charAt(2) + v.charAt(3) + v.charAt(3);
        }
        try {
            return Color.parseColor(v);
        } catch (IllegalArgumentException e) {
            // An unknown color, such as a url(...) reference, keeps the current value.
            return current;
        }
    }

    private static float number(Attributes atts, String name, float fallback) {
        String value = atts.getValue(name);
        // A present value with no number in it also gives the fallback.
        return value == null ? fallback : firstNumber(value, fallback);
    }

    private static float firstNumber(String value, float fallback) {
        Matcher m = NUMBER.matcher(value);
        return m.find() ? Float.parseFloat(m.group()) : fallback;
    }

    private static float[] numbers(String value) {
        List<Float> list = new ArrayList<>();
        Matcher m = NUMBER.matcher(value);
        while (m.find()) {
            list.add(Float.parseFloat(m.group()));
        }
        float[] out = new float[list.size()];
        for (int i = 0; i < out.length; i++) {
            out[i] = list.get(i);
        }
        return out;
    }

    private static Path parsePoints(String points, boolean close) {
        Path path = new Path();
        if (points == null) {
            return path;
        }
        float[] p = numbers(points);
        // Numbers are read in x,y pairs and an odd last number is ignored, so "0,0 10,0 10" draws
        // one segment.
        for (int i = 0; i + 1 < p.length; i += 2) {
            if (i == 0) {
                path.moveTo(p[i], p[i + 1]);
            } else {
                path.lineTo(p[i], p[i + 1]);
            }
        }
        if (close) {
            path.close();
        }
        return path;
    }

    private static Matrix parseTransform(String value) {
        Matrix matrix = new Matrix();
        Matcher m = TRANSFORM.matcher(value);
        while (m.find()) {
            float[] a = numbers(m.group(2));
            Matrix step = new Matrix();
            switch (m.group(1)) {
                case "matrix":
                    if (a.length == 6) {
                        // SVG lists matrix(a b c d e f) column by column, while setValues takes
                        // rows, so the order becomes a c e, b d f, 0 0 1.
                        step.setValues(new float[]{a[0], a[2], a[4], a[1], a[3], a[5], 0f, 0f, 1f});
                    }
                    break;
                case "translate":
                    step.setTranslate(a.length > 0 ? a[0] : 0f, a.length > 1 ? a[1] : 0f);
                    break;
                case "scale":
                    // One argument scales both axes alike; none leaves the scale at 1.
                    step.setScale(a.length > 0 ? a[0] : 1f, a.length > 1 ? a[1] : (a.length > 0 ? a[0] : 1f));
                    break;
                case "rotate":
                    // Three arguments rotate about the point given and one rotates about the
                    // origin; two leave this step as identity.
                    if (a.length >= 3) {
                        step.setRotate(a[0], a[1], a[2]);
                    } else if (a.length == 1) {
                        step.setRotate(a[0]);
                    }
                    break;
                // Any other function, such as skewX, adds an identity step.
                default:
                    break;
            }
            // preConcat applies the functions in written order to the element's coordinates:
            // "translate(10,0) scale(2)" maps the point 1,0 to 12,0.
            matrix.preConcat(step);
        }
        return matrix;
    }

    /**
     * Path data: M, L, H, V, C, S, Q, T, A and Z in absolute and relative form, with repeated
     * argument groups. A (arc) is drawn as a line to its end point.
     */
    private static Path parsePath(String d) {
        Path path = new Path();
        if (d == null) {
            return path;
        }
        // Tokens are command letters or numbers; commas, spaces and other characters between them
        // are skipped.
        Matcher m = Pattern.compile("([MmLlHhVvCcSsQqTtAaZz])|" + NUMBER.pattern()).matcher(d);
        List<Object> tokens = new ArrayList<>();
        while (m.find()) {
            tokens.add(m.group(1) != null ? (Object) m.group(1).charAt(0) : (Object) Float.parseFloat(m.group()));
        }
        // Holds the current point, the start of the subpath for Z, and the last control point for
        // S and T.
        float x = 0f, y = 0f, startX = 0f, startY = 0f, ctrlX = 0f, ctrlY = 0f;
        // Starting as M makes numbers before any command act as a moveto.
        char cmd = 'M';
        // Holds the previous command, so S and T mirror the control point only after a matching
        // curve.
        char last = ' ';
        int i = 0;
        while (i < tokens.size()) {
            // A number where a letter could stand repeats the current command with a new argument
            // group.
            if (tokens.get(i) instanceof Character) {
                cmd = (Character) tokens.get(i++);
                if (cmd == 'Z' || cmd == 'z') {
                    path.close();
                    // Z moves the current point back to the subpath start, which later relative
                    // commands use.
                    x = startX;
                    y = startY;
                    last = cmd;
                    continue;
                }
            }
            // Arguments per command; 7 fits only A, the one letter left.
            int need = "MmLlTt".indexOf(cmd) >= 0 ? 2 : "HhVv".indexOf(cmd) >= 0 ? 1 : "SsQq".indexOf(cmd) >= 0 ? 4 : "Cc".indexOf(cmd) >= 0 ? 6 : 7;
            // Too few numbers left ends parsing, keeping the path built so far.
            if (i + need > tokens.size()) {
                break;
            }
            float[] a = new float[need];
            for (int k = 0; k < need; k++) {
                Object t = tokens.get(i + k);
                // A letter inside an argument group ends parsing and returns the path built so
                // far.
                if (!(t instanceof Float)) {
                    return path;
                }
                a[k] = (Float) t;
            }
            i += need;
            boolean rel = Character.isLowerCase(cmd);
            // Relative commands add the current point; absolute ones add 0.
            float ox = rel ? x : 0f, oy = rel ? y : 0f;
            switch (Character.toUpperCase(cmd)) {
                case 'M':
                    x = ox + a[0];
                    y = oy + a[1];
                    path.moveTo(x, y);
                    startX = x;
                    startY = y;
                    // Further pairs after a moveto are linetos.
                    cmd = rel ? 'l' : 'L';
                    break;
                case 'L':
                    x = ox + a[0];
                    y = oy + a[1];
                    path.lineTo(x, y);
                    break;
                case 'H':
                    x = ox + a[0];
                    path.lineTo(x, y);
                    break;
                case 'V':
                    y = oy + a[0];
                    path.lineTo(x, y);
                    break;
                case 'C':
                    path.cubicTo(ox + a[0], oy + a[1], ox + a[2], oy + a[3], ox + a[4], oy + a[5]);
                    // The second control point is kept for a following S.
                    ctrlX = ox + a[2];
                    ctrlY = oy + a[3];
                    x = ox + a[4];
                    y = oy + a[5];
                    break;
                case 'S': {
                    boolean smooth = "CcSs".indexOf(last) >= 0;
                    // After C or S, the first control point is the old one mirrored through the
                    // current point: current 10,10 and old 8,6 give 12,14. Otherwise it is the
                    // current point.
                    float c1x = smooth ? 2 * x - ctrlX : x, c1y = smooth ? 2 * y - ctrlY : y;
                    path.cubicTo(c1x, c1y, ox + a[0], oy + a[1], ox + a[2], oy + a[3]);
                    ctrlX = ox + a[0];
                    ctrlY = oy + a[1];
                    x = ox + a[2];
                    y = oy + a[3];
                    break;
                }
                case 'Q':
                    path.quadTo(ox + a[0], oy + a[1], ox + a[2], oy + a[3]);
                    ctrlX = ox + a[0];
                    ctrlY = oy + a[1];
                    x = ox + a[2];
                    y = oy + a[3];
                    break;
                case 'T': {
                    boolean smooth = "QqTt".indexOf(last) >= 0;
                    // The mirrored point is stored as the new control point, so a run of T
                    // commands keeps mirroring.
                    ctrlX = smooth ? 2 * x - ctrlX : x;
                    ctrlY = smooth ? 2 * y - ctrlY : y;
                    x = ox + a[0];
                    y = oy + a[1];
                    path.quadTo(ctrlX, ctrlY, x, y);
                    break;
                }
                default:
                    // 'A': the end point is the last pair of the seven arguments.
                    x = ox + a[5];
                    y = oy + a[6];
                    path.lineTo(x, y);
                    break;
            }
            // After a moveto, this stores the implied L or l, not M.
            last = cmd;
        }
        return path;
    }
}
