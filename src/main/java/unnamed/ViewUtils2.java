/*
 * Static helpers for Android views, web views and files that share no state except extractionDir,
 * which loadNativeLibrary creates on first use and reuses for later libraries. The two tint
 * helpers join the TextInputLayout's drawable state with the button's own to pick one icon colour.
 * The listener helper derives a CheckableImageButton's focus, click and accessibility settings
 * from which listeners it has. The tooltip helper then only shows text on a button that is
 * focusable.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.StaticLayout;
import android.util.SparseArray;
import android.view.View;
import android.view.Window;
import android.view.autofill.AutofillValue;
import android.view.textclassifier.TextClassificationManager;
import android.view.textclassifier.TextClassifier;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.FileSystemNotFoundException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.ProviderNotFoundException;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.Set;

public abstract class ViewUtils2 {
    /**
     * Temp directory for extracted native libraries, created on the first loadNativeLibrary call
     * and reused afterwards; the JVM is asked to delete it on exit.
     */
    public static File extractionDir;
    public static void wrapWebViewClient(WebView view) {
        // getWebViewClient exists only from API 26, so older devices are left unchanged.
        if (Build.VERSION.SDK_INT >= 26) {
            // Wrapping happens only while the shared registry has entries; the current client is
            // handed to the wrapper so it sits in front of it.
            if (((ArrayList)EntryList.from(WebViewRegistry.shared.entries).toList()).size() > 0) {
                WebViewClient client = view.getWebViewClient();
                view.setWebViewClient(new WrappingWebViewClient(client));
            }
        }
    }

    public static boolean handleOmidNativeUrl(String url) {
        if (url != null && url.startsWith("omid-native")) {
            try {
                Uri uri = Uri.parse(url);
                String scheme = uri.getScheme();
                if ("omid-native".equals(scheme)) {
                    BaseModel.handleUri(uri);
                    return true;
                }
            } catch (Exception ignored) {
            }
        }

        return false;
    }

    public static void applyIconTint(TextInputLayout layout, CheckableImageButton button, ColorStateList tint, PorterDuff.Mode mode) {
        Drawable drawable = button.getDrawable();
        if (drawable != null) {
            // mutate gives this drawable its own state, so tinting here does not change other
            // drawables sharing its constant state.
            drawable = drawable.mutate();
            int length;
            // A stateful tint is resolved once against the layout's state followed by the
            // button's, so layout [a, b] and button [c] give [a, b, c], and the result is applied
            // as a single-colour list; otherwise the tint is set as given.
            if (tint != null && tint.isStateful()) {
                int[] state = layout.getDrawableState();
                int[] buttonState = button.getDrawableState();
                length = state.length;
                state = Arrays.copyOf(state, state.length + buttonState.length);
                System.arraycopy(buttonState, 0, state, length, buttonState.length);
                int color = tint.getColorForState(state, tint.getDefaultColor());
                drawable.setTintList(ColorStateList.valueOf(color));
            } else {
                drawable.setTintList(tint);
            }

            // A null mode keeps the drawable's existing tint mode.
            if (mode != null) {
                drawable.setTintMode(mode);
            }
        }

        // mutate may return a new object, and the button must then be given it for the tint to
        // show.
        if (button.getDrawable() != drawable) {
            button.setImageDrawable(drawable);
        }

    }

   public static ImageView.ScaleType scaleTypeFromInt(int value) {
      // Values 4 and anything outside 0 to 6 map to CENTER, since default shares the case-4
      // branch.
      switch(value) {
      case 0:
         return ImageView.ScaleType.FIT_XY;
      case 1:
         return ImageView.ScaleType.FIT_START;
      case 2:
         return ImageView.ScaleType.FIT_CENTER;
      case 3:
         return ImageView.ScaleType.FIT_END;
      case 4:
      default:
         return ImageView.ScaleType.CENTER;
      case 5:
         return ImageView.ScaleType.CENTER_CROP;
      case 6:
         return ImageView.ScaleType.CENTER_INSIDE;
      }
   }

   public static Bitmap.Config preferredBitmapConfig() {
      // HARDWARE bitmaps are used from API 26; earlier levels get ARGB_8888.
      return Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
   }

   public static TextClassifier getTextClassifier(TextView view) {
      TextClassificationManager manager = view.getContext().getSystemService(TextClassificationManager.class);
      // Without a TextClassificationManager the no-op classifier is returned, so callers never get
      // null.
      return manager != null ? manager.getTextClassifier() : TextClassifier.NO_OP;
   }

   /**
    * Copies a classpath resource into the temp directory, loads it with System.load and then
    * removes the copy. The path must be absolute and its last segment at least 3 characters:
    * "/lib/libx.so" splits to ["", "lib", "libx.so"] giving "libx.so", "/ab" gives "ab" and fails
    * the length check, and "/" splits to no parts at all.
    */
   public static void loadNativeLibrary(final String path) throws IOException {
      if (!path.startsWith("/")) {
         Failures.illegalArgument("The path has to be absolute (start with '/').");
      } else {
         String[] parts = path.split("/");
         String fileName = parts.length > 1 ? parts[parts.length - 1] : null;
         if (fileName != null && fileName.length() >= 3) {
            if (extractionDir == null) {
               String tempDir = System.getProperty("java.io.tmpdir");
               // A nanoTime suffix varies the directory name between calls; if mkdir fails the
               // error is logged and nothing is loaded.
               File dir = (new File(tempDir, "nativeutils" + System.nanoTime()));
               if (!dir.mkdir()) {
                  Log2.ioError("Failed to create temp directory " + dir.getName());
                  return;
               }

               extractionDir = dir;
               dir.deleteOnExit();
            }

            File target = new File(ViewUtils2.extractionDir, fileName);
            InputStream input;
            try {
               // A missing resource makes getResourceAsStream return null; Files.copy then throws
               // NullPointerException, which the handler below reports as file not found after
               // deleting the target.
               input = ViewUtils2.class.getResourceAsStream(path);
            } catch (NullPointerException e) {
               target.delete();
               MultiHelper2.throwFileNotFound(LogUtils.concat3Builder("File ", path, " was not found inside JAR."));
               return;
            }

            try {
               try {
                  // REPLACE_EXISTING lets a later call overwrite a copy with the same file name
                  // already in the directory.
                  Files.copy(input, target.toPath(), StandardCopyOption.REPLACE_EXISTING);
               } catch (Throwable copyError) {
                  // The stream is closed before rethrowing; a close failure is attached to the
                  // copy error as suppressed rather than replacing it.
                  try {
                     throw copyError;
                  } catch (Throwable rethrown) {
                     if (input != null) {
                        try {
                           input.close();
                        } catch (Throwable closeError) {
                           copyError.addSuppressed(closeError);
                        }
                     }

                     throw rethrown;
                  }
               }

               if (input != null) {
                  input.close();
               }
            } catch (IOException e) {
               // An I/O failure removes the partial copy and propagates the same exception.
               target.delete();
               throw e;
            } catch (NullPointerException e) {
               target.delete();
               MultiHelper2.throwFileNotFound(LogUtils.concat3Builder("File ", path, " was not found inside JAR."));
               return;
            }

            boolean posix;
            try {
               System.load(target.getAbsolutePath());
            } catch (Throwable loadError) {
               // On a load failure the copy is removed by the same POSIX rule as after success,
               // then the original error is rethrown.
               try {
                  Set views = FileSystems.getDefault().supportedFileAttributeViews();
                  posix = views.contains("posix");
               } catch (SecurityException e) {
                  posix = false;
               } catch (FileSystemNotFoundException e) {
                  posix = false;
               } catch (ProviderNotFoundException e) {
                  posix = false;
               }

               if (posix) {
                  target.delete();
               } else {
                  target.deleteOnExit();
               }

               throw loadError;
            }

            // On POSIX file systems the copy is deleted at once, since a loaded library stays
            // usable after its file is unlinked; elsewhere deletion waits for JVM exit. Any
            // failure to query the file system counts as non-POSIX.
            try {
               Set views = FileSystems.getDefault().supportedFileAttributeViews();
               posix = views.contains("posix");
            } catch (SecurityException e) {
               posix = false;
            } catch (FileSystemNotFoundException e) {
               posix = false;
            } catch (ProviderNotFoundException e) {
               posix = false;
            }

            if (posix) {
               target.delete();
            } else {
               target.deleteOnExit();
            }

         } else {
            Failures.illegalArgument("The filename has to be at least 3 characters long.");
         }
      }
   }

   public static boolean moveFile(File source, File destination) {
      // Replaces an existing destination; an IOException gives false, while other exceptions
      // propagate.
      try {
         Files.move(source.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
         return true;
      } catch (IOException e) {
         return false;
      }
   }

   public static void setPointerCaptureChanged(Window.Callback callback, boolean hasCapture) {
      callback.onPointerCaptureChanged(hasCapture);
   }

   public static final void fillAutofillValues(AutofillOwner owner, SparseArray values) {
      // Nothing is done while the autofill tree is empty.
      if (!owner.autofillTree.entries.isEmpty()) {
         int index = 0;

         for(int size = values.size(); index < size; ++index) {
            int id = values.keyAt(index);
            AutofillValue value = MultiPurposeHelper.asAutofillValue(values.get(id));
            // For a text value, the loop calls Finalizer.handleFill and stops at the first id
            // present in the tree; ids missing from the tree are skipped.
            if (value.isText()) {
               value.getTextValue().toString();
               if (owner.autofillTree.entries.get(id) != null) {
                  Finalizer.handleFill();
                  break;
               }
            } else {
               // Date, list and toggle values throw NotImplementedException; a value of any other
               // kind is passed over.
               if (value.isDate()) {
                  throw new NotImplementedException("An operation is not implemented: b/138604541: Add onFill() callback for date");
               }

               if (value.isList()) {
                  throw new NotImplementedException("An operation is not implemented: b/138604541: Add onFill() callback for list");
               }

               if (value.isToggle()) {
                  throw new NotImplementedException("An operation is not implemented: b/138604541:  Add onFill() callback for toggle");
               }
            }
         }
      }

   }

   public static void applyIconTintIfStateful(TextInputLayout layout, CheckableImageButton button, ColorStateList tint) {
      Drawable drawable = button.getDrawable();
      // Unlike applyIconTint, nothing changes unless a drawable exists and the tint is stateful;
      // the combined state is built the same way and no tint mode is set.
      if (button.getDrawable() != null && tint != null && tint.isStateful()) {
         int[] state = layout.getDrawableState();
         int[] buttonState = button.getDrawableState();
         int length = state.length;
         state = Arrays.copyOf(state, state.length + buttonState.length);
         System.arraycopy(buttonState, 0, state, length, buttonState.length);
         int color = tint.getColorForState(state, tint.getDefaultColor());
         // The mutated drawable is always set back on the button.
         Drawable mutated = drawable.mutate();
         mutated.setTintList(ColorStateList.valueOf(color));
         button.setImageDrawable(mutated);
      }

   }

   public static Intent registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter, String permission, int flags) {
      // A null scheduler Handler runs onReceive on the main thread; flags go straight to the
      // Context overload that accepts them.
      return context.registerReceiver(receiver, filter, permission, null, flags);
   }

   public static void setLongClickState(CheckableImageButton button, View.OnLongClickListener listener) {
      boolean hasClickListeners = button.hasOnClickListeners();
      boolean hasLongClickListener;
      if (listener != null) {
         hasLongClickListener = true;
      } else {
         hasLongClickListener = false;
      }

      // The button is focusable when it has either listener, but clickable and pressable only with
      // a click listener.
      boolean interactive = hasClickListeners || hasLongClickListener;

      button.setFocusable(interactive);
      button.setClickable(hasClickListeners);
      button.setPressable(hasClickListeners);
      // Long-clickable is left unchanged only below API 26 when the button has a click listener
      // and no long-click listener: on API 25 with just a click listener it keeps its previous
      // setting.
      if (Build.VERSION.SDK_INT >= 26 || !interactive || hasLongClickListener) {
         button.setLongClickable(hasLongClickListener);
      }

      int importance;
      // 1 and 2 are View.IMPORTANT_FOR_ACCESSIBILITY_YES and NO, so only a button with a listener
      // is exposed to accessibility services.
      if (interactive) {
         importance = 1;
      } else {
         importance = 2;
      }

      button.setImportantForAccessibility(importance);
   }

   public static final void setJustificationMode(StaticLayout.Builder builder, int mode) {
      builder.setJustificationMode(mode);
   }

   public static void setTooltip(CheckableImageButton button, View.OnLongClickListener listener, CharSequence text) {
      // A button that is not focusable gets its tooltip cleared, whatever text was passed.
      if (!button.isFocusable()) {
         text = null;
      }

      if (Build.VERSION.SDK_INT >= 26) {
         button.setTooltipText(text);
      } else {
         // Below API 26 TooltipCompat is called only when no long-click listener is given;
         // otherwise the tooltip is left as it was.
         if (listener == null) {
            androidx.appcompat.widget.TooltipCompat.setTooltipText(button, text);
         }

      }
   }

   // rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
