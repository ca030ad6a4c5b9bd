/*
 * Binds each WakeModel to one item_device row, writing its ip field to tvIp and its mac field to
 * tvMac.
 */
package qualanix.niadg.all.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import qualanix.niadg.all.R;
import qualanix.niadg.all.entity.WakeModel;

/**
 * One row a LAN host: its ip and mac.
 */
public class DeviceAdapter extends BaseQuickAdapter<WakeModel, BaseViewHolder> {

    public DeviceAdapter() {
        super(R.layout.item_device);
    }

    @Override
    protected void convert(BaseViewHolder holder, WakeModel item) {
        holder.setText(R.id.tvIp, item.ip).setText(R.id.tvMac, item.mac);
    }
}
