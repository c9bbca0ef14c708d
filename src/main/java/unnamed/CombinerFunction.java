/*
 * A two-argument function whose behavior depends on kind. Kind 0 returns the larger of two numbers
 * as a Double, and kind 1 returns whether x <= y as a Boolean. Kind 2 returns the value held by
 * the second argument's source, and kind 3 returns the first argument unchanged. Kind 4, or any
 * kind with no case, merges two TextWithLabel pairs field by field.
 */
package unnamed;


import kotlin.jvm.internal.Lambda;
final public class CombinerFunction extends Lambda implements kotlin.jvm.functions.Function2 {
	public static final CombinerFunction MAX = new CombinerFunction(2,0);
	public static final CombinerFunction LESS_OR_EQUAL = new CombinerFunction(2,1);
	public static final CombinerFunction SELECT_SOURCE = new CombinerFunction(2,2);
	public static final CombinerFunction SELECT_FIRST = new CombinerFunction(2,3);
	public static final CombinerFunction MERGE_PAIRS = new CombinerFunction(2,4);
	
    /**
     * Fixed at construction and read on every invoke; kinds 0 to 3 have their own case and every
     * other value reaches the merge code.
     */
    public final int kind;

    public CombinerFunction(int argc, int kind) {
        super(argc);
        this.kind = kind;
    }
    
    @Override
    public final Object invoke(Object x, Object y) {
        switch (this.kind) {
            case 0: {
                return Double.valueOf(Math.max(((Number)x).doubleValue(), ((Number)y).doubleValue()));
            }
            case 1: {
                return ((Number)x).doubleValue() <= ((Number)y).doubleValue();
            }
            case 2: {
                // The first argument is only cast, so a wrong type still throws ClassCastException
                // even though its value is not used.
                SourceScope tmpIntNode = (SourceScope)x;
                IntWrapper2 constCell = (IntWrapper2)y;
                Object tmpScore = constCell.source.get();
                return tmpScore;
            }
            case 3: {
                SelectionNode tmpNode = (SelectionNode)x;
                SelectionNode tmpNode2 = (SelectionNode)y;
                SelectionNode tmpNode3 = tmpNode;
                return tmpNode3;
            }
        }
        // Take each part from the first pair, falling back to the second
        TextWithLabel first = (TextWithLabel)x;
        TextWithLabel second = (TextWithLabel)y;
        
        // Example: first ("a", null) and second ("b", L) give ("a", L). When first is null, or
        // lacks a part, second is dereferenced, so second must then be non-null.
        String text = first != null ? first.text : null; 
        if (text == null) {
            text = second.text;
        }
        Label label = first != null ? first.label : null;
        if (label == null) {
            label = second.label;
        }
        return new TextWithLabel(text, label);
    }
}
