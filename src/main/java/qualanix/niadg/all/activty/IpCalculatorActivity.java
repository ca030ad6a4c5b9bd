/*
 * Parses a dotted IPv4 address and a prefix length from the tool form. It derives the subnet
 * figures with 32-bit arithmetic held in longs and prints them in the result view. Any malformed
 * input shows one warning and leaves the previous result in place.
 */
package qualanix.niadg.all.activty;

import android.widget.EditText;
import android.widget.TextView;

import qualanix.niadg.all.R;
import qualanix.niadg.all.base.BaseActivity;

/**
 * Mask, network, broadcast, host range and host count of an IPv4 address and prefix length.
 */
public class IpCalculatorActivity extends BaseActivity {
    private EditText ip;
    private EditText prefix;
    private TextView result;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        initTopBar("IP计算器");
        ip = initForm("IP地址，如 192.168.1.10", "计算", this::calculate);
        prefix = findViewById(R.id.input2);
        prefix.setVisibility(EditText.VISIBLE);
        result = findViewById(R.id.result);
    }

    private void calculate() {
        String[] octets = ip.getText().toString().trim().split("\\.", -1);
        long address = 0;
        int length;
        try {
            length = Integer.parseInt(prefix.getText().toString().trim());
            if (octets.length != 4 || length < 0 || length > 32) {
                throw new NumberFormatException();
            }
            for (String octet : octets) {
                int value = Integer.parseInt(octet);
                if (value < 0 || value > 255) {
                    throw new NumberFormatException();
                }
                address = address << 8 | value;
            }
        } catch (NumberFormatException e) {
            showWarning(ip, "请输入正确的IP地址和0-32的前缀长度");
            return;
        }
        long mask = 0xFFFFFFFFL << (32 - length) & 0xFFFFFFFFL;
        long network = address & mask;
        long broadcast = network | ~mask & 0xFFFFFFFFL;
        // A /31 or /32 has no network and broadcast address to leave out.
        long first = length >= 31 ? network : network + 1;
        long last = length >= 31 ? broadcast : broadcast - 1;
        // The host count is last - first + 1. /24 gives .1 to .254, which is 254 hosts; /31 gives
        // 2 and /32 gives 1.
        result.setText("子网掩码：" + format(mask) + "\n网络地址：" + format(network) + "\n广播地址：" + format(broadcast)
                + "\n可用地址：" + format(first) + " - " + format(last) + "\n主机数：" + (last - first + 1));
    }

    private static String format(long address) {
        // Takes the low 32 bits of the value and prints one byte per part, highest byte first.
        return (address >> 24 & 255) + "." + (address >> 16 & 255) + "." + (address >> 8 & 255) + "." + (address & 255);
    }
}
