// Stand-in for Minecraft's Blocks: the vanilla blocks the mod and the host name, registered by id.
package net.minecraft.world.level.block;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;

public class Blocks {
    /**
     * A plain Block carrying the air flag; vanilla registers air as an AirBlock.
     */
    public static final Block AIR = register("air", new Block(Properties.of().noCollission().air().replaceable()));
    public static final Block STONE = plain("stone", SoundType.STONE);
    public static final Block GRASS_BLOCK = plain("grass_block", SoundType.GRASS);
    public static final Block DIRT = plain("dirt", SoundType.GRAVEL);
    public static final Block SHORT_GRASS = register("short_grass", new BushBlock(Properties.of().replaceable().noCollission().sound(SoundType.GRASS)) {});
    public static final Block FARMLAND = register("farmland", new FarmBlock(Properties.of().sound(SoundType.GRAVEL)));
    public static final Block WHEAT = register("wheat", new CropBlock(Properties.of().noCollission().sound(SoundType.CROP)));
    public static final Block SUGAR_CANE = register("sugar_cane", new SugarCaneBlock(Properties.of().noCollission().sound(SoundType.GRASS)));
    /**
     * This stub gives bamboo the wood sound, while vanilla bamboo has its own bamboo sound type.
     */
    public static final Block BAMBOO = register("bamboo", new BambooStalkBlock(Properties.of().sound(SoundType.WOOD)));
    public static final Block OAK_PLANKS = plain("oak_planks", SoundType.WOOD);
    public static final Block SPRUCE_PLANKS = plain("spruce_planks", SoundType.WOOD);
    public static final Block HAY_BLOCK = plain("hay_block", SoundType.GRASS);
    public static final Block CAKE = plain("cake", SoundType.WOOL);
    public static final Block DISPENSER = plain("dispenser", SoundType.STONE);
    public static final Block WHITE_WOOL = plain("white_wool", SoundType.WOOL);
    public static final Block IRON_BLOCK = plain("iron_block", SoundType.METAL);
    public static final Block COPPER_BLOCK = plain("copper_block", SoundType.COPPER);
    public static final Block REDSTONE_BLOCK = register("redstone_block", new PoweredBlock(Properties.of().sound(SoundType.METAL)));
    public static final Block WATER = register("water", new LiquidBlock(Fluids.WATER, Properties.of().replaceable().noCollission().liquid()));
    public static final Block LAVA = register("lava", new LiquidBlock(Fluids.LAVA, Properties.of().replaceable().noCollission().liquid()));

    private static Block plain(String id, SoundType sound) { return register(id, new Block(Properties.of().sound(sound))); }
    private static Block register(String id, Block block) { return Registry.register(BuiltInRegistries.BLOCK, ResourceLocation.withDefaultNamespace(id), block); }
}
