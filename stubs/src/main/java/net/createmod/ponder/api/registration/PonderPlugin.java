// Stand-in for Ponder's PonderPlugin: a mod's entry point for its Ponder scenes.
package net.createmod.ponder.api.registration;
import net.minecraft.resources.*;
public interface PonderPlugin {
    String getModId();
    default void registerScenes(PonderSceneRegistrationHelper<ResourceLocation> helper) {}
}
