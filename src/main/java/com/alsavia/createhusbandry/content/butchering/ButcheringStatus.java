/*
 * Lists the states a butchering table reports, each with a translation-key suffix and the colour
 * its goggle line is styled in; the table saves the ordinal, and byOrdinal maps it back.
 */
package com.alsavia.createhusbandry.content.butchering;

import net.minecraft.ChatFormatting;

/**
 * Status of a butchering table, with the colour it is shown in.
 */
public enum ButcheringStatus {
    RUNNING("running", ChatFormatting.DARK_GRAY),
    NO_AXE("no_axe", ChatFormatting.DARK_RED),
    AXE_BLUNT("axe_blunt", ChatFormatting.DARK_RED),
    NO_ANIMALS("no_animals", ChatFormatting.GOLD),
    FULL("full", ChatFormatting.GOLD),
    NO_ROTATION("no_rotation", ChatFormatting.DARK_RED);

    private final String key;
    private final ChatFormatting colour;

    ButcheringStatus(String key, ChatFormatting colour) {
        this.key = key;
        this.colour = colour;
    }

    public String translationKey() {
        return "createhusbandry.butchering.status." + key;
    }

    public ChatFormatting colour() {
        return colour;
    }

    public static ButcheringStatus byOrdinal(int ordinal) {
        ButcheringStatus[] values = values();
        // An ordinal outside 0..5 falls back to RUNNING or NO_ROTATION. Because the ordinal is
        // what gets stored, reordering the constants changes what saved numbers mean.
        return values[Math.max(0, Math.min(values.length - 1, ordinal))];
    }
}
