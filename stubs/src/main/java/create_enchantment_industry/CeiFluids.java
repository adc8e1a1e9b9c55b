// Stand-in for Create Enchantment Industry's fluids: its experience fluid, plain, under that mod's namespace, as when it is installed.
package create_enchantment_industry;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.material.Fluid;

public class CeiFluids {
    public static final Fluid EXPERIENCE = Registry.register(BuiltInRegistries.FLUID,
            ResourceLocation.fromNamespaceAndPath("create_enchantment_industry", "experience"), new Fluid() {});
}
