/*
 * Each frame after the GUI is drawn, checks whether the local player is wearing Create goggles
 * with the crosshair on an animal. If so, it builds a list of lines and hands it to
 * GoggleOverlay.draw. Each add method appends a title line and one detail line only when its
 * section applies, so the list can stay empty, and GoggleOverlay.draw then draws nothing.
 */
package com.alsavia.createhusbandry.client;

import com.simibubi.create.content.equipment.goggles.GogglesItem;
import com.alsavia.createhusbandry.CreateHusbandry;
import com.alsavia.createhusbandry.content.eartag.EarTags;
import com.alsavia.createhusbandry.content.manure.ManureProduction;
import com.alsavia.createhusbandry.registry.HusbandryLang;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.phys.EntityHitResult;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RenderGuiEvent;

/**
 * Shows husbandry information about whatever animal the player is looking at while
 * wearing goggles: ear-tag colour and time until manure is due.
 */
@EventBusSubscriber(modid = CreateHusbandry.ID, value = Dist.CLIENT)
public class AnimalGoggleOverlay {

    @SubscribeEvent
    public static void onRenderGui(RenderGuiEvent.Post event) {
        Minecraft mc = Minecraft.getInstance();
        Player player = mc.player;
        // A null player means no world is loaded; hideGui is the hidden-HUD toggle, which this
        // overlay also respects.
        if (player == null || mc.options.hideGui) {
            return;
        }
        if (!GogglesItem.isWearingGoggles(player)) {
            return;
        }
        // hitResult is the client's crosshair target; block hits and misses fail this pattern and
        // end the overlay for this frame.
        if (!(mc.hitResult instanceof EntityHitResult hit)) {
            return;
        }
        if (!(hit.getEntity() instanceof Animal animal)) {
            return;
        }

        List<Component> tooltip = new ArrayList<>();
        addEarTag(animal, tooltip);
        addManureTimer(animal, tooltip);

        GoggleOverlay.draw(event.getGuiGraphics(), mc, tooltip);
    }

    private static void addEarTag(Animal animal, List<Component> tooltip) {
        if (!EarTags.tagged(animal)) {
            return;
        }
        HusbandryLang.translate("overlay.ear_tag.title").forGoggles(tooltip);

        // EarTags.dye returns null for a colour with no matching dye, which is shown as a custom
        // colour; otherwise the vanilla dye name key is used, e.g. color.minecraft.red.
        DyeColor dye = EarTags.dye(EarTags.colour(animal));
        Component name = dye == null
            ? Component.translatable("createhusbandry.overlay.ear_tag.custom")
            : Component.translatable("color.minecraft." + dye.getName());
        HusbandryLang.translate("overlay.ear_tag.colour", name).forGoggles(tooltip);
    }

    private static void addManureTimer(Animal animal, List<Component> tooltip) {
        // Babies are left out, so the section appears only for adults of animals that produce
        // manure.
        if (!ManureProduction.produces(animal) || animal.isBaby()) {
            return;
        }
        HusbandryLang.translate("overlay.manure.title").forGoggles(tooltip);

        long ticks = ManureProduction.ticksUntilDue(animal);
        if (ticks < 0) {
            // No known countdown to show.
            HusbandryLang.translate("overlay.manure.unknown").forGoggles(tooltip);
        } else {
            HusbandryLang.translate("overlay.manure.due", format(ticks)).forGoggles(tooltip);
        }
    }

    /**
     * Converts ticks at 20 per second to minutes:seconds, dropping leftover ticks; e.g. 2450 ticks
     * is 122 s, shown as 2:02.
     */
    private static String format(long ticks) {
        long seconds = ticks / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
