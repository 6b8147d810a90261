// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item;

public class Item {
    public boolean edible;
    public UseAnim useAnim = UseAnim.NONE;
}
