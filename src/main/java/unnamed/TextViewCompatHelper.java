/*
 * Reads two TextView settings by method name through TextViewReflection.invokeOrDefault, with a
 * fallback value for each, and casts the result to the expected type.
 */
package unnamed;

import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.widget.TextView;

public class TextViewCompatHelper
{
    public boolean isHorizontallyScrolling(final TextView textView)
    {
        return (Boolean)TextViewReflection.invokeOrDefault("getHorizontallyScrolling", textView, false);
    }

    public void applyTextDirection(final StaticLayout.Builder builder, final TextView view)
    {
        // The fallback FIRSTSTRONG_LTR takes its direction from the first strong character, and
        // uses left-to-right when there is none.
        TextDirectionHeuristic textDirectionHeuristic = (TextDirectionHeuristic)TextViewReflection.invokeOrDefault(
                                                                                    "getTextDirectionHeuristic", view, TextDirectionHeuristics.FIRSTSTRONG_LTR);
        builder.setTextDirection(textDirectionHeuristic);
    }
}
