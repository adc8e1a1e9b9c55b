// Stand-in for Minecraft's EquipmentSlotGroup: which slots an item's modifiers apply in.
package net.minecraft.world.entity;

public enum EquipmentSlotGroup { ANY, MAINHAND, OFFHAND, ARMOR }
