// Stand-in for Create's GogglesItem: worn on the head, shows goggle overlays.
package com.simibubi.create.content.equipment.goggles;
import com.simibubi.create.*;
import net.minecraft.world.entity.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;
public class GogglesItem extends Item {
    public GogglesItem(Properties properties) { super(properties); }
    public static boolean isWearingGoggles(Player player) { return AllItems.GOGGLES.isIn(player.getItemBySlot(EquipmentSlot.HEAD)); }
}
