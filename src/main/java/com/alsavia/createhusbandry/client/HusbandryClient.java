/*
 * Registers the client half of the mod through NeoForge's event bus. Static handlers are found via
 * the subscriber annotation and run only on the physical client, each reacting to one loader
 * event. Menu types get screen constructors, block entity types get renderers, and the cushion
 * seat entity gets a renderer that draws nothing. The cushion, ear tag and tinted feed get tint
 * functions, and the Ponder plugin is added during client setup. The handlers share no state, and
 * each reads registry holders that must already be filled when its event fires.
 */
package com.alsavia.createhusbandry.client;

import com.alsavia.createhusbandry.content.breeding.BreedingPenRenderer;
import com.alsavia.createhusbandry.content.breeding.BreedingPenScreen;
import com.alsavia.createhusbandry.content.butchering.ButcheringTableRenderer;
import com.alsavia.createhusbandry.content.butchering.ButcheringTableScreen;
import com.alsavia.createhusbandry.content.churn.ChurnRenderer;
import com.alsavia.createhusbandry.content.churn.ChurnScreen;
import com.alsavia.createhusbandry.content.crate.LivestockCrateRenderer;
import com.alsavia.createhusbandry.content.cushion.CushionBlockEntity;
import com.alsavia.createhusbandry.content.eartag.EarTagItem;
import com.alsavia.createhusbandry.content.lure.BaitingPostRenderer;
import com.alsavia.createhusbandry.content.lure.BaitingPostScreen;
import com.alsavia.createhusbandry.content.milking.MilkingStallRenderer;
import com.alsavia.createhusbandry.content.milking.MilkingStallScreen;
import com.alsavia.createhusbandry.content.ponder.HusbandryPonderPlugin;
import com.alsavia.createhusbandry.content.replanter.RedstoneReplanterScreen;
import com.alsavia.createhusbandry.content.roost.RoostRenderer;
import com.alsavia.createhusbandry.content.roost.RoostScreen;
import com.alsavia.createhusbandry.content.shearing.ShearingStationRenderer;
import com.alsavia.createhusbandry.content.shearing.ShearingStationScreen;
import com.alsavia.createhusbandry.content.spinning.SpinningWheelRenderer;
import com.alsavia.createhusbandry.content.spinning.SpinningWheelScreen;
import com.alsavia.createhusbandry.content.sprinkler.SprinklerRenderer;
import com.alsavia.createhusbandry.content.sprinkler.SprinklerScreen;
import com.alsavia.createhusbandry.content.tannery.TanneryRackScreen;
import com.alsavia.createhusbandry.content.trough.FeedTroughScreen;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryEntities;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import com.alsavia.createhusbandry.registry.HusbandryMenus;

import net.createmod.ponder.foundation.PonderIndex;
import net.minecraft.client.renderer.entity.NoopRenderer;
import net.minecraft.world.item.component.DyedItemColor;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

/**
 * Client-side wiring: menu screens, renderers, colour handlers and the Ponder plugin.
 */
@EventBusSubscriber(modid = "createhusbandry", value = Dist.CLIENT)
public class HusbandryClient {

    /**
     * Each call binds a menu type to a screen constructor, which the client calls whenever the
     * server opens a menu of that type. A new menu needs its own line here, or the client has no
     * screen to show for it.
     */
    @SubscribeEvent
    static void registerScreens(RegisterMenuScreensEvent event) {
        event.register(HusbandryMenus.FEED_TROUGH.get(), FeedTroughScreen::new);
        event.register(HusbandryMenus.MILKING_STALL.get(), MilkingStallScreen::new);
        event.register(HusbandryMenus.CHURN.get(), ChurnScreen::new);
        event.register(HusbandryMenus.TANNERY_RACK.get(), TanneryRackScreen::new);
        event.register(HusbandryMenus.REDSTONE_REPLANTER.get(), RedstoneReplanterScreen::new);
        event.register(HusbandryMenus.ROOST.get(), RoostScreen::new);
        event.register(HusbandryMenus.BREEDING_PEN.get(), BreedingPenScreen::new);
        event.register(HusbandryMenus.SPRINKLER.get(), SprinklerScreen::new);
        event.register(HusbandryMenus.BUTCHERING_TABLE.get(), ButcheringTableScreen::new);
        event.register(HusbandryMenus.SHEARING_STATION.get(), ShearingStationScreen::new);
        event.register(HusbandryMenus.SPINNING_WHEEL.get(), SpinningWheelScreen::new);
        event.register(HusbandryMenus.BAITING_POST.get(), BaitingPostScreen::new);
    }

