package com.alsavia.createhusbandry.content.eartag;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.DyeColor;

/**
 * A filter over ear tags, chosen by a single index.
 *
 * <p>Index 0 is the catch-all and accepts every animal, the following indices are the dye colours in ordinal
 * order, and the last index accepts untagged animals.
 */
public record TagFilter(int index) {
    public static final TagFilter ANY = new TagFilter(0);
    /** One per DyeColor, in ordinal order, plus a catch-all and a blank. */
    public static final int COUNT = DyeColor.values().length + 2;
    /**
     * With the 16 dye colours COUNT is 18: index 0 is the catch-all, 1 to 16 are dyes and 17 is
     * the blank.
     */
    private static final int NONE_INDEX = COUNT - 1;

    /** The blank slot: accepts only untagged animals. */
    public static final TagFilter NONE = new TagFilter(NONE_INDEX);

    public static TagFilter byIndex(int index) {
        // floorMod wraps both ways: -1 becomes 17 and 18 becomes 0, so cycling never leaves range.
        return new TagFilter(Math.floorMod(index, COUNT));
    }

    public TagFilter cycle(boolean forward) {
        return byIndex(index + (forward ? 1 : -1));
    }

    public boolean any() {
        return index == 0;
    }

    /** Whether this is the blank slot for untagged animals. */
    public boolean none() {
        return index == NONE_INDEX;
    }

    /** Null for the catch-all and for the blank slot. */
    public DyeColor dye() {
        if (any() || none()) return null;
        // Index 1 is dye ordinal 0.
        return DyeColor.values()[index - 1];
    }

    /**
     * The colour this filter watches, in the same unsigned space {@link EarTags#normalise} produces;
     * {@link EarTags#UNTAGGED} when there is no dye.
     */
    public int colour() {
        DyeColor dye = dye();
        // The dye's texture colour may carry an alpha byte; normalising drops it to match stored
        // tags.
        return dye == null ? EarTags.UNTAGGED : EarTags.normalise(dye.getTextureDiffuseColor());
    }

    public boolean accepts(Entity entity) {
        if (any()) return true;
        // The blank slot watches the untagged colour, so it accepts untagged animals.
        return EarTags.colour(entity) == colour();
    }

    /** The translation key for the filter's label. */
    public String translationKey() {
        if (any()) return "createhusbandry.gui.tag_filter.any";
        if (none()) return "createhusbandry.gui.tag_filter.none";
        // dye() is non-null here because both null cases returned above.
        return "color.minecraft." + dye().getName();
    }
}
