// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public LocalPlayer f_91074_;
    public Screen f_91080_;
    public final Options f_91066_ = new Options();
    public boolean paused;

    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /**
     * A plain field here; the game derives its pause state itself.
     */
    public boolean m_91104_() {
        return paused;
    }
}
