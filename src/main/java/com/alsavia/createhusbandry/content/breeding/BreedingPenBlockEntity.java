package com.alsavia.createhusbandry.content.breeding;

import com.simibubi.create.api.equipment.goggles.IHaveGoggleInformation;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.alsavia.createhusbandry.content.comfort.Comfort;
import com.alsavia.createhusbandry.content.comfort.ComfortReport;
import com.alsavia.createhusbandry.content.eartag.TagFilter;
import com.alsavia.createhusbandry.content.trough.FeedTroughBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryLang;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/**
 * The brain of the Breeding Pen. While it turns, a progress bar fills at a pace set by the rotation
 * speed and the comfort score. When the bar completes it looks for a free adult pair among the
 * target animals nearby, draws one ration of feed from a nearby Feeding Trough and puts the pair
 * in love.
 */
public class BreedingPenBlockEntity extends KineticBlockEntity
        implements IHaveGoggleInformation, MenuProvider {

    /** Progress needed to try a pairing. */
    public static final int BASE_INTERVAL = 400;
    /** How often, in ticks, the pen re-reads comfort and head count. */
    public static final int SURVEY_INTERVAL = 100;
    /** Ticks between pairing attempts once the progress bar is full. */
    public static final int TROUGH_RETRY_INTERVAL = 20;

    /** Reach, in blocks, around the pen in which animals are counted. */
    public static final int REACH = 6;

    /** Configured headcount limit bounds. */
    public static final int MIN_LIMIT = 2;
    public static final int MAX_LIMIT = 64;
    public static final int DEFAULT_LIMIT = 12;

    private BreedingTarget target = BreedingTarget.COW;
    private int limit = DEFAULT_LIMIT;
    private TagFilter tagFilter = TagFilter.ANY;

    /** Comfort sampled from the last survey. */
    private ComfortReport comfort = ComfortReport.EMPTY;

    /** Ticks until the next survey. */
    private int surveyTimer;
    /** Toward the next pairing attempt, 0..{@link #BASE_INTERVAL}. */
    private int progress;
    private BreedingStatus status = BreedingStatus.NO_PAIR;

    /** Headcount and how many are babies, from the last survey, for the HUD. */
    private int herd;
    private int babies;

    public BreedingPenBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    public BreedingPenBlockEntity(BlockPos pos, BlockState state) {
        this(HusbandryBlockEntities.BREEDING_PEN.get(), pos, state);
    }

    public BreedingTarget target() {
        return target;
    }

    public int limit() {
        return limit;
    }

    public TagFilter tagFilter() {
        return tagFilter;
    }

    public int herd() {
        return herd;
    }

    public int babies() {
        return babies;
    }

    public ComfortReport comfort() {
        return comfort;
    }

    public BreedingStatus status() {
        return status;
    }

    /**
     * Only a real change marks the block dirty and syncs it, so setting the same status every tick
     * sends nothing.
     */
    private void setStatus(BreedingStatus next) {
        if (status == next) {
            return;
        }
        status = next;
        setChanged();
        sendData();
    }

    /** 0–100, for the menu's progress readout. */
    public int progressPercent() {
        // Progress is capped at BASE_INTERVAL, so the min is only a guard. For example, 200 of 400
        // reads 50.
        return Math.min(100, progress * 100 / BASE_INTERVAL);
    }

    /** Steps to the next target and discards any work done toward the previous one. */
    public void cycleTarget(boolean forward) {
        // Zeroing surveyTimer makes the next tick survey the new target at once. Herd and babies
        // are cleared so the old kind's counts don't linger until then.
        target = forward ? target.next() : target.previous();
        progress = 0;
        surveyTimer = 0;
        herd = babies = 0;
        setChanged();
        sendData();
    }

    /** Steps the tag filter one way or the other. Discards partial work. */
    public void cycleTagFilter(boolean forward) {
        tagFilter = tagFilter.cycle(forward);
        progress = 0;
        surveyTimer = 0;
        herd = babies = 0;
        setChanged();
        sendData();
    }

    /** Sets the headcount ceiling, clamped to {@link #MIN_LIMIT}–{@link #MAX_LIMIT}. */
    public void adjustLimit(int delta) {
        // Clamped before comparing, so pressing past an end does nothing, e.g. 62 + 5 gives 64,
        // and at 64 another +5 returns without a sync.
        int updated = Math.max(MIN_LIMIT, Math.min(MAX_LIMIT, limit + delta));
        if (updated == limit) {
            return;
        }
        limit = updated;
        setChanged();
        sendData();
    }

    @Override
    public Component getDisplayName() {
        return getBlockState().getBlock().getName();
    }

    @Override
    public AbstractContainerMenu createMenu(int id, Inventory inv, Player player) {
        return new BreedingPenMenu(HusbandryMenus.BREEDING_PEN.get(), id, inv, this);
    }

    @Override
    public void tick() {
        super.tick();
        // All breeding logic runs only on the server. Clients see the results through sendData and
        // the menu's tracked values.
        if (level == null || level.isClientSide) {
            return;
        }

        // surveyTimer starts at 0 and is never saved, so a freshly placed or loaded pen surveys on
        // its first tick.
        if (--surveyTimer <= 0) {
            surveyTimer = SURVEY_INTERVAL;
            recount();
        }

        // This is checked before speed, so a stopped pen still reports AT_LIMIT. Herd includes
        // babies and counts only animals that pass the tag filter.
        if (herd >= limit) {
            setStatus(BreedingStatus.AT_LIMIT);
            return;
        }
        // A stopped pen keeps its progress and last status.
        if (getSpeed() == 0) {
            return;
        }

        // Pace the bar by how fast the pen turns and how comfortable its animals are.
        float speedFactor = Math.min(2f, Math.abs(getSpeed()) / 64f);
        // The speed factor caps at 2 from speed 128. At speed 32 and multiplier 1: round(0.5 × 10)
        // = 5 per tick, so 80 ticks to fill 400. The floor of 1 means even zero comfort fills the
        // bar within 400 ticks.
        progress += Math.max(1, Math.round(speedFactor * comfort.rateMultiplier() * 10f));

        if (progress < BASE_INTERVAL) {
            setStatus(BreedingStatus.RUNNING);
            // The goggles show progress, so clients are told of it every 10 game ticks.
            if (level.getGameTime() % 10 == 0) {
                sendData();
            }
            return;
        }
        // The bar is pinned at full so the readout stays at 100 while pairing is retried.
        progress = BASE_INTERVAL;

        // At a full bar, try to breed once per retry interval.
        if (level.getGameTime() % TROUGH_RETRY_INTERVAL != 0) {
            return;
        }
        List<Animal> pair = findPair();
        if (pair.size() < 2) {
            setStatus(BreedingStatus.NO_PAIR);
            return;
        }

        // The pair is checked before the trough, so feed is only drawn when there is a couple to
        // breed.
        FeedTroughBlockEntity trough = FeedTroughBlockEntity.findNearby(level, getBlockPos());
        if (trough == null || trough.feedQuality() <= 0) {
            setStatus(BreedingStatus.NO_FEED);
            return;
        }
        // A trough that reports quality but fails to give a ration is treated like no feed.
        if (!trough.consumeFeed()) {
            setStatus(BreedingStatus.NO_FEED);
            return;
        }

        for (Animal animal : pair) {
            // Passing null credits no player as the breeder.
            animal.setInLove(null);
        }
        level.playSound(null, getBlockPos(), SoundEvents.NOTE_BLOCK_CHIME.value(), SoundSource.BLOCKS,
                0.6f, 1.4f);
        setStatus(BreedingStatus.RUNNING);
        progress = 0;
        // Herd and babies are refreshed now rather than at the next survey. The survey timer is
        // left as it is.
        recount();
        setChanged();
    }

    /** A fresh comfort score and headcount, synced only if they actually changed. */
    private void recount() {
        ComfortReport surveyed = Comfort.survey(level, getBlockPos(), target.type());
        int found = 0;
        int young = 0;
        for (Animal animal : animalsInRange()) {
            found++;
            if (animal.isBaby()) {
                young++;
            }
        }
        // Only a real change is synced, so quiet surveys cost no packet.
        if (surveyed.equals(comfort) && found == herd && young == babies) {
            return;
        }
        comfort = surveyed;
        herd = found;
        babies = young;
        sendData();
    }

    /** Animals of the target kind standing in the reach volume and passing the tag filter. */
    private List<? extends Animal> animalsInRange() {
        // The tag filter limits both the headcount and which animals may be paired.
        return level.getEntitiesOfClass(target.type(), reach(), tagFilter::accepts);
    }

    /** Up to two adults that are free to fall in love. */
    private List<Animal> findPair() {
        // Babies and animals already in love are skipped, so a pair that is still breeding isn't
        // picked again. Fewer than two results means no pair.
        return animalsInRange().stream()
                .filter(a -> !a.isBaby() && a.canFallInLove() && !a.isInLove())
                .limit(2)
                .map(Animal.class::cast)
                .toList();
    }

    /** A cube reaching {@link #REACH} blocks out from the pen on every side. */
    private AABB reach() {
        // The one-block box grows by 6 on each side, giving a 13×13×13 cube centred on the pen.
        return new AABB(getBlockPos()).inflate(REACH);
    }

    @Override
    protected void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.write(tag, registries, clientPacket);
        // Target and status are saved as enum ordinals, so reordering those enums changes what
        // saved pens load as.
        tag.putInt("Target", target.ordinal());
        tag.putInt("TagFilter", tagFilter.index());
        tag.putInt("Limit", limit);
        tag.putInt("Progress", progress);
        tag.putInt("Status", status.ordinal());
        tag.putInt("Herd", herd);
        tag.putInt("Babies", babies);

        CompoundTag comfortTag = new CompoundTag();
        comfortTag.putInt("Animals", comfort.animals());
        comfortTag.putInt("OpenSpace", comfort.openSpace());
        comfortTag.putInt("Bedding", comfort.bedding());
        comfortTag.putInt("Filth", comfort.filth());
        comfortTag.putFloat("Score", comfort.score());
        tag.put("Comfort", comfortTag);
    }

    @Override
    protected void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {
        super.read(tag, registries, clientPacket);
        target = BreedingTarget.byOrdinal(tag.getInt("Target"));
        tagFilter = TagFilter.byIndex(tag.getInt("TagFilter"));
        // getInt gives 0 for a missing key, so saves without "Limit" fall back to DEFAULT_LIMIT
        // instead.
        limit = tag.contains("Limit") ? tag.getInt("Limit") : DEFAULT_LIMIT;
        progress = tag.getInt("Progress");
        status = BreedingStatus.byOrdinal(tag.getInt("Status"));
        herd = tag.getInt("Herd");
        babies = tag.getInt("Babies");

        // Without a "Comfort" tag the current report is kept.
        if (tag.contains("Comfort")) {
            CompoundTag comfortTag = tag.getCompound("Comfort");
            comfort = new ComfortReport(
                    comfortTag.getInt("Animals"),
                    comfortTag.getInt("OpenSpace"),
                    comfortTag.getInt("Bedding"),
                    comfortTag.getInt("Filth"),
                    comfortTag.getFloat("Score"));
        }
    }

    @Override
    public boolean addToGoggleTooltip(List<Component> tooltip, boolean isPlayerSneaking) {
        super.addToGoggleTooltip(tooltip, isPlayerSneaking);
        HusbandryLang.translate("tooltip.breeding.target", Component.translatable(target.translationKey()))
                .forGoggles(tooltip);
        // The "none" filter shows an untagged line; the "any" filter adds no line.
        if (tagFilter.none()) {
            HusbandryLang.translate("tooltip.breeding.untagged").forGoggles(tooltip);
        } else if (!tagFilter.any()) {
            HusbandryLang.translate("tooltip.breeding.tag",
                    Component.translatable(tagFilter.translationKey())).forGoggles(tooltip);
        }
        HusbandryLang.translate("tooltip.breeding.herd", herd, limit).forGoggles(tooltip);
        HusbandryLang.translate("tooltip.breeding.babies", babies).forGoggles(tooltip);
        // Progress is shown only while running; every other status shows its name in its own
        // colour.
        if (status == BreedingStatus.RUNNING) {
            HusbandryLang.translate("tooltip.progress", progressPercent()).forGoggles(tooltip);
        } else {
            HusbandryLang.translate("tooltip.status",
                    Component.translatable(status.translationKey()).withStyle(status.colour()))
                    .forGoggles(tooltip);
        }
        return true;
    }
}
