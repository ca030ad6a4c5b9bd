/*
 * Stand-in for the ad SDK, which is not served here: no ad network is reached. Only what the app
 * calls; loads succeed for a non-empty code id and show plain placeholders.
 */
package com.bytedance.sdk.openadsdk;

public class FilterWord {
    private final String name;

    FilterWord(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
