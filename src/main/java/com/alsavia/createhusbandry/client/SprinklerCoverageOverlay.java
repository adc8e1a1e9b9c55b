package com.alsavia.createhusbandry.client;

import com.simibubi.create.content.equipment.goggles.GogglesItem;
import com.alsavia.createhusbandry.content.sprinkler.SprinklerBlockEntity;
import com.alsavia.createhusbandry.registry.HusbandryLang;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Goggle overlay: wearing goggles while aiming at a block a sprinkler can water shows
 * which sprinkler covers it. Searches a fixed 13×9×13 window reaching upward from the block.
 */
@EventBusSubscriber(modid = "createhusbandry", value = Dist.CLIENT)
public class SprinklerCoverageOverlay {

    /** Horizontal reach of the coverage search. */
    private static final int SEARCH_HORIZONTAL = 6;
    /** Upward-only vertical reach of the coverage search. */
    private static final int SEARCH_UP = 8;

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        // This runs every frame. The checks go cheapest first, so the 1521-position search below
        // happens only when a player wearing goggles aims at a waterable block with no block
        // entity.
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        ClientLevel level = mc.level;
        if (player == null || level == null || mc.options.hideGui)
            return;
        if (!GogglesItem.isWearingGoggles(player))
            return;
        if (!(mc.hitResult instanceof BlockHitResult hit))
            return;
        BlockPos pos = hit.getBlockPos();
        if (!SprinklerBlockEntity.waters(level, pos))
            return;
        if (level.getBlockEntity(pos) != null)
            return; // blocks with a block entity get no overlay
        BlockPos sprinkler = findSprinklerCovering(level, pos);
        if (sprinkler == null)
            return;

        List<Component> tooltip = new ArrayList<>();
        HusbandryLang.translate("overlay.sprinkler.title").forGoggles(tooltip);
        HusbandryLang.translate("overlay.sprinkler.at", sprinkler.getX(), sprinkler.getY(), sprinkler.getZ()).forGoggles(tooltip);
        GoggleOverlay.draw(event.getGuiGraphics(), mc, tooltip);
    }

    /** Nearest sprinkler in {@code crop}'s bounded window that covers it, or null. */
    private static BlockPos findSprinklerCovering(Level level, BlockPos crop) {
        BlockPos nearest = null;
        double nearestDistance = Double.MAX_VALUE;
        // X and z span -6..6 (13 each) and y spans 0..8 (9), giving 13 × 9 × 13 = 1521 positions.
        // A sprinkler below the crop or outside this window is never reported, even if covers
        // would return true.
        for (BlockPos pos : BlockPos.betweenClosed(
                crop.offset(-SEARCH_HORIZONTAL, 0, -SEARCH_HORIZONTAL),
                crop.offset(SEARCH_HORIZONTAL, SEARCH_UP, SEARCH_HORIZONTAL))) {
            if (level.getBlockEntity(pos) instanceof SprinklerBlockEntity sprinkler && sprinkler.covers(crop)) {
                double distance = pos.distSqr(crop);
                // Strict < keeps the first sprinkler met on a tie. Squared distance ranks
                // positions the same way as true distance.
                if (distance < nearestDistance) {
                    nearestDistance = distance;
                    // betweenClosed reuses one mutable position for every step, so it is copied
                    // here. Keeping pos itself would leave nearest pointing at the last position
                    // visited.
                    nearest = pos.immutable();
                }
            }
        }
        return nearest;
    }
}
