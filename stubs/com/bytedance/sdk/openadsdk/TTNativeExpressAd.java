/*
 * Stand-in for the ad SDK, which is not served here: no ad network is reached. Only what the app
 * calls; loads succeed for a non-empty code id and show plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Arrays;

public class TTNativeExpressAd {
    private final Context context;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    /**
     * Does nothing in this stub, while in the ad SDK it sets the carousel interval of a banner.
     */
    public void setSlideIntervalTime(int intervalTime) {
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public DislikeInfo getDislikeInfo() {
        return new DislikeInfo(Arrays.asList(new FilterWord("不感兴趣"), new FilterWord("内容质量差"), new FilterWord("重复出现")));
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) {
        this.dislikeDialog = dislikeDialog;
    }

    /** Renders a placeholder banner: the word 广告 and a close mark that opens the dislike dialog. */
    public void render() {
        // Unlike the SDK, which renders asynchronously and may call onRenderFail, the stub builds
        // the view at once and always reports a fixed 600 by 90.
        LinearLayout banner = new LinearLayout(context);
        banner.setBackgroundColor(Color.rgb(0xFF, 0xE0, 0x82));
        TextView word = new TextView(context);
        word.setText("广告");
        word.setGravity(Gravity.CENTER);
        banner.addView(word, new LinearLayout.LayoutParams(0, 120, 1));
        TextView close = new TextView(context);
        close.setText("✕");
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            }
        });
        banner.addView(close, new LinearLayout.LayoutParams(120, 120));
        if (listener != null) {
            listener.onRenderSuccess(banner, 600, 90);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }
}
