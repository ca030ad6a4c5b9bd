/*
 * Adds no behavior; it passes its three arguments to GridSpacingItemDecoration unchanged.
 */
package qualanix.niadg.all.decoration;

/**
 * The same spacing as GridSpacingItemDecoration, under the name the tab lists use.
 */
public class SpaceItemDecoration extends GridSpacingItemDecoration {

    public SpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        super(spanCount, rowSpacing, columnSpacing);
    }
}
