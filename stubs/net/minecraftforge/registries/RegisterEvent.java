// Stand-in for Forge's class, not the real one.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Fired by the game on each mod bus: the time to fill the registries. */
public class RegisterEvent extends Event {
}
