// Stand-in for Minecraft's Bootstrap: class-initialises the registries and vanilla content holders once, so they exist before RegisterEvent fires.
package net.minecraft.server;
public class Bootstrap {
    // Order matters: registries first, then content that others' content refers to.
    private static final String HOLDERS = "net.minecraft.core.registries.BuiltInRegistries net.neoforged.neoforge.registries.NeoForgeRegistries "
            + "com.simibubi.create.api.registry.CreateRegistries net.minecraft.sounds.SoundEvents net.minecraft.world.level.material.Fluids "
            + "net.neoforged.neoforge.common.NeoForgeMod net.minecraft.core.component.DataComponents net.minecraft.world.level.block.Blocks "
            + "net.minecraft.world.effect.MobEffects net.minecraft.world.entity.EntityType net.minecraft.world.item.Items "
            + "net.minecraft.core.particles.ParticleTypes net.minecraft.world.level.block.entity.BlockEntityType "
            + "net.minecraft.world.inventory.MenuType net.minecraft.world.item.CreativeModeTabs com.simibubi.create.AllBlocks com.simibubi.create.AllItems create_enchantment_industry.CeiFluids";
    private static boolean done;
    public static synchronized void bootStrap() {
        if (done) return;
        done = true;
        for (String name : HOLDERS.split(" ")) {
            try {
                Class.forName(name);
            } catch (ClassNotFoundException e) {} // A holder this host does not provide has nothing to initialise.
        }
    }
}
