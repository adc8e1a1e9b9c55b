package com.alsavia.createhusbandry.content.spinning;

import net.minecraft.ChatFormatting;

/**
 * Why the wheel is, or isn't, making yarn.
 *
 * <p><b>Stored as an ordinal</b> in {@link SpinningWheelBlockEntity}'s tag:
 * append new states, never reorder these.
 */
public enum SpinningStatus {
    RUNNING("running", ChatFormatting.DARK_GRAY),
    NO_FLEECE("no_fleece", ChatFormatting.DARK_RED),
    FULL("full", ChatFormatting.GOLD);

    private final String key;
    private final ChatFormatting colour;

    SpinningStatus(String key, ChatFormatting colour) {
        this.key = key;
        this.colour = colour;
    }

    public String translationKey() {
        // Example: NO_FLEECE gives "createhusbandry.spinning.status.no_fleece".
        return "createhusbandry.spinning.status." + key;
    }

    public ChatFormatting colour() {
        return colour;
    }

    /** Out-of-range ordinals are clamped to the first or last state rather than throwing. */
    public static SpinningStatus byOrdinal(int ordinal) {
        SpinningStatus[] values = values();
        // Example: -1 gives RUNNING and 7 gives FULL.
        return values[Math.max(0, Math.min(values.length - 1, ordinal))];
    }
}
