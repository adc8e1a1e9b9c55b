package com.alsavia.createhusbandry.content.butchering;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.alsavia.createhusbandry.content.gui.MachineAccess;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryFluids;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.fluids.capability.templates.FluidTank;
import net.neoforged.neoforge.items.IItemHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Kinetic machine that, while powered, drags adult animals within {@link #REACH} blocks toward its
 * mouth and butchers the nearest one: each kill costs {@value #BUTCHER_COST} progress, rolls the
 * animal's loot table into the output slots and wears the axe. A Mending axe is repaired from the
 * stored experience fluid.
 */
public class ButcheringTableBlockEntity extends KineticBlockEntity implements IHaveGoggleInformation, MenuProvider {
    public static final int AXE_SLOT = 0;
    public static final int FIRST_OUTPUT_SLOT = 1;
    public static final int OUTPUT_SLOTS = 6;
    /** The output loops run up to SLOT_COUNT. */
    public static final int SLOT_COUNT = FIRST_OUTPUT_SLOT + OUTPUT_SLOTS;

    /** Axe durability consumed per animal butchered, before Unbreaking is applied. */
    public static final int WEAR_PER_ANIMAL = 5;
    /** Wear per animal once the axe carries Unbreaking {@value #UNBREAKING_LEVEL_FOR_DISCOUNT}+. */
    public static final int WEAR_WITH_UNBREAKING = 2;
    public static final int UNBREAKING_LEVEL_FOR_DISCOUNT = 3;
    /** Progress needed between two kills. */
    public static final int BUTCHER_COST = 300;
    /** Experience fluid stored. */
    public static final int TANK_CAPACITY = 4_000;
    /** Experience fluid spent per mend batch... */
    public static final int XP_PER_REPAIR_BATCH = 250;
    /** ...restoring this much durability. */
    public static final int REPAIR_PER_BATCH = 100;

    /** Radius in blocks around the table that animals are pulled from. */
    public static final int REACH = 6;

    /** An animal within this many blocks of the mouth counts as close enough to swallow. */
    private static final double SWALLOW_DISTANCE = 1.1;
    /** Per-tick pull toward the mouth. */
    private static final double PULL_STRENGTH = 0.045;
    /** Pull particles only every Nth game tick. */
    private static final int PARTICLE_INTERVAL = 4;

    /**
     * Slot 0 takes only a single AxeItem; output slots take anything inserted through this
     * handler.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(SLOT_COUNT) {
        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return slot != AXE_SLOT || stack.getItem() instanceof AxeItem;
        }

        @Override
        public int getSlotLimit(int slot) {
            return slot == AXE_SLOT ? 1 : super.getSlotLimit(slot);
        }

        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
        }
    };

    private final MachineAccess automationAccess = new MachineAccess(inventory, FIRST_OUTPUT_SLOT);
    private final FluidTank tank = new FluidTank(TANK_CAPACITY, HusbandryFluids::isExperience) {
        @Override
        protected void onContentsChanged() {
            setChanged();
        }
    };

    /** Accumulated progress toward the next {@link #BUTCHER_COST}. */
    private int progress;
    /** Last status shown on the goggle tooltip; synced so the client never guesses. */
    private ButcheringStatus status = ButcheringStatus.NO_AXE;
    /** Fluid amount last broadcast, for change-based sync. */
    private int lastSyncedFluid = -1;

    public ButcheringTableBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public ButcheringTableBlockEntity(BlockPos pos, BlockState state) {
        this(HusbandryBlockEntities.BUTCHERING_TABLE.get(), pos, state);
    }

    // ---- Exposed state -------------------------------------------------------------------

    public ItemStackHandler inventory() {
        return inventory;
    }

    public IItemHandler automationAccess() {
        return automationAccess;
    }

    public FluidTank tank() {
        return tank;
    }

    public ButcheringStatus status() {
        return status;
    }

    /**
     * Syncs only on a real change, so calling this every tick with the same status sends nothing.
     */
    private void setStatus(ButcheringStatus next) {
        if (status == next) {
            return;
        }
        status = next;
        setChanged();
        sendData();
    }

    public int progressPercent() {
        // Integer math on the raw progress: 150 of 300 gives 50.
        return Math.min(100, progress * 100 / BUTCHER_COST);
    }

    /**
     * World position animals are pulled to and butchered at: three quarters of a block out from
     * the centre of the block, toward its facing.
     */
    public Vec3 mouth() {
        Direction facing = getBlockState().getValue(ButcheringTableBlock.HORIZONTAL_FACING);
        // Facing east, steps are (1, 0), so the mouth sits at centre x + 0.75, a quarter block
        // past the block's face.
        return Vec3.atCenterOf(getBlockPos()).add(facing.getStepX() * 0.75, 0.0, facing.getStepZ() * 0.75);
    }

    // ---- MenuProvider --------------------------------------------------------------------

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new ButcheringTableMenu(HusbandryMenus.BUTCHERING_TABLE.get(), id, inv, this);
    }

    // ---- Server tick ---------------------------------------------------------------------

    @Override
    public void tick() {
        super.tick();
        // Work runs only on the server; the client copy changes only through synced data.
        if (level == null || level.isClientSide) {
            return;
        }
        // Fluid is synced at most every 10 game ticks and only when it moved; the initial -1 makes
        // the first check always send.
        if (level.getGameTime() % 10L == 0L && tank.getFluidAmount() != lastSyncedFluid) {
            lastSyncedFluid = tank.getFluidAmount();
            sendData();
        }

        // Experience refills the axe whether or not the table is turning.
        mendAxe();

        ItemStack axe = inventory.getStackInSlot(AXE_SLOT);
        if (axe.isEmpty()) {
            setStatus(ButcheringStatus.NO_AXE);
            return;
        }
        // Stop before a swing would use up the axe.
        if (remainingDurability(axe) <= wearPerAnimal(axe)) {
            setStatus(ButcheringStatus.AXE_BLUNT);
            return;
        }
        if (!hasOutputRoom()) {
            setStatus(ButcheringStatus.FULL);
            return;
        }
        // The order of these checks decides which status wins, e.g. a missing axe is reported
        // before full outputs or no rotation.
        if (getSpeed() == 0.0F) {
            setStatus(ButcheringStatus.NO_ROTATION);
            return;
        }

        List<Animal> animals = animalsInRange();
        if (animals.isEmpty()) {
            setStatus(ButcheringStatus.NO_ANIMALS);
            progress = 0; // turning with nothing to butcher is not work
            return;
        }

        // Set as soon as any adult animal is in range, even while none is yet close enough to
        // swallow.
        setStatus(ButcheringStatus.RUNNING);
        Vec3 mouth = mouth();
        Animal nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        for (Animal animal : animals) {
            double distance = animal.position().distanceTo(mouth);
            if (distance < nearestDistance) {
                nearestDistance = distance;
                nearest = animal;
            }
            // Drag every animal horizontally toward the mouth.
            Vec3 pull = mouth.subtract(animal.position()).normalize().scale(PULL_STRENGTH);
            animal.setDeltaMovement(animal.getDeltaMovement().add(pull.x, 0.0, pull.z));
            // Marks the velocity change so the server sends it to clients; without it the pull
            // would not show.
            animal.hurtMarked = true;
            showPull(animal, mouth);
        }

        // Progress is kept, not reset, while animals are still being dragged in.
        if (nearest == null || nearestDistance > SWALLOW_DISTANCE) {
            return;
        }
        // Faster rotation fills progress sooner.
        progress += Math.max(1, Math.round(Math.abs(getSpeed()) / 4.0F));
        if (progress < BUTCHER_COST) {
            // The goggles show progress, so clients are told of it every 10 game ticks.
            if (level.getGameTime() % 10L == 0L) {
                sendData();
            }
            return;
        }
        // Progress beyond 300 is dropped rather than carried into the next kill.
        progress = 0;
        // The cast holds because client-side ticks returned earlier.
        butcher((ServerLevel) level, nearest, axe);
    }

    /**
     * Feedback while animals are being dragged: a puff off the animal and a directional crit
     * streak pointing at the mouth. Throttled to every Nth tick.
     */
    private void showPull(Animal animal, Vec3 mouth) {
        // Runs for every pulled animal, so the throttle caps particle packets per animal.
        if (level.getGameTime() % PARTICLE_INTERVAL != 0L) {
            return;
        }
        ServerLevel server = (ServerLevel) level;
        Vec3 towards = mouth.subtract(animal.position()).normalize().scale(0.08);
        server.sendParticles(ParticleTypes.POOF, animal.getX(), animal.getY() + animal.getBbHeight() * 0.5,
                animal.getZ(), 1, 0.2, 0.2, 0.2, 0.0);
        // A count of 0 makes vanilla treat the offsets as one particle's velocity, scaled by the
        // last argument, giving a streak toward the mouth.
        server.sendParticles(ParticleTypes.CRIT, animal.getX(), animal.getY() + animal.getBbHeight() * 0.6, animal.getZ(),
                0, towards.x, towards.y, towards.z, 1.0);
    }

    /** Particle burst at the mouth on each kill. */
    private void showButchering(ServerLevel server, Vec3 mouth) {
        server.sendParticles(ParticleTypes.CRIT, mouth.x, mouth.y, mouth.z, 30, 0.3, 0.3, 0.3, 0.25);
        server.sendParticles(ParticleTypes.LARGE_SMOKE, mouth.x, mouth.y, mouth.z, 12, 0.25, 0.25, 0.25, 0.02);
        server.sendParticles(ParticleTypes.CLOUD, mouth.x, mouth.y + 0.2, mouth.z, 8, 0.2, 0.1, 0.2, 0.05);
    }

    private void butcher(ServerLevel server, Animal animal, ItemStack axe) {
        // Loot first, while the animal is still in the world; what the outputs cannot hold drops
        // where it stood.
        for (ItemStack drop : lootOf(server, animal)) {
            animal.spawnAtLocation(insertOutput(drop, false), 0.0F);
        }
        // Never breaks the axe: the tick guard needs remaining > wear. With max 250 and damage
        // 244, remaining 6 > 5, so this swing leaves 249 and the next tick reports AXE_BLUNT.
        axe.setDamageValue(axe.getDamageValue() + wearPerAnimal(axe));
        // Setting the stack back fires onContentsChanged on the handler.
        inventory.setStackInSlot(AXE_SLOT, axe);
        server.playSound(null, getBlockPos(), SoundEvents.PLAYER_ATTACK_SWEEP, SoundSource.BLOCKS, 0.7F, 0.9F);
        showButchering(server, mouth());
        // Discard rather than kill, so the animal drops nothing of its own.
        animal.discard();
        setChanged();
        sendData();
    }

    /** Rolls the animal's own loot table. */
    private List<ItemStack> lootOf(ServerLevel server, Animal animal) {
        ResourceKey<LootTable> key = animal.getType().getDefaultLootTable();
        LootTable table = server.getServer().reloadableRegistries().getLootTable(key);
        LootParams params = new LootParams.Builder(server)
                .withParameter(LootContextParams.THIS_ENTITY, animal)
                .withParameter(LootContextParams.ORIGIN, animal.position())
                .withParameter(LootContextParams.DAMAGE_SOURCE, server.damageSources().source(DamageTypes.GENERIC_KILL))
                .create(LootContextParamSets.ENTITY);
        return table.getRandomItems(params);
    }

    /** One mend batch per tick while the axe carries Mending and the tank has experience. */
    private void mendAxe() {
        ItemStack axe = inventory.getStackInSlot(AXE_SLOT);
        // An undamaged axe has nothing to mend and spends no fluid.
        if (axe.isEmpty() || axe.getDamageValue() == 0) {
            return;
        }
        if (getEnchantmentLevel(axe, Enchantments.MENDING) <= 0) {
            return;
        }
        if (tank.getFluidAmount() < XP_PER_REPAIR_BATCH) {
            return;
        }
        // A nearly-mended axe is not paid for in full.
        int repair = Math.min(REPAIR_PER_BATCH, axe.getDamageValue());
        // Cost scales with what is repaired: damage 40 gives repair 40 and cost 40 × 250 / 100 =
        // 100; damage 1 gives cost 2.
        int cost = Math.max(1, repair * XP_PER_REPAIR_BATCH / REPAIR_PER_BATCH);
        if (tank.getFluidAmount() < cost) {
            return;
        }
        tank.drain(cost, IFluidHandler.FluidAction.EXECUTE);
        axe.setDamageValue(axe.getDamageValue() - repair);
        inventory.setStackInSlot(AXE_SLOT, axe);
        setChanged();
    }

    /** Wear per butchered animal for this axe; Unbreaking {@value #UNBREAKING_LEVEL_FOR_DISCOUNT}+ lowers it. */
    public static int wearPerAnimal(ItemStack axe) {
        return getEnchantmentLevel(axe, Enchantments.UNBREAKING) >= UNBREAKING_LEVEL_FOR_DISCOUNT
                ? WEAR_WITH_UNBREAKING
                : WEAR_PER_ANIMAL;
    }

    /**
     * Matches enchantments by key and returns the highest level, or 0 when absent.
     */
    private static int getEnchantmentLevel(ItemStack stack, ResourceKey<Enchantment> key) {
        return stack.getEnchantments().entrySet().stream()
                .filter(entry -> entry.getKey().is(key))
                .mapToInt(Map.Entry::getValue)
                .max()
                .orElse(0);
    }

    /** Remaining axe durability; shared with the menu so the client reads the same number. */
    public static int remainingDurability(ItemStack axe) {
        return axe.getMaxDamage() - axe.getDamageValue();
    }

    private List<Animal> animalsInRange() {
        // A box, not a sphere: 13 blocks wide and tall around the table, so corners are farther
        // than REACH.
        return level.getEntitiesOfClass(Animal.class,
                new AABB(getBlockPos()).inflate(REACH),
                animal -> !animal.isBaby() && animal.isAlive());
    }

    /**
     * Only a fully empty output slot counts; partly filled stacks do not count as room.
     */
    private boolean hasOutputRoom() {
        for (int slot = FIRST_OUTPUT_SLOT; slot < SLOT_COUNT; slot++) {
            if (inventory.getStackInSlot(slot).isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /** Inserts into the output slots, returning whatever could not fit. */
    private ItemStack insertOutput(ItemStack stack, boolean simulate) {
        ItemStack remainder = stack;
        // Fills outputs in slot order and stops once everything is placed.
        for (int slot = FIRST_OUTPUT_SLOT; slot < SLOT_COUNT && !remainder.isEmpty(); slot++) {
            remainder = inventory.insertItem(slot, remainder, simulate);
        }
        return remainder;
    }

    // ---- NBT -----------------------------------------------------------------------------

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.put("Inventory", inventory.serializeNBT(registries));
        tag.put("Tank", tank.writeToNBT(registries, new CompoundTag()));
        tag.putInt("Progress", progress);
        // Stored by ordinal, which ties saves to the constant order.
        tag.putInt("Status", status.ordinal());
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // An absent tag leaves the current contents untouched rather than clearing them.
        if (tag.contains("Inventory")) {
            inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        }
        if (tag.contains("Tank")) {
            tank.readFromNBT(registries, tag.getCompound("Tank"));
        }
        // An absent key reads as 0.
        progress = tag.getInt("Progress");
        status = ButcheringStatus.byOrdinal(tag.getInt("Status"));
    }

    // ---- Goggles -------------------------------------------------------------------------

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);

        ItemStack axe = inventory.getStackInSlot(AXE_SLOT);
        if (axe.isEmpty()) {
            HusbandryLang.translate("tooltip.butchering.no_axe").forGoggles(tooltip);
        } else {
            HusbandryLang.translate("tooltip.butchering.axe", remainingDurability(axe), axe.getMaxDamage())
                    .forGoggles(tooltip);
            HusbandryLang.translate("tooltip.butchering.wear", wearPerAnimal(axe))
                    .forGoggles(tooltip);
        }
        HusbandryLang.translate("tooltip.butchering.experience", tank.getFluidAmount(), TANK_CAPACITY)
                .forGoggles(tooltip);
        // While running, the tooltip shows progress in place of the status line.
        if (status == ButcheringStatus.RUNNING) {
            HusbandryLang.translate("tooltip.progress", progressPercent()).forGoggles(tooltip);
        } else {
            HusbandryLang.translate("tooltip.status",
                    Component.translatable(status.translationKey()).withStyle(status.colour())).forGoggles(tooltip);
        }
        return true;
    }
}
