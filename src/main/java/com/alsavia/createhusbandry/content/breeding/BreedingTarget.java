/*
 * Enumerates the animal types a breeder can be set to, each with the Animal class it matches and a
 * translation key. next and previous step through the constants with wraparound, and byOrdinal
 * restores one from a stored number.
 */
package com.alsavia.createhusbandry.content.breeding;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Chicken;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.animal.Sheep;
import net.minecraft.world.entity.animal.goat.Goat;

/**
 * Which animal type a breeder targets; each entry maps to an animal class.
 */
public enum BreedingTarget {
    COW("cow", Cow.class),
    SHEEP("sheep", Sheep.class),
    PIG("pig", Pig.class),
    CHICKEN("chicken", Chicken.class),
    RABBIT("rabbit", Rabbit.class),
    GOAT("goat", Goat.class);

    private final String key;
    private final Class<? extends Animal> type;

    BreedingTarget(String key, Class<? extends Animal> type) {
        this.key = key;
        this.type = type;
    }

    public Class<? extends Animal> type() {
        return type;
    }

    public String translationKey() {
        return "createhusbandry.breeding.target." + key;
    }

    public BreedingTarget next() {
        // Wraps past the end: GOAT is ordinal 5, and (5 + 1) % 6 = 0 gives COW.
        return values()[(ordinal() + 1) % values().length];
    }

    public BreedingTarget previous() {
        BreedingTarget[] values = values();
        // Adding values.length keeps the index non-negative: COW gives (0 - 1 + 6) % 6 = 5, GOAT,
        // where a plain -1 % 6 would stay -1.
        return values[(ordinal() - 1 + values.length) % values.length];
    }

    public static BreedingTarget byOrdinal(int ordinal) {
        BreedingTarget[] values = values();
        // Clamps to the first or last constant rather than throwing on a bad number.
        return values[Math.max(0, Math.min(values.length - 1, ordinal))];
    }
}
