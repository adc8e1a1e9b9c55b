// Stand-in for Minecraft's Attributes: the vanilla attributes tools use.
package net.minecraft.world.entity.ai.attributes;

import java.util.stream.Stream;

public class Attributes {
    /**
     * Only these two; vanilla registers many more.
     */
    public static final Attribute ATTACK_DAMAGE = new Attribute("attribute.name.generic.attack_damage"), ATTACK_SPEED = new Attribute("attribute.name.generic.attack_speed");
    public static Attribute byName(String id) { return Stream.of(ATTACK_DAMAGE, ATTACK_SPEED).filter(a -> a.getDescriptionId().equals(id)).findFirst().orElse(null); }
}
