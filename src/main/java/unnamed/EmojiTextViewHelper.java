/*
 * Keeps a TextView's transformation method and input filters in step with one enabled flag. When
 * the flag is on, the current transformation method is wrapped and this helper's own
 * TextViewInputFilter is appended once. When it is off, one level of wrapping is removed and every
 * TextViewInputFilter is dropped. setBold stores the flag and applies both changes, while
 * setUnderlined(true) only re-wraps the transformation method.
 */
package unnamed;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class EmojiTextViewHelper extends RegistroUtils {
    /**
     * Starts true and is read by both wrapping methods, so it must hold the wanted state before
     * they run.
     */
    public boolean enabled;
    public final TextViewInputFilter inputFilter;
    public final TextView textView;

    public EmojiTextViewHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        // One filter instance per helper; filterInputs finds it by identity so it is never
        // appended twice.
        this.inputFilter = new TextViewInputFilter(textView);
    }

    @Override
    public final void setUnderlined(boolean underlined) {
        // Only true re-applies the wrapping; false leaves the view as it is.
        if (underlined) {
            TextView textView = this.textView;
            textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setBold(boolean enabled) {
        // Stored first because both calls below read it to decide between adding and stripping.
        this.enabled = enabled;
        TextView textView = this.textView;
        textView.setTransformationMethod(wrapTransformationMethod(textView.getTransformationMethod()));
        textView.setFilters(filterInputs(textView.getFilters()));
    }

    @Override
    public final TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // Password transformations stay unwrapped, and an existing wrapper is returned as is
            // so wrappers never nest.
            if ((transformationMethod instanceof WrappingTransformationMethod) || (transformationMethod instanceof PasswordTransformationMethod)) {
                return transformationMethod;
            }
            return new WrappingTransformationMethod(transformationMethod);
        } else if (transformationMethod instanceof WrappingTransformationMethod) {
            // Unwraps a single level and returns the transformation method held inside.
            return ((WrappingTransformationMethod) transformationMethod).wrapped;
        } else {
            return transformationMethod;
        }
    }

    @Override
    public final InputFilter[] filterInputs(InputFilter[] inputFilterArr) {
        int length = inputFilterArr.length;
        if (!this.enabled) {
            // Collects the index of every TextViewInputFilter in the array, including ones that
            // belong to other helpers.
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < inputFilterArr.length; i++) {
                if (inputFilterArr[i] instanceof TextViewInputFilter) {
                    sparseArray.put(i, inputFilterArr[i]);
                }
            }
            if (sparseArray.size() == 0) {
                // Returning the same array when nothing matched saves an allocation.
                return inputFilterArr;
            }
            // Example: 4 filters with matches at indexes 1 and 3 give a 2-slot array holding
            // entries 0 and 2, in their original order.
            InputFilter[] inputFilterArr3 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
            int i2 = 0;
            for (int i3 = 0; i3 < length; i3++) {
                if (sparseArray.indexOfKey(i3) < 0) {
                    inputFilterArr3[i2] = inputFilterArr[i3];
                    i2++;
                }
            }
            return inputFilterArr3;
        }
        // An identity match means the filter is already installed, so the array comes back
        // unchanged.
        for (InputFilter inputFilter : inputFilterArr) {
            if (inputFilter == this.inputFilter) {
                return inputFilterArr;
            }
        }
        // The existing filters are copied in order, and this helper's filter takes the new last
        // slot.
        InputFilter[] inputFilterArr4 = new InputFilter[(inputFilterArr.length + 1)];
        System.arraycopy(inputFilterArr, 0, inputFilterArr4, 0, length);
        inputFilterArr4[length] = this.inputFilter;
        return inputFilterArr4;
    }

    @Override
    public final boolean isSelectable() {
        return this.enabled;
    }
}
