// Stand-in for Minecraft's Tier: a tool material's durability and damage.
package net.minecraft.world.item;

public interface Tier {
    int getUses();
    float getAttackDamageBonus();
}
