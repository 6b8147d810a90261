// Stand-in for Minecraft's class, not the real one.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;

/** The client's world: it keeps each sound it plays in {@link #played}. */
public class Level {
    public record PlayedSound(SoundEvent event, SoundSource source, float volume, float pitch) {
    }

    public final List<PlayedSound> played = new ArrayList<>();
    private final RandomSource random = new Random()::nextFloat;

    public RandomSource m_213780_() {
        return random;
    }

    public void m_7785_(double x, double y, double z, SoundEvent event, SoundSource source, float volume, float pitch,
            boolean distanceDelay) {
        played.add(new PlayedSound(event, source, volume, pitch));
    }
}
