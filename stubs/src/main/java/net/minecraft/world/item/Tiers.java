// Stand-in for Minecraft's Tiers: the vanilla tool materials.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    WOOD(59, 2f, 0f, 15), STONE(131, 4f, 1f, 5), IRON(250, 6f, 2f, 14), DIAMOND(1561, 8f, 3f, 10), GOLD(32, 12f, 0f, 22), NETHERITE(2031, 9f, 4f, 15);

    private final int uses, enchantmentValue;
    private final float speed, damage;

    Tiers(int uses, float speed, float damage, int enchantmentValue) { this.uses = uses; this.speed = speed; this.damage = damage; this.enchantmentValue = enchantmentValue; }
    @Override public int getUses() { return uses; }
    @Override public float getSpeed() { return speed; }
    @Override public float getAttackDamageBonus() { return damage; }
    @Override public int getEnchantmentValue() { return enchantmentValue; }
}
