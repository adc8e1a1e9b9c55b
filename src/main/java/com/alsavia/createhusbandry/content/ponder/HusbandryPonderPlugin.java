/*
 * Registers Ponder tutorial scenes so that each listed block id gets one or more storyboards. In
 * each `addStoryBoard` call, the first argument names the structure the scene is built in, and the
 * second is the `HusbandryScenes` method that scripts it. Several scenes are attached to more than
 * one component, so viewing any of those blocks offers the shared scene too. The comfort scene
 * uses the milking_stall structure and appears under the milking stall, breeding pen, shearing
 * station and straw bedding.
 */
package com.alsavia.createhusbandry.content.ponder;

import com.alsavia.createhusbandry.CreateHusbandry;

import net.createmod.ponder.api.registration.PonderPlugin;
import net.createmod.ponder.api.registration.PonderSceneRegistrationHelper;
import net.minecraft.resources.ResourceLocation;

/** Registers the Ponder storyboards for Husbandry's machines — Create's in-game tutorial scenes. */
public class HusbandryPonderPlugin implements PonderPlugin {

    /**
     * Ponder groups the registered scenes under this mod id.
     */
    @Override
    public String getModId() {
        return "createhusbandry";
    }

    @Override
    public void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {
        helper.forComponents(CreateHusbandry.id("feed_trough"))
                .addStoryBoard("feed_trough", HusbandryScenes::feedTrough);

        // The milking stall gets its own scene first and the shared comfort scene second, both
        // built in the milking_stall structure.
        helper.forComponents(CreateHusbandry.id("milking_stall"))
                .addStoryBoard("milking_stall", HusbandryScenes::milkingStall)
                .addStoryBoard("milking_stall", HusbandryScenes::comfort);

        helper.forComponents(CreateHusbandry.id("churn"))
                .addStoryBoard("churn", HusbandryScenes::churn);

        helper.forComponents(CreateHusbandry.id("tannery_rack"))
                .addStoryBoard("tannery_rack", HusbandryScenes::tanneryRack);

        // The manure scene comes before the collector's own scene, presumably so manure is
        // introduced before the machine that gathers it.
        helper.forComponents(CreateHusbandry.id("muck_collector"))
                .addStoryBoard("manure", HusbandryScenes::manure)
                .addStoryBoard("muck_collector", HusbandryScenes::muckCollector);

        helper.forComponents(CreateHusbandry.id("baiting_post"))
                .addStoryBoard("baiting_post", HusbandryScenes::baitingPost);

        helper.forComponents(CreateHusbandry.id("sprinkler"))
                .addStoryBoard("sprinkler", HusbandryScenes::sprinkler);

        helper.forComponents(CreateHusbandry.id("breeding_pen"))
                .addStoryBoard("breeding_pen", HusbandryScenes::breedingPen)
                .addStoryBoard("milking_stall", HusbandryScenes::comfort);

        helper.forComponents(CreateHusbandry.id("butchering_table"))
                .addStoryBoard("butchering_table", HusbandryScenes::butcheringTable)
                .addStoryBoard("butchering_table", HusbandryScenes::butcheringAxe);

        // The shearing station and spinning wheel list each other's scenes in opposite order, so
        // each block opens on its own scene and then links to the other half of the wool chain.
        helper.forComponents(CreateHusbandry.id("shearing_station"))
                .addStoryBoard("shearing_station", HusbandryScenes::shearingStation)
                .addStoryBoard("milking_stall", HusbandryScenes::comfort)
                .addStoryBoard("spinning_wheel", HusbandryScenes::woolChain);

        helper.forComponents(CreateHusbandry.id("spinning_wheel"))
                .addStoryBoard("spinning_wheel", HusbandryScenes::woolChain)
                .addStoryBoard("shearing_station", HusbandryScenes::shearingStation);

        // The fertile soil scene is shared by the planter and the soil block itself, which has no
        // other scene.
        helper.forComponents(CreateHusbandry.id("soil_planter"))
                .addStoryBoard("soil_planter", HusbandryScenes::soilPlanter)
                .addStoryBoard("fertile_soil", HusbandryScenes::fertileSoil);

        helper.forComponents(CreateHusbandry.id("soil"))
                .addStoryBoard("fertile_soil", HusbandryScenes::fertileSoil);

        helper.forComponents(CreateHusbandry.id("redstone_replanter"))
                .addStoryBoard("redstone_replanter", HusbandryScenes::redstoneReplanter);

        helper.forComponents(CreateHusbandry.id("roost"))
                .addStoryBoard("roost", HusbandryScenes::roost)
                .addStoryBoard("cushion", HusbandryScenes::cushion);

        // Straw bedding has no scene of its own; it borrows the comfort and roost scenes, in which
        // bedding appears.
        helper.forComponents(CreateHusbandry.id("straw_bedding"))
                .addStoryBoard("milking_stall", HusbandryScenes::comfort)
                .addStoryBoard("roost", HusbandryScenes::roost);
    }
}
