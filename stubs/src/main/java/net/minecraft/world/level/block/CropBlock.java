// Stand-in for Minecraft's CropBlock: a crop that ages 0..7 on random ticks and bone meal and drops produce and seeds.
package net.minecraft.world.level.block;

import java.util.*;
import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.block.state.*;
import net.minecraft.world.level.block.state.properties.*;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.shapes.*;
import net.neoforged.neoforge.common.util.TriState;

public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final int MAX_AGE = 7;
    public static final IntegerProperty AGE = BlockStateProperties.AGE_7;

    public CropBlock(Properties properties) { super(properties); registerDefaultState(stateDefinition.any().setValue(getAgeProperty(), 0)); }
    @Override protected void createBlockStateDefinition(StateDefinition.Builder<Block, BlockState> builder) { builder.add(AGE); }
    @Override protected VoxelShape getShape(BlockState state, BlockGetter level, BlockPos pos, CollisionContext ctx) { return Block.box(0, 0, 0, 16, 2 + 2 * getAge(state), 16); }
    @Override protected boolean mayPlaceOn(BlockState state, BlockGetter level, BlockPos pos) { return state.getBlock() instanceof FarmBlock; }
    protected IntegerProperty getAgeProperty() { return AGE; }
    public int getMaxAge() { return MAX_AGE; }
    public int getAge(BlockState state) { return state.getValue(getAgeProperty()); }
    public BlockState getStateForAge(int age) { return defaultBlockState().setValue(getAgeProperty(), age); }
    public final boolean isMaxAge(BlockState state) { return getAge(state) >= getMaxAge(); }
    @Override protected boolean isRandomlyTicking(BlockState state) { return !isMaxAge(state); }
    // Growth odds follow the ground: farmland (moist or dry) or a soil that sustains the plant speeds it up.
    protected static float getGrowthSpeed(BlockState state, BlockGetter level, BlockPos pos) {
        // Only the block below counts. Vanilla also adds a quarter of each neighbouring farmland's
        // bonus, and halves the speed when the same crop grows beside it. With moist farmland
        // below, this gives 1 + 3 = 4.
        BlockPos below = pos.below();
        BlockState ground = level.getBlockState(below);
        TriState decision = ground.getBlock().canSustainPlant(ground, level, below, Direction.UP, state);
        float speed = 1;
        if (decision.isDefault() ? ground.getBlock() instanceof FarmBlock : decision.isTrue())
            speed += ground.getBlock() instanceof FarmBlock && ground.getValue(FarmBlock.MOISTURE) > 0 ? 3 : 1;
        return speed;
    }
    @Override protected void randomTick(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        int age = getAge(state);
        // This stub has no light check, while vanilla grows only at raw brightness 9 or more. On
        // moist farmland this rolls nextInt((int) (25 / 4) + 1) = nextInt(7).
        if (age < getMaxAge() && random.nextInt((int) (25.0f / getGrowthSpeed(state, level, pos)) + 1) == 0)
            level.setBlock(pos, getStateForAge(age + 1), Block.UPDATE_CLIENTS);
    }
    public void growCrops(Level level, BlockPos pos, BlockState state) {
        level.setBlock(pos, getStateForAge(Math.min(getMaxAge(), getAge(state) + getBonemealAgeIncrease(level))), Block.UPDATE_CLIENTS);
    }
    protected int getBonemealAgeIncrease(Level level) { return 2 + level.random.nextInt(4); }
    protected ItemLike getBaseSeedId() { return Items.WHEAT_SEEDS; }
    // The produce shares the crop's id (wheat); the host has no loot tables, so the drops are rolled here as vanilla's wheat table does.
    protected Item getProduce() { return BuiltInRegistries.ITEM.get(BuiltInRegistries.BLOCK.getKey(this)); }
    @Override protected List<ItemStack> getDrops(BlockState state, LootParams.Builder params) {
        List<ItemStack> drops = new ArrayList<>();
        if (!isMaxAge(state)) { drops.add(new ItemStack(getBaseSeedId())); return drops; }
        drops.add(new ItemStack(getProduce()));
        int seeds = 0;
        for (int i = 0; i < 3; i++) if (params.getLevel().random.nextFloat() < 0.5714286f) seeds++;
        if (seeds > 0) drops.add(new ItemStack(getBaseSeedId(), seeds));
        return drops;
    }
    @Override public boolean isValidBonemealTarget(LevelReader level, BlockPos pos, BlockState state) { return !isMaxAge(state); }
    @Override public boolean isBonemealSuccess(Level level, RandomSource random, BlockPos pos, BlockState state) { return true; }
    @Override public void performBonemeal(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) { growCrops(level, pos, state); }
}
