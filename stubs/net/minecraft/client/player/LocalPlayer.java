// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.player;

import java.util.Arrays;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** The client's player, its state in public fields. It uses an item while useItem is not empty. */
public class LocalPlayer {
    public final Inventory inventory = new Inventory();
    /**
     * Armor is a separate array here; in the game the armor slots belong to the inventory.
     */
    public final ItemStack[] armor = {ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_, ItemStack.f_41583_};
    public final Level level = new Level();
    public ItemStack useItem = ItemStack.f_41583_;
    public double x;
    public double y;
    public double z;
    public boolean spectator;
    public boolean onGround = true;
    public boolean swimming;
    public boolean riding;
    public boolean sprinting;
    public boolean sneaking;

    public boolean m_5833_() {
        return spectator;
    }

    public ItemStack m_21205_() {
        return inventory.hotbar[inventory.f_35977_];
    }

    public Inventory m_150109_() {
        return inventory;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public boolean m_20096_() {
        return onGround;
    }

    public boolean m_6069_() {
        return swimming;
    }

    public boolean m_20159_() {
        return riding;
    }

    public boolean m_20142_() {
        return sprinting;
    }

    public boolean m_6144_() {
        return sneaking;
    }

    /**
     * Based on useItem here; the game reads a synced entity flag.
     */
    public boolean m_6117_() {
        return !useItem.m_41619_();
    }

    public ItemStack m_21211_() {
        return useItem;
    }

    public Iterable<ItemStack> m_6168_() {
        return Arrays.asList(armor);
    }

    public Level m_9236_() {
        return level;
    }
}
