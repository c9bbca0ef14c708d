package es.telvaro.uealtavoz.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.TextView;

import es.telvaro.uealtavoz.R;
import es.telvaro.uealtavoz.sqlite.DataBaseHelper;

import java.io.IOException;
import java.text.Normalizer;
import java.util.Arrays;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Util {

    // preferencias compartidas
    public static final String SHARED_PREF = "MisPreferencias";

    /**
     * Abrir la base de datos.
     *
     * @param context  The {@link Context}
     * @param writable (Boolean) flag
     * @return Devuelve el sqlite database.
     */
    public static SQLiteDatabase abrirBaseDeDatos(Context context, boolean writable) {
        // creando o actualizando la base de datos
        DataBaseHelper basedeHelper = null;
        // Returns null only when DataBaseHelper throws IOException. Each call builds a new helper,
        // and the caller must close the returned database.
        try {
            basedeHelper = new DataBaseHelper(context);
            SQLiteDatabase sqLiteDatabase = writable ? basedeHelper.getWritableDatabase()
                    : basedeHelper.getReadableDatabase();
            return sqLiteDatabase;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Cerrar la base de datos.
     *
     * @param sqLiteDatabase The {@link SQLiteDatabase}.
     */
    public static void cerrarBaseDeDatos(SQLiteDatabase sqLiteDatabase) {
        // A null database throws NullPointerException here.
        sqLiteDatabase.close();
    }

    /**
     * Establecer visibilidad de las vistas con animación de transparencia.
     *
     * @param visibility Puede ser {@link View#VISIBLE} o {@link View#GONE}
     * @param duration   (int) La duración de la animación.
     * @param views      Las vistas a las que aplicar la animación.
     */
    public static void setVisibilityWithAnimation(final int visibility, int duration,
                                                  final View... views) {
        for (final View view : views) {
            AlphaAnimation animation = null;
            // Only GONE→VISIBLE and VISIBLE→GONE animate; any other combination, including
            // INVISIBLE views, is left untouched. Setting INVISIBLE first gives the view its
            // layout space while it fades in.
            if (visibility == View.VISIBLE && view.getVisibility() == View.GONE) {
                view.setVisibility(View.INVISIBLE);
                animation = new AlphaAnimation(0.0F, 1.0F);
            } else if (visibility == View.GONE && view.getVisibility() == View.VISIBLE) {
                animation = new AlphaAnimation(1.0F, 0.0F);
            }
            if (animation != null) {
                animation.setDuration(duration);
                // The final visibility is applied at animation end, so a fading-out view stays
                // VISIBLE for the 200 ms offset plus duration.
                animation.setStartOffset(200);
                // Add the listener to the animation
                animation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // apply the final visibility on completion of the animation
                        view.setVisibility(visibility);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {
                    }

                    @Override
                    public void onAnimationStart(Animation animation) {
                    }
                });

                view.startAnimation(animation);
            }
        }
    }

    /**
     * Obtiene un número random comprendido entre {@code min} y {@code max}.
     *
     * @param min Valor mínimo.
     * @param max Valor máximo.
     * @return Devuelve el número creado entre los rangos de {@code min} y {@code max}.
     */
    public static int randInt(int min, int max) {
        // Both bounds are inclusive: randInt(1, 6) returns 1 to 6. If max < min, nextInt throws
        // IllegalArgumentException.
        return new Random().nextInt((max - min) + 1) + min;
    }

    public static String replaceNumbersToText(String text) {
        String result = text;
        if (!TextUtils.isEmpty(text)) {
            // A leading hyphen belongs to the match, so "2-3" yields "2" and "-3".
            Pattern intsOnly = Pattern.compile("-?\\d+");
            Matcher makeMatch = intsOnly.matcher(text);

            while (makeMatch.find()) {
                String inputInt = makeMatch.group();
                try {
                    // replaceFirst works on the current result, replacing the first remaining
                    // occurrence. A number too large for a long throws NumberFormatException and
                    // stays as digits.
                    result = result.replaceFirst(inputInt,
                            NumberToText.convert(Long.valueOf(inputInt)));
                } catch (NumberFormatException nfe) {
                    nfe.printStackTrace();
                }
            }
        }
        return result;
    }

    public static String stripAccents(String text) {
        text = Normalizer.normalize(text, Normalizer.Form.NFD);
        // All combining marks are removed, so "España" becomes "Espana". Unlike getPronominal, ñ
        // is not kept.
        text = text.replaceAll("[\\p{InCombiningDiacriticalMarks}]", "");

        return text;
    }

    public static void setStyle(Context context, TextView textView, int sentiment) {
        SpannableString string = new SpannableString(textView.getText());
        string.setSpan(new TextAppearanceSpan(context, R.style.ue_voz_speaked), 0, textView.getText().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(string, TextView.BufferType.SPANNABLE);
    }

    /**
     * Normaliza una frase obtenida del speech recognizer, eliminando las palabras no deseadas.
     *
     * @param sentence The sentence.
     * @return Devuelve la frase normalizada.
     */
    public static String normalize(String sentence) {
        String normalized = "";
        // eliminar las citas (blockquote)
        String SIMPLE_HASTAGS_REGEX = "(?s)<blockquote.*?</blockquote>";
        // Blockquotes are removed before HTML parsing, so quoted text never reaches the output.
        // (?s) lets a quote span lines, and the lazy .*? removes each quote separately.
        sentence = sentence.replaceAll(SIMPLE_HASTAGS_REGEX, "");
        String sentenceWithoutHTML = Html.fromHtml(sentence).toString();
        // dividir la frase en sub palabras
        for (String word : Arrays.asList(sentenceWithoutHTML.split(" "))) {
            // descartar las palabras que contengan '#' o '@'
            if (!word.matches(".*[#@].*"))
                normalized += (" " + word);
        }
        // Each kept word gets a leading space, so non-empty output starts with " ". Words
        // containing # or @ anywhere are dropped.
        return normalized;
    }

    public static int getTransparentColor(int sourceColor, int alpha) {
        // Scales the existing alpha instead of replacing it: source alpha 128 with alpha 128 gives
        // 128 * 128 / 255 = 64.
        return Color.argb((int) (Color.alpha(sourceColor) * (alpha / 255f)),
                Color.red(sourceColor),
                Color.green(sourceColor),
                Color.blue(sourceColor));
    }

    public static String htmlToJsonNoticia(final String ruta, Map<String, String> opcionesRuta) {
        String jsonRuta = ruta;
        if (!TextUtils.isEmpty(ruta)) {
            // url variable
            if (opcionesRuta != null && !opcionesRuta.isEmpty()) {
                // Keys are replaced literally, in map iteration order, before the extension
                // change. Every ".html" occurrence becomes ".json", not only a trailing one.
                for (String key : opcionesRuta.keySet()) {
                    String value = opcionesRuta.get(key);
                    // url variable
                    if (key != null && value != null)
                        jsonRuta = jsonRuta.replace(key, value);
                }
            }
            jsonRuta = jsonRuta.replace(".html", ".json");
        }
        return jsonRuta;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        // A null drawable ends in the NullPointerException handler and returns null.
        try {
            if (drawable instanceof BitmapDrawable) {
                BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
                if (bitmapDrawable.getBitmap() != null)
                    return bitmapDrawable.getBitmap();
            }

            Bitmap bitmap;
            // Drawables with no intrinsic size, such as a ColorDrawable, are drawn into a 1x1
            // bitmap.
            if (drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0)
                // Single color bitmap will be created of 1x1 pixel
                bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            else
                bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                        drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);
            // setBounds changes the bounds of the drawable that was passed in.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static Bitmap adjustSaturation(Bitmap source, float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        // A saturation of 0 gives grayscale, and 1 leaves colors unchanged.
        matrix.setSaturation(saturation);
        Bitmap adjustedSaturated = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                source.getConfig());
        Canvas canvas = new Canvas(adjustedSaturated);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        canvas.drawBitmap(source, 0, 0, paint);
        return adjustedSaturated;
    }

    /**
     * Comprueba si en ejecución un servicio determinado
     *
     * @param serviceClass The {@link Class}.
     * @param context      The {@link Context}.
     * @return Devuelve si el servicio está en ejecución (true) o no (false).
     */
    public static boolean isMyServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since API 26, getRunningServices returns only this app's own services.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static int getAppVersionCode(Context context) {
        // -1 means there is no context or the lookup failed.
        if (context == null)
            return -1;
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return -1;
        }
    }
}
