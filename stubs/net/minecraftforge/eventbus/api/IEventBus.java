// Stand-in for Forge's class, not the real one.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Calls each registered listener whose parameter type accepts the event. */
    boolean post(Event event);
}
