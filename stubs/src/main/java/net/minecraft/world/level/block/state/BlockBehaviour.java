// Stand-in for Minecraft's BlockBehaviour: the overridable block hooks and the block Properties.
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.function.ToIntFunction;
import net.minecraft.core.*;
import net.minecraft.resources.*;
import net.minecraft.core.registries.*;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.material.*;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.level.storage.loot.*;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.*;

public abstract class BlockBehaviour {
    protected final Properties properties;
    protected final SoundType soundType;
    protected ResourceKey<LootTable> drops;
    public BlockBehaviour(Properties properties) { this.properties = properties; soundType = properties.soundType; }
    public Properties properties() { return properties; }
    protected abstract Block asBlock();
    // Removing a block whose replacement is another block drops its block entity, as vanilla does.
    protected void onRemove(BlockState state, Level level, BlockPos pos, BlockState newState, boolean movedByPiston) {
        if (state.hasBlockEntity() && !state.is(newState.getBlock())) level.removeBlockEntity(pos);
    }
    protected void neighborChanged(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean movedByPiston) {}
    protected BlockState updateShape(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) { return state; }
    protected ItemInteractionResult useItemOn(ItemStack stack, BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) { return ItemInteractionResult.PASS_TO_DEFAULT_BLOCK_INTERACTION; }
    protected InteractionResult useWithoutItem(BlockState state, Level level, BlockPos pos, Player player, BlockHitResult hitResult) { return InteractionResult.PASS; }
    protected void attack(BlockState state, Level level, BlockPos pos, Player player) {}
    protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.block(); }
    protected VoxelShape getCollisionShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return properties.hasCollision ? state.getShape(level, pos) : Shapes.empty(); }
    protected boolean canBeReplaced(BlockState state, BlockPlaceContext context) { return state.canBeReplaced() && (context.getItemInHand().isEmpty() || !context.getItemInHand().is(asBlock().asItem())); }
    protected boolean canSurvive(BlockState state, LevelReader level, BlockPos pos) { return true; }
    protected boolean isPathfindable(BlockState state, PathComputationType type) {
        // This passes a null getter where vanilla passes EmptyBlockGetter.INSTANCE.
        return type == PathComputationType.WATER ? state.getFluidState().is(net.minecraft.tags.FluidTags.WATER) : !state.isCollisionShapeFullBlock(null, BlockPos.ZERO);
    }
    /**
     * This always returns false. Vanilla returns the flag set by Properties.randomTicks(), which
     * this stub's Properties does not offer.
     */
    protected boolean isRandomlyTicking(BlockState state) { return false; }
    protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {}
    protected BlockState rotate(BlockState state, Rotation rotation) { return state; }
    protected BlockState mirror(BlockState state, Mirror mirror) { return state; }
    protected FluidState getFluidState(BlockState state) { return Fluids.EMPTY.defaultFluidState(); }
    protected int getSignal(BlockState state, BlockGetter level, BlockPos pos, Direction direction) { return 0; }
    public ResourceKey<LootTable> getLootTable() {
        if (drops == null) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(asBlock());
            drops = ResourceKey.create(Registries.LOOT_TABLE, ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()));
        }
        return drops;
    }
    // The loot table is looked up on the server; the stand-in's tables only carry global loot modifiers.
    protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        // Unlike vanilla, this does not add the block state to the loot parameters before rolling
        // the table.
        return params.getLevel().getServer().reloadableRegistries().getLootTable(getLootTable()).getRandomItems(params.create(LootContextParamSets.BLOCK));
    }

    public static class Properties {
        boolean hasCollision = true, replaceable, air, liquid;
        SoundType soundType = SoundType.STONE;
        private Properties() {}
        public static Properties of() { return new Properties(); }
        public static Properties ofFullCopy(BlockBehaviour block) {
            Properties p = new Properties(), o = block.properties;
            p.hasCollision = o.hasCollision; p.replaceable = o.replaceable; p.air = o.air; p.liquid = o.liquid; p.soundType = o.soundType;
            return p;
        }
        // Map colour, occlusion, light and strength change nothing the stand-in world models, so they are accepted and dropped.
        public Properties mapColor(MapColor c) { return this; }
        public Properties noOcclusion() { return this; }
        public Properties lightLevel(ToIntFunction<BlockState> f) { return this; }
        public Properties strength(float destroy, float resist) { return this; }
        public Properties strength(float s) { return this; }
        public Properties noCollission() { hasCollision = false; return this; }
        public Properties sound(SoundType s) { soundType = s; return this; }
        public Properties air() { air = true; return this; }
        public Properties liquid() { liquid = true; return this; }
        public Properties replaceable() { replaceable = true; return this; }
    }
}
