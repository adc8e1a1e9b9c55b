// Stand-in for NeoForge's FluidType: a fluid's shared physical properties and its name key.
package net.neoforged.neoforge.fluids;

import net.minecraft.network.chat.Component;

public class FluidType {
    private final String descriptionId;
    private final int lightLevel, density, temperature, viscosity;

    public FluidType(Properties p) {
        descriptionId = p.descriptionId;
        lightLevel = p.lightLevel;
        density = p.density;
        temperature = p.temperature;
        viscosity = p.viscosity;
    }

    public String getDescriptionId() { return descriptionId; }
    public Component getDescription() { return Component.translatable(descriptionId); }
    public int getLightLevel() { return lightLevel; }
    public int getDensity() { return density; }
    public int getTemperature() { return temperature; }
    public int getViscosity() { return viscosity; }

    public static final class Properties {
        private String descriptionId;
        private int lightLevel = 0, density = 1000, temperature = 300, viscosity = 1000;
        private Properties() {}
        public static Properties create() { return new Properties(); }
        public Properties descriptionId(String id) { descriptionId = id; return this; }
        public Properties lightLevel(int v) { lightLevel = v; return this; }
        public Properties density(int v) { density = v; return this; }
        public Properties temperature(int v) { temperature = v; return this; }
        public Properties viscosity(int v) { viscosity = v; return this; }
    }
}
