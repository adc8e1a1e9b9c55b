/*
 * Lists the states a breeding unit can report, each pairing a translation-key suffix with a chat
 * colour, and byOrdinal turns a stored number back into a constant.
 */
package com.alsavia.createhusbandry.content.breeding;

import net.minecraft.ChatFormatting;

/**
 * Status of a breeding unit, with the colour it is shown in.
 */
public enum BreedingStatus {
    RUNNING("running", ChatFormatting.DARK_GRAY),
    NO_PAIR("no_pair", ChatFormatting.DARK_RED),
    AT_LIMIT("at_limit", ChatFormatting.AQUA),
    NO_FEED("no_feed", ChatFormatting.DARK_RED);

    private final String key;
    private final ChatFormatting colour;

    BreedingStatus(String key, ChatFormatting colour) {
        this.key = key;
        this.colour = colour;
    }

    public String translationKey() {
        return "createhusbandry.breeding.status." + key;
    }

    public ChatFormatting colour() {
        return colour;
    }

    public static BreedingStatus byOrdinal(int ordinal) {
        BreedingStatus[] values = values();
        // Clamps out-of-range ordinals, so -1 gives RUNNING and 9 gives NO_FEED instead of
        // throwing.
        return values[Math.max(0, Math.min(values.length - 1, ordinal))];
    }
}
