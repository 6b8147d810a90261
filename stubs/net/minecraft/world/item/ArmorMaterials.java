// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item;

public enum ArmorMaterials implements ArmorMaterial {
    LEATHER, CHAIN, IRON, DIAMOND, NETHERITE
}
