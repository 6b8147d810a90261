// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.entity.player;

import java.util.Arrays;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final ItemStack[] hotbar = new ItemStack[9];
    public int f_35977_;

    public Inventory() {
        Arrays.fill(hotbar, ItemStack.f_41583_);
    }
}
