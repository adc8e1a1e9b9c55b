// Stand-in for Minecraft's Tiers: the vanilla tool materials.
package net.minecraft.world.item;

public enum Tiers implements Tier {
    /**
     * Lacks vanilla's GOLD and NETHERITE tiers.
     */
    WOOD(59, 0f), STONE(131, 1f), IRON(250, 2f), DIAMOND(1561, 3f);
    private final int uses;
    private final float damage;
    Tiers(int uses, float damage) { this.uses = uses; this.damage = damage; }
    @Override public int getUses() { return uses; }
    @Override public float getAttackDamageBonus() { return damage; }
}