    /**
     * Each factory is called with a renderer context, and the resulting renderer draws every block
     * entity of its type.
     */
    @SubscribeEvent
    static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerBlockEntityRenderer(HusbandryBlockEntities.CHURN.get(), ChurnRenderer::new);
        event.registerBlockEntityRenderer(HusbandryBlockEntities.MILKING_STALL.get(), MilkingStallRenderer::new);
        event.registerBlockEntityRenderer(HusbandryBlockEntities.ROOST.get(), RoostRenderer::new);
        event.registerBlockEntityRenderer(HusbandryBlockEntities.BUTCHERING_TABLE.get(), ButcheringTableRenderer::new);
        event.registerBlockEntityRenderer(HusbandryBlockEntities.SPRINKLER.get(), SprinklerRenderer::new);
        event.registerBlockEntityRenderer(HusbandryBlockEntities.BREEDING_PEN.get(), BreedingPenRenderer::new);
        event.registerBlockEntityRenderer(HusbandryBlockEntities.SHEARING_STATION.get(), ShearingStationRenderer::new);
        event.registerBlockEntityRenderer(HusbandryBlockEntities.SPINNING_WHEEL.get(), SpinningWheelRenderer::new);
        event.registerBlockEntityRenderer(HusbandryBlockEntities.BAITING_POST.get(), BaitingPostRenderer::new);
        event.registerBlockEntityRenderer(HusbandryBlockEntities.LIVESTOCK_CRATE.get(), LivestockCrateRenderer::new);
        // Seat entity is invisible
        event.registerEntityRenderer(HusbandryEntities.CUSHION_SEAT.get(), NoopRenderer::new);
    }

    /**
     * Each handler maps a stack and tint index to an ARGB colour. OR-ing with 0xFF000000 sets the
     * alpha byte to opaque, because the dye colour is plain RGB. White is the neutral tint, so an
     * undyed stack, or any layer other than 0, shows its texture unchanged. For example, a cushion
     * dyed 0x3366CC tints layer 0 with 0xFF3366CC and leaves layer 1 at 0xFFFFFFFF.
     */
    @SubscribeEvent
    static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Layer 0 follows the stack's dye colour with full alpha; other layers stay untinted.
        event.register((stack, index) -> index == 0
                        ? 0xFF000000 | DyedItemColor.getOrDefault(stack, 0xFFFFFF)
                        : 0xFFFFFFFF,
                HusbandryBlocks.CUSHION.get().asItem());
        // Ear tag: only layer 0 takes the tag's colour.
        event.register((stack, index) -> index == 0
                        ? 0xFF000000 | EarTagItem.colourOf(stack)
                        : 0xFFFFFFFF,
                HusbandryItems.EAR_TAG.get());
        // Tinted feed: same principle as the cushion.
        event.register((stack, index) -> index == 0
                        ? 0xFF000000 | DyedItemColor.getOrDefault(stack, 0xFFFFFF)
                        : 0xFFFFFFFF,
                HusbandryItems.TINTED_FEED.get());
    }

    /**
     * The block tint getter can be called with a null level or position, so both are checked
     * before the block entity lookup. When either is null, or the block entity at pos is not a
     * cushion, white leaves the model untinted.
     */
    @SubscribeEvent
    static void registerBlockColors(RegisterColorHandlersEvent.Block event) {
        // Placed cushion reads its painted colour from the BE.
        event.register((state, level, pos, index) -> level != null && pos != null
                        && level.getBlockEntity(pos) instanceof CushionBlockEntity be
                        ? be.colour() : 0xFFFFFF,
                HusbandryBlocks.CUSHION.get());
    }

    @SubscribeEvent
    static void clientSetup(FMLClientSetupEvent event) {
        // enqueueWork runs the lambda on the main thread after the parallel setup phase, so adding
        // to the shared Ponder index does not race with other mods' setup handlers.
        event.enqueueWork(() -> PonderIndex.addPlugin(new HusbandryPonderPlugin()));
    }
}
