// Stand-in for Minecraft's FoodProperties: how much an edible item feeds.
package net.minecraft.world.food;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record FoodProperties(int nutrition, float saturation) {
    public static final Codec<FoodProperties> DIRECT_CODEC = RecordCodecBuilder.create(i -> i.group(
            Codec.INT.fieldOf("nutrition").forGetter(FoodProperties::nutrition),
            Codec.FLOAT.fieldOf("saturation").forGetter(FoodProperties::saturation)).apply(i, FoodProperties::new));
    public static class Builder {
        private int nutrition;
        private float modifier;
        public Builder nutrition(int nutrition) { this.nutrition = nutrition; return this; }
        public Builder saturationModifier(float modifier) { this.modifier = modifier; return this; }
        // Saturation is nutrition times modifier times two, as the game computes it.
        public FoodProperties build() { return new FoodProperties(nutrition, nutrition * modifier * 2f); }
    }
}
