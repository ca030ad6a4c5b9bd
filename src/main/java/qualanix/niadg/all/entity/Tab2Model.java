/*
 * Item model for a multi-type list: two image resource ids plus a type that getItemType returns,
 * with two factories building fixed item lists.
 */
package qualanix.niadg.all.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

import qualanix.niadg.all.R;

public class Tab2Model implements MultiItemEntity {
    public int type;
    public int icon1;
    public int icon2;

    public Tab2Model(int icon1, int icon2, int type) {
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.type = type;
    }



    @Override
    public int getItemType() {
        return type;
    }

    /**
     * Three items of type 1; their order fixes the position each tap reports, so reordering
     * changes which screen a tap opens.
     */
    public static List<Tab2Model> getTab2Top(){
        List<Tab2Model> datas=new ArrayList<>();
        datas.add(new Tab2Model(R.mipmap.tab2_top1_1, R.mipmap.tab2_top1_2,1));
        datas.add(new Tab2Model(R.mipmap.tab2_top2_1, R.mipmap.tab2_top2_2,1));
        datas.add(new Tab2Model(R.mipmap.tab2_top3_1, R.mipmap.tab2_top3_2,1));
        return datas;
    }
    /**
     * Two items of type 2, at positions 0 and 1.
     */
    public static List<Tab2Model> getTab2Down(){
        List<Tab2Model> datas=new ArrayList<>();
        datas.add(new Tab2Model(R.mipmap.tab2_down1_1, R.mipmap.tab2_down1_2,2));
        datas.add(new Tab2Model(R.mipmap.tab2_down3_1, R.mipmap.tab2_down3_2,2));
        return datas;
    }
}
