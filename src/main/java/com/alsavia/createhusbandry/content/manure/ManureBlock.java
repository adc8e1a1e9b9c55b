package com.alsavia.createhusbandry.content.manure;

import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * A pile of manure, one to four layers high. Cows and horses deposit it over
 * time - see {@link ManureProduction} - and breaking it with the pooper
 * scooper drops one item per layer, some of which may turn into fertiliser
 * if the scooper carries the composting enchantment.
 * <p>
 * The height is tracked in the {@code layers} blockstate, two pixels per
 * layer, so a full pile is half a block tall. Placing more manure on a pile
 * stacks on top until it hits the cap.
 */
public class ManureBlock extends Block {

    /** Enchantment that lets the pooper scooper turn scooped layers into fertiliser. */
    public static final ResourceKey<Enchantment> COMPOSTING = ResourceKey.create(Registries.ENCHANTMENT,
            ResourceLocation.fromNamespaceAndPath("createhusbandry", "composting"));

    /**
     * The chance, per enchantment level, that any layer of manure instead
     * yields a fertiliser item when scooped - 15% per level.
     */
    private static final float COMPOSTING_CHANCE_PER_LEVEL = 0.15f;

    /** One to four layers - each layer is two pixels, so a full pile is half a block tall. */
    public static final IntegerProperty LAYERS = IntegerProperty.create("layers", 1, 4);
    /**
     * MAX_LAYERS must equal the upper bound of LAYERS: SHAPES is sized from it and indexed
     * directly by the layer value.
     */
    public static final int MAX_LAYERS = 4;

    /** Pixels per layer. */
    private static final int LAYER_HEIGHT = 2;

    /** {@code SHAPES[n]} is n layers tall; index zero is the empty shape used for collision. */
    private static final VoxelShape[] SHAPES = new VoxelShape[MAX_LAYERS + 1];

    static {
        // Index zero gives a zero-height box. Four layers at two pixels each reach 8 pixels, half
        // a block.
        for (int layers = 0; layers <= MAX_LAYERS; layers++)
            SHAPES[layers] = Block.box(0, 0, 0, 16, layers * LAYER_HEIGHT, 16);
    }

    public ManureBlock(Properties properties) {
        super(properties);
        // A fresh pile always starts at a single layer.
        registerDefaultState(this.defaultBlockState().setValue(LAYERS, 1));
    }

