/*
 * Holds the state of an app-compat alert dialog: texts, button messages, views, list adapter, and
 * layout resource ids that the constructor reads from the dialog style. Each button listener is
 * wrapped in a Message from a DialogButtonHandler, which holds the dialog only through a weak
 * reference. Two static helpers support view setup. One searches a view tree for a text editor.
 * The other resolves a container from two candidate views, inflating a ViewStub when needed.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewStub;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.widget.NestedScrollView;

import com.gi.elmundo.main.R;

import java.lang.ref.WeakReference;

public final class AlertController {

    public boolean forceInverseBackground = false;
    public ImageView iconView;
    public TextView titleView;
    public TextView messageView;
    public Button positiveButton;
    public Button negativeButton;
    public Button neutralButton;
    public NestedScrollView scrollView;
    public final int buttonPanelLayout;
    public final int layoutRes;
    public final int listItemLayout;

    public final DialogButtonHandler buttonHandler;
    public android.widget.ListView listView;
    public View customView;
    public View customPanel;
    public final Context context;
    public final AppCompatDialog dialog;
    public final Window window;

    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public CharSequence neutralText;

    public Message positiveMessage;
    public Message negativeMessage;
    public Message neutralMessage;
    public ListAdapter adapter;
    public int checkedItem;

    public Drawable icon;
    public final int singleChoiceItemLayout;
    public final boolean showTitle;

    public final ClickDispatcher3 handler = new ClickDispatcher3(0, this);

    public AlertController(Context context, AppCompatDialog di, Window window) {
        checkedItem = -1;
        this.context = context;
        this.dialog = di;
        this.window = window;
        DialogButtonHandler messageHandler = new DialogButtonHandler();
        // The weak reference means a pending click message does not keep a dismissed dialog alive.
        messageHandler.dialogRef = new WeakReference<>(di);
        this.buttonHandler = messageHandler;
        // Values are read by index from the alertDialogStyle theme attribute. Only some of the
        // indices are kept in fields.
        TypedArray attributes = context.obtainStyledAttributes(null,
                StyleableIds.attrIdsE, R.attr.alertDialogStyle, 0);
        this.layoutRes = attributes.getResourceId(0, 0);
        attributes.getResourceId(2, 0);
        this.buttonPanelLayout = attributes.getResourceId(4, 0);
        attributes.getResourceId(5, 0);
        this.listItemLayout = attributes.getResourceId(7, 0);
        this.singleChoiceItemLayout = attributes.getResourceId(3, 0);
        this.showTitle = attributes.getBoolean(6, true);
        attributes.getDimensionPixelSize(1, 0);
        // Recycling must come after every read, because a TypedArray cannot be read once it is
        // recycled.
        attributes.recycle();
        // The window feature goes through the dialog's delegate, and it has to be requested before
        // the dialog content is set.
        di.getDelegate().requestWindowFeature(1);
    }

    /**
     * Depth-first search: returns true if this view, or any view below it, reports itself as a
     * text editor. A plain View that is not an editor gives false.
     */
    public static boolean canTextInput(View v5) {
        if (v5.onCheckIsTextEditor()) {
            return true;
        } else if (!(v5 instanceof ViewGroup)) {
            return false;
        } else {
            ViewGroup viewGroup = (ViewGroup) v5;
            int childCount = viewGroup.getChildCount();
            // Children are visited from last to first, and the search stops at the first match.
            while (childCount > 0) {
                childCount--;
                View childAt = viewGroup.getChildAt(childCount);

                if (canTextInput(childAt)) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * If view is null, view2 is used instead. Otherwise view is used and view2 is detached from
     * its parent. A ViewStub is inflated and replaced by the view it produces. If both arguments
     * are null, the result is null.
     */
    public static ViewGroup ensureContainer(View view, View view2) {

        if (view == null) {
            boolean z = view2 instanceof ViewStub;
            View container = view2;
            if (z) {
                container = ((ViewStub) view2).inflate();
            }
            return (ViewGroup) container;
        }
        // Detaching view2 removes the unused candidate from the layout when view wins.
        if (view2 != null) {
            ViewParent parent = view2.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view2);
            }
        }
        View container2 = view;
        if (view instanceof ViewStub) {
            container2 = ((ViewStub) view).inflate();
        }
        return (ViewGroup) container2;
    }

    /**
     * whichButton follows DialogInterface: -1 positive, -2 negative, -3 neutral. Any other value
     * goes to Failures.illegalArgument. A null listener stores a null message, so a click has nothing to send.
     */
    public final void setButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        // The message carries whichButton as its what and the listener as its obj, so the handler
        // can tell which listener to call.
        Message message;
        if (listener != null) {
            message = this.buttonHandler.obtainMessage(whichButton, (Object) listener);
        }
        else {
            message = null;
        }
        if (whichButton != -3) {
            if (whichButton != -2) {
                if (whichButton == -1) {
                    this.positiveText = text;
                    this.positiveMessage = message;
                } else {
                    Failures.illegalArgument("Button does not exist");
                }
            } else {
                this.negativeText = text;
                this.negativeMessage = message;
            }
        } else {
            this.neutralText = text;
            this.neutralMessage = message;
        }
    }
}
