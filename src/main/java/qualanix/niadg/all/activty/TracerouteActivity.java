/*
 * Runs the system ping binary through ProcessBuilder on a worker thread and streams its output
 * into the result view via show. Ping mode shows every output line and ends with a success or
 * failure line based on the exit code. Route mode repeats single pings with a rising TTL and
 * prints one hop per line. type, read once in initView, decides which path startWork takes.
 */
package qualanix.niadg.all.activty;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qualanix.niadg.all.R;
import qualanix.niadg.all.base.BaseActivity;
import qualanix.niadg.all.entity.PingEvent;

/**
 * Type 0 pings a host, type 1 traces its route, type 2 pings the host it is started with at once.
 * The system's ping runs off the main thread; its lines reach the screen on it.
 */
public class TracerouteActivity extends BaseActivity {
    private static final Pattern FROM = Pattern.compile("[Ff]rom ([^\\s:]+)");
    private EditText host;
    private TextView result;
    private int type;

    public static void start(Context context, int type) {
        startWithHost(context, type, null);
    }

    public static void startWithHost(Context context, int type, String host) {
        context.startActivity(new Intent(context, TracerouteActivity.class).putExtra("type", type).putExtra("host", host));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tool;
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        initTopBar(type == 1 ? "路由追踪" : "Ping");
        host = initForm("请输入域名或者IP", "开始", this::startWork);
        result = findViewById(R.id.result);
        // Type 2 fills the input from the host extra and starts at once. A null or empty host ends
        // in the empty-input warning.
        if (type == 2) {
            host.setText(getIntent().getStringExtra("host"));
            startWork();
        }
    }

    private void startWork() {
        String target = host.getText().toString().trim();
        if (target.isEmpty()) {
            showWarning(host, "请输入域名或者IP");
            return;
        }
        // Output from an earlier run is cleared before the new run starts.
        result.setText("");
        new Thread(() -> {
            if (type == 1) {
                trace(target);
            } else {
                ping(target, new PingEvent() {
                    @Override
                    public void success() {
                        show("成功");
                    }

                    @Override
                    public void failed() {
                        show("失败");
                    }
                });
            }
        }).start();
    }

    private void ping(String target, PingEvent event) {
        try {
            // Sends four echo requests. Exit code 0 counts as success; any other code, or a
            // failure to start or wait for the process, counts as failed.
            if (run(null, "ping", "-c", "4", target) == 0) {
                event.success();
            } else {
                event.failed();
            }
        } catch (IOException | InterruptedException e) {
            event.failed();
        }
    }

    /** One ping a hop with TTL 1..30: shows the address that answered, or *, and stops at the host. */
    private void trace(String target) {
        try {
            // At most 30 hops. Because of -W 1, a hop with no reply costs about a second.
            for (int ttl = 1; ttl <= 30; ttl++) {
                List<String> lines = new ArrayList<>();
                // With -t, the packet's TTL is ttl, so the router that many hops away answers with
                // time exceeded and its From line names it. Exit code 0 means the host itself
                // replied.
                boolean reached = run(lines, "ping", "-c", "1", "-W", "1", "-t", String.valueOf(ttl), target) == 0;
                String hop = "*";
                for (String line : lines) {
                    Matcher matcher = FROM.matcher(line);
                    // The last matching line wins. A hop with no matching line keeps *, printed
                    // for example as "3  *".
                    if (matcher.find()) {
                        hop = matcher.group(1);
                    }
                }
                show(ttl + "  " + hop);
                // Stops after printing the hop whose ping succeeded, which is the target itself.
                if (reached) {
                    return;
                }
            }
        } catch (IOException | InterruptedException e) {
            show("失败");
        }
    }

    /** Runs the command and returns its exit code; its lines go to lines, or to the screen when lines is null. */
    private int run(List<String> lines, String... command) throws IOException, InterruptedException {
        // Errors are merged into standard output, so ping's messages are shown or matched like any
        // other line.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
            for (String line; (line = reader.readLine()) != null; ) {
                if (lines == null) {
                    show(line);
                } else {
                    lines.add(line);
                }
            }
        }
        // Called only after the output has been read to its end, so ping can't stall writing to a
        // full pipe while this waits.
        return process.waitFor();
    }

    private void show(String line) {
        // Worker threads call this. Each line is posted to the main thread and appended in the
        // order it was posted.
        runOnUiThread(() -> result.append(line + "\n"));
    }
}
