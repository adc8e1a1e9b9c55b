// Stand-in for Minecraft's Attributes: the few vanilla attributes items and animals use.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

public class Attributes {
    private static final Map<String, Attribute> BY_NAME = new LinkedHashMap<>();
    public static final Attribute ATTACK_DAMAGE = register(new RangedAttribute("attribute.name.generic.attack_damage", 2, 0, 2048));
    public static final Attribute ATTACK_SPEED = register(new RangedAttribute("attribute.name.generic.attack_speed", 4, 0, 1024));
    public static final Attribute MAX_HEALTH = register(new RangedAttribute("attribute.name.generic.max_health", 20, 1, 1024));
    public static final Attribute MOVEMENT_SPEED = register(new RangedAttribute("attribute.name.generic.movement_speed", 0.7, 0, 1024));

    private static Attribute register(Attribute a) { BY_NAME.put(a.getDescriptionId(), a); return a; }
    public static Attribute byName(String id) { return BY_NAME.get(id); }
}
