// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.item;

public class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack(null);
    private final Item item;
    /** The game keeps this in the stack's tags. */
    public int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public ItemStack m_41777_() {
        ItemStack copy = new ItemStack(item);
        copy.damage = damage;
        return copy;
    }

    public static boolean m_41656_(ItemStack a, ItemStack b) {
        return a.item == b.item;
    }

    public boolean m_41619_() {
        return item == null;
    }

    /**
     * The empty stack gives null here; the game returns air.
     */
    public Item m_41720_() {
        return item;
    }

    public boolean m_150930_(Item item) {
        return this.item == item;
    }

    public boolean m_41614_() {
        return item != null && item.edible;
    }

    public UseAnim m_41780_() {
        return item == null ? UseAnim.NONE : item.useAnim;
    }
}
