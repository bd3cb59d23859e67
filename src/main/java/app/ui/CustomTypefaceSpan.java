/*
 * Text span that sets a given typeface for both drawing and measuring, faking bold or italic where
 * the paint's old typeface had that style and the new one does not.
 */
package app.ui;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

public final class CustomTypefaceSpan extends TypefaceSpan {
	public final Typeface typeface;

	public CustomTypefaceSpan(Typeface typeface) {
		super("");
		this.typeface = typeface;
	}

	public static void applyTypeface(Paint p, Typeface newType) {
		Typeface oldType = p.getTypeface();
		// A paint without a typeface counts as normal style.
		int oldStyle = oldType == null ? 0 : oldType.getStyle();
		// Simulate styles the old typeface had but the new one lacks.
		int fake = oldStyle & ~newType.getStyle();
		if ((fake & Typeface.BOLD) != 0) {
			p.setFakeBoldText(true);
		}
		if ((fake & Typeface.ITALIC) != 0) {
			p.setTextSkewX(-0.25f);
		}
		p.setTypeface(newType);
	}

	@Override
	public final void updateDrawState(TextPaint ds) {
		applyTypeface(ds, this.typeface);
	}

	@Override
	public final void updateMeasureState(TextPaint paint) {
		applyTypeface(paint, this.typeface);
	}
}
