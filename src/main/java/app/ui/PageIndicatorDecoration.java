/*
 * Draws a row of page dots centred near the bottom of a RecyclerView over its items: every dot in
 * the normal colour, then the dot for the first visible item again in the selected colour. For
 * Arabic the row runs from right to left.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.animation.AccelerateDecelerateInterpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.session.AppSession;

public final class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
	/**
	 * Read once from the system display metrics when the class loads; the sizes below are dp
	 * values scaled by it.
	 */
	public final static float density = Resources.getSystem().getDisplayMetrics().density;
	public final int itemCount, selectedColor, normalColor, bottomMargin;
	public final float strokeWidth;
	public final float dotGap;
	public final Paint paint = new Paint();

	public PageIndicatorDecoration(int itemCount, int selectedColor, int normalColor) {
		this.bottomMargin = (int) (16 * PageIndicatorDecoration.density);
		this.strokeWidth = 4 * PageIndicatorDecoration.density;
		this.dotGap = 8 * PageIndicatorDecoration.density;
		new AccelerateDecelerateInterpolator();

		this.itemCount = itemCount;
		this.selectedColor = selectedColor;
		this.normalColor = normalColor;

		this.paint.setStrokeWidth(this.strokeWidth);
		this.paint.setStyle(Paint.Style.STROKE);
		this.paint.setAntiAlias(true);
	}

	@Override
	public final void onDrawOver(Canvas canvas, RecyclerView parent) {
		// With 3 dots and density 2, a stroke of 8 and a gap of 16 give a row 3*8 + 2*16 = 56
		// wide; in a 1000-wide list startX is 472.
		float itemWidth = this.itemCount * this.strokeWidth + Math.max(0, this.itemCount - 1) * this.dotGap;
		float startX = (parent.getWidth() - itemWidth) / 2;
		// For Arabic the dots start at the right edge.
		if (AppSession.language.equalsIgnoreCase("ar")) {
			startX += itemWidth;
		}
		float startY = parent.getHeight() - this.bottomMargin - this.strokeWidth;

		this.paint.setColor(this.normalColor);
		float x = startX;
		for (int i = 0; i < this.itemCount; i++) {
			canvas.drawCircle(x, startY, this.strokeWidth / 2, this.paint);
			// Only Arabic steps leftward from startX; every other language steps right.
			if (!AppSession.language.equalsIgnoreCase("ar")) {
				x += this.strokeWidth + this.dotGap;
			} else {
				x -= this.strokeWidth + this.dotGap;
			}
		}

		// The cast requires a LinearLayoutManager or a subclass.
		LinearLayoutManager layoutManager = (LinearLayoutManager) parent.getLayoutManager();
		if (layoutManager == null) {
			return;
		}

		int activePosition = layoutManager.findFirstVisibleItemPosition();
		if (activePosition == RecyclerView.NO_POSITION) {
			return;
		}

		// Positions wrap onto the dots, so with 3 dots position 7 selects dot 1.
		int relativePosition = activePosition % this.itemCount;
		this.paint.setColor(this.selectedColor);
		if (!AppSession.language.equalsIgnoreCase("ar")) {
			canvas.drawCircle(startX + (this.strokeWidth + this.dotGap) * relativePosition, startY, this.strokeWidth / 2, this.paint);
		} else {
			// For Arabic, startX in the example above is 528, so dot 1 sits at 504.
			canvas.drawCircle(startX - (this.strokeWidth + this.dotGap) * relativePosition, startY, this.strokeWidth / 2, this.paint);
		}
	}
}
