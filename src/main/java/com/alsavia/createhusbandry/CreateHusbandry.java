/*
 * Bootstraps the mod: the constructor, run once with the mod event bus, hooks the shared
 * Registrate to that bus, asks each registry class to declare its content, and adds listeners for
 * common setup and capabilities. Registry classes called without a bus get no other handle from
 * here, so they rely on the static registrate() accessor, while the rest are handed the bus
 * directly. Resources elsewhere are named through id(), which pins them to the mod namespace.
 */
package com.alsavia.createhusbandry;

import com.simibubi.create.foundation.data.CreateRegistrate;
import com.alsavia.createhusbandry.client.HusbandryPartials;
import com.alsavia.createhusbandry.registry.HusbandryAttachments;
import com.alsavia.createhusbandry.registry.HusbandryBlockEntities;
import com.alsavia.createhusbandry.registry.HusbandryBlocks;
import com.alsavia.createhusbandry.registry.HusbandryCapabilities;
import com.alsavia.createhusbandry.registry.HusbandryCreativeTab;
import com.alsavia.createhusbandry.registry.HusbandryDataComponents;
import com.alsavia.createhusbandry.registry.HusbandryEffects;
import com.alsavia.createhusbandry.registry.HusbandryEntities;
import com.alsavia.createhusbandry.registry.HusbandryFluidTypes;
import com.alsavia.createhusbandry.registry.HusbandryItems;
import com.alsavia.createhusbandry.registry.HusbandryLootModifiers;
import com.alsavia.createhusbandry.registry.HusbandryMenus;
import com.alsavia.createhusbandry.registry.HusbandryPotatoCannon;
import com.alsavia.createhusbandry.registry.HusbandryStress;
import com.alsavia.createhusbandry.registry.HusbandryTooltips;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;

/**
 * Create: Husbandry — animal husbandry built on Create. Registration uses Registrate.
 */
@Mod(CreateHusbandry.ID)
public class CreateHusbandry {

    public static final String ID = "createhusbandry";

    /**
     * Created when the class loads, before the constructor body runs, so registry classes can
     * already reach it through registrate() during construction.
     */
    private static final CreateRegistrate REGISTRATE = CreateRegistrate.create(ID);

    public CreateHusbandry(IEventBus modBus) {
        REGISTRATE.registerEventListeners(modBus);
        HusbandryCreativeTab.register();
        HusbandryItems.register();
        HusbandryFluidTypes.register();
        HusbandryBlocks.register();
        HusbandryBlockEntities.register();
        HusbandryMenus.register(modBus);
        HusbandryEntities.register(modBus);
        HusbandryAttachments.register(modBus);
        HusbandryLootModifiers.register(modBus);
        HusbandryEffects.register(modBus);
        HusbandryDataComponents.register(modBus);
        HusbandryPotatoCannon.register(modBus);

        modBus.addListener(this::commonSetup);
        modBus.addListener(HusbandryCapabilities::register);

        // HusbandryPartials lives in the client package, so it is only initialised on the physical
        // client and a dedicated server never touches it.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            HusbandryPartials.init();
        }
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        // enqueueWork defers both registrations to the main thread after the parallel setup phase,
        // so they do not run concurrently with other mods' setup.
        event.enqueueWork(HusbandryStress::register);
        event.enqueueWork(HusbandryTooltips::register);
    }

    public static CreateRegistrate registrate() {
        return REGISTRATE;
    }

    /**
     * Example: id("textures/entity/ear_tag.png") gives
     * createhusbandry:textures/entity/ear_tag.png.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(ID, path);
    }
}
