// Stand-in for NeoForge's FluidType: a fluid's shared physical properties and its name key.
package net.neoforged.neoforge.fluids;
import net.minecraft.network.chat.Component;
public class FluidType {
    private final String descriptionId;
    private final int density, viscosity;
    public FluidType(Properties p) { descriptionId = p.descriptionId; density = p.density; viscosity = p.viscosity; }
    /**
     * Gives null when no id was set, where NeoForge derives a fluid_type key from the registry
     * name.
     */
    public String getDescriptionId() { return descriptionId; }
    public Component getDescription() { return Component.translatable(descriptionId); }
    public int getDensity() { return density; }
    public int getViscosity() { return viscosity; }
    public static final class Properties {
        private String descriptionId;
        private int density = 1000, viscosity = 1000;
        public static Properties create() { return new Properties(); }
        public Properties descriptionId(String id) { descriptionId = id; return this; }
        public Properties density(int v) { density = v; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
    }
}
