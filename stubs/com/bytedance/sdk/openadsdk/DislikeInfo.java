/*
 * Stand-in for the ad SDK, which is not served here: no ad network is reached. Only what the app
 * calls; loads succeed for a non-empty code id and show plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

import java.util.List;

public class DislikeInfo {
    private final List<FilterWord> filterWords;

    DislikeInfo(List<FilterWord> filterWords) {
        this.filterWords = filterWords;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }
}
