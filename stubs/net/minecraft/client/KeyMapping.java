// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client;

public class KeyMapping {
    public boolean down;

    public boolean m_90857_() {
        return down;
    }
}
