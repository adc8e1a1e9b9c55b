// Stand-in for Minecraft's DiggerItem: a tiered tool with attack attributes built from its tier.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.*;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class DiggerItem extends TieredItem {
    /**
     * Takes no mineable block tag and sets no tool component, unlike Minecraft's DiggerItem.
     */
    public DiggerItem(Tier tier, Properties properties) { super(tier, properties); }
    public static ItemAttributeModifiers createAttributes(Tier tier, float attackDamage, float attackSpeed) {
        return ItemAttributeModifiers.builder().add(Attributes.ATTACK_DAMAGE, modifier("base_attack_damage", attackDamage + tier.getAttackDamageBonus()), EquipmentSlotGroup.MAINHAND)
                .add(Attributes.ATTACK_SPEED, modifier("base_attack_speed", attackSpeed), EquipmentSlotGroup.MAINHAND).build();
    }
    private static AttributeModifier modifier(String id, double amount) { return new AttributeModifier(ResourceLocation.withDefaultNamespace(id), amount, AttributeModifier.Operation.ADD_VALUE); }
}
