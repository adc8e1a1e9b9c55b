/*
 * Names each reason the station is or isn't producing, with a translation key suffix and a chat
 * colour. The block entity saves the ordinal to NBT and the menu syncs it as an int, so reordering
 * the constants changes what saved and synced numbers mean.
 */
package com.alsavia.createhusbandry.content.shearing;

import net.minecraft.ChatFormatting;

/**
 * For the goggle readout and the screen: why the station is, or isn't,
 * putting out.
 */
public enum ShearingStatus {
    RUNNING("running", ChatFormatting.DARK_GRAY),
    NO_SHEEP("no_sheep", ChatFormatting.DARK_RED),
    NOT_READY("not_ready", ChatFormatting.GOLD),
    NO_FEED("no_feed", ChatFormatting.DARK_RED),
    FULL("full", ChatFormatting.GOLD);

    private final String key;
    private final ChatFormatting colour;

    ShearingStatus(String key, ChatFormatting colour) {
        this.key = key;
        this.colour = colour;
    }

    public String translationKey() {
        return "createhusbandry.shearing.status." + key;
    }

    public ChatFormatting colour() {
        return colour;
    }

    public static ShearingStatus byOrdinal(int ordinal) {
        ShearingStatus[] values = ShearingStatus.values();
        // Out-of-range ordinals are clamped rather than thrown on, e.g. -1 gives RUNNING and 9
        // gives FULL.
        return values[Math.max(0, Math.min(values.length - 1, ordinal))];
    }
}
