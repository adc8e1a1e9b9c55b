// Stand-in for Minecraft's MapColor: a block's colour on maps (only the one the mod names).
package net.minecraft.world.level.material;

public class MapColor {
    public static final MapColor COLOR_BROWN = new MapColor(26, 6704179);
    public final int id, col;
    private MapColor(int id, int col) { this.id = id; this.col = col; }
}