    @Override
    protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) {
        builder.add(LAYERS);
        super.createBlockStateDefinition(builder);
    }

    @Override
    public VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // LAYERS is 1 to 4, so the index always lands on a real shape. The outline grows two
        // pixels per layer.
        return SHAPES[state.getValue(LAYERS)];
    }

    /* No collision: entities walk straight through a pile. */
    @Override
    public VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPES[0];
    }

    @Override
    public BlockState getStateForPlacement(BlockPlaceContext context) {
        // When canBeReplaced lets manure go into an existing pile, the clicked position is that
        // pile, so placing grows it by one. The min cap is a second guard on top of canBeReplaced.
        BlockState existing = context.getLevel().getBlockState(context.getClickedPos());
        if (existing.is(this))
            return existing.setValue(LAYERS, Math.min(MAX_LAYERS, existing.getValue(LAYERS) + 1));
        return defaultBlockState();
    }

    @Override
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) {
        // Only manure's own item may replace a pile, and only a pile that is not full. A full pile
        // refuses, so placement falls through to the neighbouring position.
        if (context.getItemInHand().is(this.asItem()))
            return state.getValue(LAYERS) < MAX_LAYERS;
        return super.canBeReplaced(state, context);
    }

    /** Manure needs something solid underneath: it won't hang midair where a cow once happened to stand. */
    @Override
    public boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) {
        BlockPos below = pos.below();
        // Requires a sturdy upward face on the block below, so slabs and other partial tops may
        // not hold a pile.
        return level.getBlockState(below).isFaceSturdy(level, below, Direction.UP);
    }

    /** Deliberately passable for every kind of pathfinding. */
    @Override
    protected boolean isPathfindable(BlockState state, PathComputationType pathComputationType) {
        return true;
    }

    @Override
    public void playerDestroy(Level level, Player player, BlockPos pos, BlockState state,
                              BlockEntity blockEntity, ItemStack tool) {
        // The base behaviour runs for any tool. The per-layer yield below is added only on the
        // server and only for the scooper.
        super.playerDestroy(level, player, pos, state, blockEntity, tool);
        if (level.isClientSide || !isProperTool(tool))
            return;
        dropYield(level, pos, state.getValue(LAYERS), compostingLevel(tool));
    }

    /**
     * @param composting the scooper's composting level: every layer rolls
     *   separately against it, and whatever doesn't turn to fertiliser is just
     *   manure again - so composting never yields more than was there.
     */
    private void dropYield(Level level, BlockPos pos, int layers, int composting) {
        int fertiliser = 0;
        // The chance is 0.15 per composting level: level 2 gives 0.30, and level 7 or above
        // reaches at least 1.05, so every layer converts. At level zero the chance > 0 test skips
        // the random draws.
        float chance = COMPOSTING_CHANCE_PER_LEVEL * composting;
        for (int layer = 0; layer < layers; layer++)
            if (chance > 0 && level.getRandom().nextFloat() < chance)
                fertiliser++;

        // Converted layers come out as fertiliser and the rest as manure. With 4 layers and 1
        // conversion, that is 1 fertiliser plus 3 manure, in two separate drops.
        if (fertiliser > 0)
            popResource(level, pos, new ItemStack(HusbandryItems.FERTILISER.get(), fertiliser));
        if (layers - fertiliser > 0)
            popResource(level, pos, new ItemStack(HusbandryBlocks.MANURE.get(), layers - fertiliser));
    }

    /**
     * The highest composting level among the scooper's enchantments, or zero -
     * by level rather than just presence, so composting II doubles the chance.
     */
    private static int compostingLevel(ItemStack tool) {
        // Without a composting entry the result is 0, which makes the chance zero.
        return tool.getEnchantments().entrySet().stream()
                .filter(entry -> entry.getKey().is(COMPOSTING))
                .mapToInt(entry -> entry.getValue())
                .max().orElse(0);
    }

    /** Whether the tool is the pooper scooper, the only tool that gets the pile's yield. */
    public static boolean isProperTool(ItemStack tool) {
        return tool.is(HusbandryItems.POOPER_SCOOPER.get());
    }

    /** How many manure items this pile is worth: one per layer. */
    public static int yieldOf(BlockState state) {
        // Always 1 to 4, matching the LAYERS range.
        return state.getValue(LAYERS);
    }

    /**
     * Adds one more layer of manure at {@code pos}: growing the pile found
     * there, or starting a fresh one otherwise. Returns whether anything
     * changed - false when the pile is already full, the spot can't be
     * replaced, or the new pile couldn't survive there.
     *
     * @param pile the state to start a brand new pile from
     */
    public static boolean deposit(ServerLevel level, BlockPos pos, BlockState pile) {
        BlockState existing = level.getBlockState(pos);
        // Matching is by block only. The pile argument's own layer value matters only when a new
        // pile is placed.
        if (existing.is(pile.getBlock())) {
            int layers = existing.getValue(LAYERS);
            // A full pile is left untouched and nothing spills into a neighbouring spot.
            if (layers >= MAX_LAYERS)
                return false;
            // UPDATE_ALL both notifies neighbours and sends the change to clients.
            level.setBlock(pos, existing.setValue(LAYERS, layers + 1), Block.UPDATE_ALL);
            return true;
        }
        // The replaceability check comes before the survival check. A pile is never placed where
        // it would fall at once.
        if (!existing.canBeReplaced())
            return false;
        if (!pile.canSurvive(level, pos))
            return false;
        // The pile state is placed as given, so its layer count, one for the default state,
        // becomes the new pile's height.
        level.setBlock(pos, pile, Block.UPDATE_ALL);
        return true;
    }
}
