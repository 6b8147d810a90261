// Stand-in for Minecraft's class, not the real one.
package net.minecraft.util;

public interface RandomSource {
    float m_188501_();
}
