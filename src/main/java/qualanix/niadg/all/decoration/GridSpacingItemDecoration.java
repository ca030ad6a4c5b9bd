/*
 * Gives grid cells offsets so that each row has rowSpacing below it and adjacent columns end up
 * columnSpacing apart.
 */
package qualanix.niadg.all.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing in px below each row and between the columns of a grid with spanCount columns.
 */
public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpacingItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column = parent.getChildAdapterPosition(view) % spanCount;
        // Each item's left and right offsets add up to columnSpacing - columnSpacing / spanCount.
        // With 3 columns and 30 px: column 0 gets left 0 and right 20, column 1 gets 10 and 10,
        // column 2 gets 20 and 0. Every gap between neighbours is therefore 30.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        outRect.bottom = rowSpacing;
    }
}
