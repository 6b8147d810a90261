// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client.gui.screens;

public class Screen {
}
