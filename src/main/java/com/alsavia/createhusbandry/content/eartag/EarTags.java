package com.alsavia.createhusbandry.content.eartag;

import com.alsavia.createhusbandry.content.dye.DyedNames;
import com.alsavia.createhusbandry.registry.HusbandryAttachments;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.DyeColor;

/**
 * An animal's tag is one int attachment. UNTAGGED (0) means no tag, and any other value is the
 * normalised RGB colour.
 */
public class EarTags {
    /** The colour value that means "no tag". */
    public static final int UNTAGGED = 0;

    private EarTags() { }

    /** Only animals can carry tags. */
    public static boolean taggable(Entity entity) {
        return entity instanceof Animal;
    }

    public static int colour(Entity entity) {
        return entity.getData(HusbandryAttachments.EAR_TAG.get());
    }

    /**
     * Drops everything above the RGB bits, so colours with and without an alpha byte compare equal.
     */
    public static int normalise(int colour) {
        return colour & 0xFFFFFF;
    }

    public static boolean tagged(Entity entity) {
        return colour(entity) != UNTAGGED;
    }

    public static void set(Entity entity, int colour) {
        // Every write is normalised, so stored values compare directly with colourOf and
        // TagFilter.colour.
        entity.setData(HusbandryAttachments.EAR_TAG.get(), normalise(colour));
    }

    public static void clear(Entity entity) {
        set(entity, UNTAGGED);
    }

    public static boolean matches(Entity entity, int filter) {
        // A filter of UNTAGGED matches every entity, unlike TagFilter.NONE, which accepts only
        // untagged ones.
        return filter == UNTAGGED || colour(entity) == filter;
    }

    /** The dye whose colour matches, or null for a colour no dye has. */
    public static DyeColor dye(int colour) {
        return DyedNames.dyeOf(colour);
    }
}
