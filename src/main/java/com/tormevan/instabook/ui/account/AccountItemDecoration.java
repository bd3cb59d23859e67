/*
 * Draws the grey spacing and dividers of a settings list in a RecyclerView. getItemOffsets adds
 * sixDp above and below rows whose adapter view type is 2. onDraw then visits each attached child:
 * Header items get a band at the top and bottom edges, and each ListItem other than SIGN_OUT gets
 * a thin divider underneath. onDraw looks items up by adapter position, so listItems must be
 * indexed like the adapter, and setListItems replaces it when the data changes.
 */
package com.tormevan.instabook.ui.account;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormevan.instabook.model.SettingsItem;
import com.tormevan.instabook.model.SettingsListItem;

import java.util.List;

public final class AccountItemDecoration extends RecyclerView.ItemDecoration {
    private List<? extends SettingsItem> listItems;
    /**
     * A single Rect is reused and refilled for each child instead of creating a new one while
     * drawing.
     */
    private final Rect mBounds;

    private final GradientDrawable divider;

    private final GradientDrawable bottomSpacer;

    private final GradientDrawable topSpacer;

    private final int sixDp;
    private final int oneDp;

    public AccountItemDecoration(float density, List<? extends SettingsItem> listItems) {
        super();
        this.listItems = listItems;

        this.mBounds = new Rect();
        this.divider = new GradientDrawable();
        this.bottomSpacer = new GradientDrawable();
        this.topSpacer = new GradientDrawable();

        // Both sizes truncate the passed value: 18.0 gives sixDp 18 and oneDp 3.
        this.sixDp = (int) (density);
        this.oneDp = (int) ((density) / 6);

        this.divider.setShape(GradientDrawable.RECTANGLE);
        this.divider.setColor(Color.rgb(235, 235, 235));

        this.bottomSpacer.setShape(GradientDrawable.RECTANGLE);
        this.bottomSpacer.setColor(Color.rgb(233, 233, 233));

        this.topSpacer.setShape(GradientDrawable.RECTANGLE);
        this.topSpacer.setColor(Color.rgb(233, 233, 233));
    }


    @Override
    public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter adapter = parent.getAdapter();
        // Only view type 2 gets padding, the same sixDp height that onDraw uses for its Header
        // bands.
        if (adapter != null && adapter.getItemViewType(position) == 2) {
            outRect.bottom = outRect.top = this.sixDp;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Returns before c.save, so save and restore stay paired.
        if (parent.getLayoutManager() == null) {
            return;
        }
        c.save();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // The bounds include decoration offsets and margins, so the bands sit at the outer
            // edges of the decorated area.
            parent.getDecoratedBoundsWithMargins(child, this.mBounds);

            final SettingsItem item = this.listItems.get(position);

            if (item instanceof SettingsItem.Header) {
                // A Header gets one sixDp band at its top edge and one at its bottom edge, each as
                // wide as the parent.
                int topStart = this.mBounds.top;
                int topEnd = topStart + sixDp;
                this.topSpacer.setBounds(0, topStart, parent.getWidth(), topEnd);
                this.topSpacer.draw(c);

                int bottomEnd = this.mBounds.bottom;
                int bottomStart = bottomEnd - this.sixDp;

                this.bottomSpacer.setBounds(0, bottomStart, parent.getWidth(), bottomEnd);
                this.bottomSpacer.draw(c);
            }

            if (item instanceof SettingsItem.ListItem) {
                SettingsListItem listItem = ((SettingsItem.ListItem) item).getListItem();
                if (listItem != SettingsListItem.SIGN_OUT) {
                    int end = mBounds.bottom;
                    int top = end - this.oneDp;

                    // The divider starts at twice sixDp from the left and runs to the right edge,
                    // oneDp tall at the row bottom; with sixDp 18 it starts at x 36.
                    int left = sixDp * 2;
                    int right = parent.getWidth();

                    this.divider.setBounds(left, top, right, end);
                    this.divider.draw(c);
                }
            }
        }

        // Restoring undoes the save above, so canvas state does not carry over into other drawing.
        c.restore();
    }

    public final void setListItems(List<? extends SettingsItem> list) {
        this.listItems = list;
    }
}
