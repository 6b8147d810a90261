// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42589_ = new Item();
    public static final Item f_42736_ = new Item();
    public static final Item f_42739_ = new Item();
}
