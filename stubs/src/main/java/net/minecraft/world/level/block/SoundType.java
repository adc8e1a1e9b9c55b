// Stand-in for Minecraft's SoundType: the place sound and its volume and pitch for a kind of block.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;

public class SoundType {
    public static final SoundType STONE = new SoundType("stone"), WOOD = new SoundType("wood"), GRAVEL = new SoundType("gravel"), GRASS = new SoundType("grass"),
        WOOL = new SoundType("wool"), METAL = new SoundType("metal"), COPPER = new SoundType("copper"), CROP = new SoundType("crop");
    public final float volume = 1, pitch = 1;
    /**
     * Only the place sound is kept; vanilla also has break, step, hit and fall sounds.
     */
    private final SoundEvent placeSound;
    private SoundType(String name) { placeSound = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block." + name + ".place")); }
    public float getVolume() { return volume; }
    public float getPitch() { return pitch; }
    public SoundEvent getPlaceSound() { return placeSound; }
}
