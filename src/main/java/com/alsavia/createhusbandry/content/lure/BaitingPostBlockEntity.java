package com.alsavia.createhusbandry.content.lure;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.alsavia.createhusbandry.content.gui.MachineAccess;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * The baiting post. Put bait in it, spin it, and it calls the animals around it
 * that eat that bait.
 *
 * <p>It only works while it has rotation.
 */
public class BaitingPostBlockEntity extends KineticBlockEntity implements IHaveGoggleInformation, MenuProvider {

    public static final int BASE_RANGE = 8;
    public static final int MAX_RANGE = 16;

    /** One sweep every second. */
    private static final int INTERVAL = 20;
    /** Sweeps that called at least one animal before one bait item is used up. */
    private static final int SWEEPS_PER_BAIT = 15;
    /** Walk speed of called animals. */
    private static final double SPEED = 1.15D;
    /** Distance at which an animal counts as arrived. */
    private static final double ARRIVED = 2.5D;

    /**
     * Every change to the bait slot is saved and pushed to the client, so the goggle tooltip and
     * screen show the new bait.
     */
    private final ItemStackHandler inventory = new ItemStackHandler(1) {
        @Override
        protected void onContentsChanged(int slot) {
            setChanged();
            sendData();
        }
    };
    private final MachineAccess automationAccess = new MachineAccess(inventory, 0);

    private int timer;
    private int used;
    private int lured;

    public BaitingPostBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public BaitingPostBlockEntity(BlockPos pos, BlockState state) {
        this(HusbandryBlockEntities.BAITING_POST.get(), pos, state);
    }

    public ItemStackHandler inventory() {
        return inventory;
    }

    public MachineAccess automationAccess() {
        return automationAccess;
    }

    public int lured() {
        return lured;
    }

    public boolean running() {
        return getSpeed() != 0;
    }

    /** How far it is currently reaching — a little further the faster it spins. */
    public int range() {
        if (!running())
            return 0;
        // Each 32 speed adds a block, rounded. Speed 64 gives 8 + 2 = 10, and speed 256 or more
        // hits the cap of 16. Speed 16 rounds 0.5 up to 1, giving 9.
        int bonus = Math.round(Math.abs(getSpeed()) / 32F);
        return Math.min(MAX_RANGE, BASE_RANGE + bonus);
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new BaitingPostMenu(HusbandryMenus.BAITING_POST.get(), id, inv, this);
    }

    @Override
    public void tick() {
        super.tick();
        // Calling animals and spending bait happen on the server only; the client still runs the
        // kinetic tick above.
        if (level == null || !(level instanceof ServerLevel server))
            return;

        // The timer is not saved, so the first sweep after loading can come up to a second late.
        if (++timer < INTERVAL)
            return;
        timer = 0;

        // It only does anything when it has bait and is turning.
        ItemStack bait = inventory.getStackInSlot(0);
        if (bait.isEmpty() || !running()) {
            // The count is cleared so the tooltip and screen don't keep showing animals from an
            // earlier sweep.
            setLured(0);
            return;
        }

        int called = call(server, bait);
        setLured(called);

        // Only spend bait when something actually came over — an empty field
        // should not eat the feed.
        if (called == 0)
            return;

        // One bait item lasts 15 sweeps that called something, which is 15 seconds of active
        // calling. The counter is saved and is not reset when the bait changes.
        if (++used >= SWEEPS_PER_BAIT) {
            used = 0;
            inventory.extractItem(0, 1, false);
        }
    }

    /**
     * Steers the animals in range that eat the bait towards the post. Every
     * such animal is counted, including those already there or busy walking
     * elsewhere.
     */
    private int call(ServerLevel server, ItemStack bait) {
        // The search area is a cube reaching range blocks out from the post on every side, 17
        // blocks wide at range 8. The corners reach further than range.
        AABB box = new AABB(getBlockPos()).inflate(range());
        Vec3 here = Vec3.atCenterOf(getBlockPos());

        List<Animal> animals = server.getEntitiesOfClass(Animal.class, box,
                animal -> animal.isAlive() && animal.isFood(bait));

        int called = 0;
        for (Animal animal : animals) {
            // Counted before the skips below, so animals already at the post or walking elsewhere
            // still count and still use up bait.
            called++;
            // Squared distances are compared, so "arrived" means within 6.25 squared blocks.
            if (animal.distanceToSqr(here) < ARRIVED * ARRIVED)
                continue;
            // Do not yank them off a path they are already following.
            if (!animal.getNavigation().isDone())
                continue;
            // The target is the centre of the post's block.
            animal.getNavigation().moveTo(here.x, here.y, here.z, SPEED);
        }
        return called;
    }

    private void setLured(int count) {
        // A packet is sent only when the count changes, not on every sweep.
        if (lured == count)
            return;
        lured = count;
        setChanged();
        sendData();
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        tag.put("Inventory", inventory.serializeNBT(registries));
        tag.putInt("Used", used);
        tag.putInt("Lured", lured);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        // A tag without an inventory leaves the current contents as they are.
        if (tag.contains("Inventory"))
            inventory.deserializeNBT(registries, tag.getCompound("Inventory"));
        used = tag.getInt("Used");
        lured = tag.getInt("Lured");
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);

        ItemStack bait = inventory.getStackInSlot(0);
        // With no bait, only the empty line is shown, without range or count.
        if (bait.isEmpty()) {
            HusbandryLang.translate("tooltip.baiting.empty").forGoggles(tooltip);
            return true;
        }

        HusbandryLang.translate("tooltip.baiting.bait", bait.getHoverName()).forGoggles(tooltip);
        HusbandryLang.translate("tooltip.baiting.range", range()).forGoggles(tooltip);
        HusbandryLang.translate("tooltip.baiting.lured", lured).forGoggles(tooltip);
        return true;
    }
}
