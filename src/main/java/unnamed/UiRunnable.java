/*
 * One Runnable class for three deferred UI actions, chosen by kind according to the constructor
 * used. It applies a typeface and style number to a TextView, passes a view and number to a
 * BottomSheetBehavior, or sends an error bundle to a receiver.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class UiRunnable implements Runnable {
    public final int kind;
    public final int number;
    public final Object target;
    public final Object payload;

    /**
     * For kind 2, target holds the error message and number the error code.
     */
    public UiRunnable(int i, String str, ads_mobile_sdk.br3 br3Var) {
        this.kind = 2;
        this.number = i;
        this.target = str;
        this.payload = br3Var;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        int number = this.number;
        // kind is 0, 1 or 2 as set by the three constructors, and 2 takes the default branch.
        switch (kind) {
            case 0:
                TextAppearanceHelper.applyTypeface((TextView) target, (Typeface) payload, number);
                return;
            case 1:
                ((BottomSheetBehavior) payload).R((View) target, number, false);
                return;
            default: {
                // The error code and message are stored under the keys errorCode and errorMessage.
                Bundle bundle = new Bundle();
                bundle.putInt("errorCode", number);
                bundle.putString("errorMessage", (String) target);
                ((ads_mobile_sdk.br3) payload).onError(bundle);
                return;
            }
        }
    }

    public UiRunnable(TextView textView, Typeface typeface, int i) {
        this.kind = 0;
        this.target = textView;
        this.payload = typeface;
        this.number = i;
    }

    public UiRunnable(BottomSheetBehavior bottomSheetBehavior, View view, int i) {
        this.kind = 1;
        this.payload = bottomSheetBehavior;
        this.target = view;
        this.number = i;
    }
}
