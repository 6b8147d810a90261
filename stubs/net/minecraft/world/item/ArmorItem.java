// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final int defense;

    /**
     * Defense is passed in, not read from the material.
     */
    public ArmorItem(ArmorMaterial material, int defense) {
        this.material = material;
        this.defense = defense;
    }

    public int m_40404_() {
        return defense;
    }

    public ArmorMaterial m_40401_() {
        return material;
    }
}
