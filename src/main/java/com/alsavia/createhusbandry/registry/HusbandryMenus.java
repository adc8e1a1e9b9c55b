/*
 * Declares the container menu types for the mod's machines and queues them all in one deferred
 * register. Each public constant is a holder that stays unbound until the menu registry event
 * fires, and only then does its supplier build the MenuType. Each menu class has a constructor
 * that fits the factory shape IMenuTypeExtension.create expects: window id, player inventory and
 * an extra-data buffer. register must be called on the mod event bus during mod construction; if
 * it is not, getting any holder fails.
 */
package com.alsavia.createhusbandry.registry;

import com.alsavia.createhusbandry.content.breeding.BreedingPenMenu;
import com.alsavia.createhusbandry.content.butchering.ButcheringTableMenu;
import com.alsavia.createhusbandry.content.churn.ChurnMenu;
import com.alsavia.createhusbandry.content.lure.BaitingPostMenu;
import com.alsavia.createhusbandry.content.milking.MilkingStallMenu;
import com.alsavia.createhusbandry.content.replanter.RedstoneReplanterMenu;
import com.alsavia.createhusbandry.content.roost.RoostMenu;
import com.alsavia.createhusbandry.content.shearing.ShearingStationMenu;
import com.alsavia.createhusbandry.content.spinning.SpinningWheelMenu;
import com.alsavia.createhusbandry.content.sprinkler.SprinklerMenu;
import com.alsavia.createhusbandry.content.tannery.TanneryRackMenu;
import com.alsavia.createhusbandry.content.trough.FeedTroughMenu;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.common.extensions.IMenuTypeExtension;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class HusbandryMenus {

    /**
     * Single register for every menu in this class, so its namespace string becomes the namespace
     * of each id: feed_trough is registered as createhusbandry:feed_trough.
     */
    private static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(Registries.MENU, "createhusbandry");

    /**
     * IMenuTypeExtension.create wraps the constructor reference as a factory that also receives
     * the buffer the server writes when it opens the menu, so the client-side menu is rebuilt from
     * whatever extra data the machine sends. The supplier runs once, at registration, and every
     * entry below follows the same pattern.
     */
    public static final DeferredHolder<MenuType<?>, MenuType<FeedTroughMenu>> FEED_TROUGH =
            MENUS.register("feed_trough", () -> IMenuTypeExtension.create(FeedTroughMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<MilkingStallMenu>> MILKING_STALL =
            MENUS.register("milking_stall", () -> IMenuTypeExtension.create(MilkingStallMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<ChurnMenu>> CHURN =
            MENUS.register("churn", () -> IMenuTypeExtension.create(ChurnMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<TanneryRackMenu>> TANNERY_RACK =
            MENUS.register("tannery_rack", () -> IMenuTypeExtension.create(TanneryRackMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<RedstoneReplanterMenu>> REDSTONE_REPLANTER =
            MENUS.register("redstone_replanter", () -> IMenuTypeExtension.create(RedstoneReplanterMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<RoostMenu>> ROOST =
            MENUS.register("roost", () -> IMenuTypeExtension.create(RoostMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<ShearingStationMenu>> SHEARING_STATION =
            MENUS.register("shearing_station", () -> IMenuTypeExtension.create(ShearingStationMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<SpinningWheelMenu>> SPINNING_WHEEL =
            MENUS.register("spinning_wheel", () -> IMenuTypeExtension.create(SpinningWheelMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<BaitingPostMenu>> BAITING_POST =
            MENUS.register("baiting_post", () -> IMenuTypeExtension.create(BaitingPostMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<BreedingPenMenu>> BREEDING_PEN =
            MENUS.register("breeding_pen", () -> IMenuTypeExtension.create(BreedingPenMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<ButcheringTableMenu>> BUTCHERING_TABLE =
            MENUS.register("butchering_table", () -> IMenuTypeExtension.create(ButcheringTableMenu::new));

    public static final DeferredHolder<MenuType<?>, MenuType<SprinklerMenu>> SPRINKLER =
            MENUS.register("sprinkler", () -> IMenuTypeExtension.create(SprinklerMenu::new));

    /**
     * Attaches the deferred register to the mod bus so its entries are added when the registry
     * event fires; calling it after that event has passed leaves every holder unbound.
     */
    public static void register(IEventBus modBus) {
        MENUS.register(modBus);
    }
}
