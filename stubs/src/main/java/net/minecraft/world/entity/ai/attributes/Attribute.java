// Stand-in for Minecraft's Attribute: a named entity stat.
package net.minecraft.world.entity.ai.attributes;

public class Attribute {
    private final String descriptionId;
    protected Attribute(String descriptionId) { this.descriptionId = descriptionId; }
    public String getDescriptionId() { return descriptionId; }
}
