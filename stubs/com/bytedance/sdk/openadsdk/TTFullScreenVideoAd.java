/*
 * Stand-in for the ad SDK, which is not served here: no ad network is reached. Only what the app
 * calls; loads succeed for a non-empty code id and show plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays no video: reports it shown, complete and closed. */
    public void showFullScreenVideoAd(Activity activity) {
        // The SDK opens its own video screen and calls these during playback; here they fire at
        // once.
        if (listener != null) {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onAdClose();
        }
    }

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
