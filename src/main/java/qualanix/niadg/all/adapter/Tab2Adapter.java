/*
 * A multi-type adapter whose types 1 and 2 both map to item_tab2, so every row renders the same
 * way. Each row sets icon1 and icon2 from the item's drawable resource ids.
 */
package qualanix.niadg.all.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import qualanix.niadg.all.R;
import qualanix.niadg.all.entity.Tab2Model;

/**
 * Item type 1 is a top-list row, 2 a bottom-grid tile; both show icon1 and icon2.
 */
public class Tab2Adapter extends BaseMultiItemQuickAdapter<Tab2Model, BaseViewHolder> {

    public Tab2Adapter() {
        // The layout is chosen by the item's own type value; both registered types use the same
        // layout.
        addItemType(1, R.layout.item_tab2);
        addItemType(2, R.layout.item_tab2);
    }

    @Override
    protected void convert(BaseViewHolder holder, Tab2Model item) {
        holder.setImageResource(R.id.icon1, item.icon1).setImageResource(R.id.icon2, item.icon2);
    }
}
