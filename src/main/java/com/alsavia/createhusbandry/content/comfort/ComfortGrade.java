package com.alsavia.createhusbandry.content.comfort;

import net.minecraft.ChatFormatting;

/**
 * The words a farmer reads. Five bands is enough to tell a good pen from a bad
 * one without implying false precision. Numbers live in {@link ComfortReport}
 * for the machine.
 */
public enum ComfortGrade {

    /**
     * Ceilings must ascend in declaration order, because of() walks values() in that order.
     */
    CRAMPED("cramped", 0.15f, ChatFormatting.RED),
    POOR("poor", 0.40f, ChatFormatting.GOLD),
    FAIR("fair", 0.65f, ChatFormatting.YELLOW),
    GOOD("good", 0.85f, ChatFormatting.GREEN),
    THRIVING("thriving", 1.00f, ChatFormatting.AQUA);

    private final String key;
    private final float ceiling;
    private final ChatFormatting colour;

    ComfortGrade(String key, float ceiling, ChatFormatting colour) {
        this.key = key;
        this.ceiling = ceiling;
        this.colour = colour;
    }

    public String translationKey() {
        return "createhusbandry.comfort." + key;
    }

    public ChatFormatting colour() {
        return colour;
    }

    /**
     * Returns the first band whose ceiling is at least the score, so a score on a boundary, such
     * as 0.40, takes the lower band (POOR).
     */
    public static ComfortGrade of(float score) {
        for (ComfortGrade g : values()) {
            if (score <= g.ceiling) {
                return g;
            }
        }
        // Only reached for scores above 1.0 or NaN.
        return THRIVING;
    }
}
