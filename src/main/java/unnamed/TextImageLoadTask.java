/*
 * Downloads an image in the background and shows it inside a TextView's text through a
 * LevelListDrawable placeholder. doInBackground takes the URL string and the placeholder, and
 * decodes the download into a Bitmap, or null. onPostExecute adds the bitmap as level 1, sizes it
 * and makes the TextView draw again.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.widget.TextView;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Objects;

public final class TextImageLoadTask extends AsyncTaskBase3 {
    public LevelListDrawable drawable;
    public final TextView textView;

    public TextImageLoadTask(TextView textView) {
        super("UELoadTextImage");
        this.textView = textView;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // params[0] must be the URL string and params[1] the LevelListDrawable; if either is null,
        // a NullPointerException is thrown.
        Object value = params[0];
        Objects.requireNonNull(value);
        String url = (String)value;
        value = params[1];
        Objects.requireNonNull(value);

        this.drawable = (LevelListDrawable)value;

        // Any I/O failure, including a missing resource or a malformed URL, is printed and yields
        // null. BitmapFactory also returns null for data it cannot decode.
        try (InputStream in = FirebasePerfUrlConnection.openStream(new URL(url))) {
            return BitmapFactory.decodeStream(in);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap)result;
        // A null result leaves the placeholder and the text untouched.
        if (bitmap != null) {
            Drawable drawable = (Drawable)(new BitmapDrawable(bitmap));
            if (this.drawable != null) {
                this.drawable.addLevel(1, 1, drawable);
            }

            TextView view = this.textView;
            // Once the view has a width, the image is scaled to fill it and keeps its aspect ratio
            // through integer division: a width of 600 and a 300 by 150 bitmap give bounds of 600
            // by 300. Before layout, the width is 0 and the bitmap's own size is used.
            if (view.getWidth() > 0) {
                int width = view.getWidth();
                Drawable target = this.drawable;
                if (target != null) {
                    target.setBounds(0, 0, width, width * bitmap.getHeight() / bitmap.getWidth());
                }
            } else {
                Drawable target = this.drawable;
                if (target != null) {
                    target.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
            }

            drawable = this.drawable;
            if (drawable != null) {
                // Switching to level 1 shows the bitmap that was just added at that level.
                drawable.setLevel(1);
            }

            // Setting the same text again makes the TextView lay out and redraw with the new
            // drawable bounds.
            view.setText(view.getText());
        }

    }
}
