/*
 * Collects cue settings in public mutable fields and turns them into a TextCue in build(). Unset
 * values are marked by sentinels: -Float.MAX_VALUE for line and position, Integer.MIN_VALUE for
 * position alignment and size type. build() first derives missing position and anchor values from
 * textAlignment, then copies everything onto the new cue. The cue size is clipped to the room left
 * between the position and the edge it grows toward.
 */
package unnamed;

import android.text.Layout;

public final class CueBuilder2
{
	public CharSequence text;

	public long endTime;

	public float line;

	public int lineType;

	public int positionAnchor;

	public float size;

	public int sizeType;

	public long startTime;

	public float textPosition;

	public int positionAlignment;

	public int textAlignment;

	public CueBuilder2()
	{
		startTime = 0L;
		endTime = 0L;
		textAlignment = 2;
		line = -3.4028235E38f;
		lineType = 1;
		positionAnchor = 0;
		textPosition = -3.4028235E38f;
		positionAlignment = Integer.MIN_VALUE;
		size = 1.0F;
		sizeType = Integer.MIN_VALUE;
	}

	public final TextCue build()
	{
		// With no explicit position, textAlignment 4 places the cue at 0, 5 places it at 1, and
		// every other value centres it at 0.5.
		float textPosition = this.textPosition;
		float f = -3.4028235E38F;
		if(textPosition == -3.4028235E38F) {
			switch(textAlignment) {
			case 4:
				textPosition = 0.0F;
				break;
			case 5:
				textPosition = 1.0F;
				break;
			default:
				textPosition = 0.5F;
				break;
			}
		}
		// The derived anchor is 0 for textAlignment 1 and 4, 2 for 3 and 5, and 1 (centre) for
		// anything else.
		int positionAlignment = this.positionAlignment;
		if(positionAlignment == -2147483648) {
			switch(textAlignment) {
			case 1:
				positionAlignment = 0;
				break;
			case 3:
				positionAlignment = 2;
				break;
			case 4:
				positionAlignment = 0;
				break;
			case 5:
				positionAlignment = 2;
				break;
			default:
				positionAlignment = 1;
				break;
			}
		}
		TextCue cue = new TextCue();
		Layout.Alignment alignment;
		switch(textAlignment) {
		case 1:
			alignment = android.text.Layout.Alignment.ALIGN_NORMAL;
			break;
		case 2:
			alignment = android.text.Layout.Alignment.ALIGN_CENTER;
			break;
		case 3:
			alignment = android.text.Layout.Alignment.ALIGN_OPPOSITE;
			break;
		case 4:
			alignment = android.text.Layout.Alignment.ALIGN_NORMAL;
			break;
		case 5:
			alignment = android.text.Layout.Alignment.ALIGN_OPPOSITE;
			break;
		default:
			// An unrecognised alignment does not fail the build; it is logged and the cue gets a
			// null alignment.
			ErrorLogger2.logUnknown(textAlignment, "Unknown textAlignment: ", "WebvttCueParser");
			alignment = null;
			break;
		}
		cue.textAlignment = alignment;

		float line = this.line;
		int lineType = this.lineType;
		int positionAnchor = this.positionAnchor;
		// A fractional line outside [0, 1] falls back to the bottom
		if(line != -3.4028235E38F && lineType == 0 && (line < 0.0F || line > 1.0F)) {
			f = 1.0F;
		} else if(line != -3.4028235E38F) {
			f = line;
		} else if(lineType == 0) {
			f = 1.0F;
		}
		cue.line = f;
		cue.lineType = lineType;
		cue.positionAnchor = positionAnchor;
		cue.textPosition = textPosition;
		cue.positionAlignment = positionAlignment;
		float size = this.size;
		// Turns the position into the width available: anchor 0 leaves 1 - p, anchor 1 leaves
		// twice the distance to the nearer edge (p = 0.7 gives 0.6), and anchor 2 leaves p itself.
		switch(positionAlignment) {
		case 0:
			textPosition = 1.0F - textPosition;
			break;
		case 1:
			if(textPosition <= 0.5F) {
				textPosition *= 2.0F;
				break;
			}
			textPosition = (1.0F - textPosition) * 2.0F;
			break;
		case 2:
			break;
		default:
			SwitchAdapter.throwIllegalState(String.valueOf(positionAlignment));
			return null;
		}
		cue.size = Math.min(size, textPosition);
		cue.sizeType = sizeType;
		CharSequence text = this.text;
		// A null text leaves the cue's text field untouched.
		if(text != null) {
			cue.text = text;
		}
		return cue;
	}
}
