// Stand-in for Minecraft's class, not the real one.
package net.minecraft.client;

public class Options {
    public final KeyMapping f_92096_ = new KeyMapping();
}
