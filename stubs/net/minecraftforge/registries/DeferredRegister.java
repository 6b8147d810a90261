// Stand-in for Forge's class, not the real one.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class DeferredRegister<T> {
    private final String modid;
    private final Map<String, RegistryObject<? extends T>> entries = new LinkedHashMap<>();

    private DeferredRegister(String modid) {
        this.modid = modid;
    }

    /**
     * Ignores the registry argument, and onRegister fills entries on any RegisterEvent, while
     * Forge's version checks the event's registry.
     */
    public static <B> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(modid);
    }

    public <I extends T> RegistryObject<I> register(String id, Supplier<? extends I> supplier) {
        if (entries.containsKey(id)) {
            throw new IllegalArgumentException("Duplicate registration " + modid + ":" + id);
        }
        RegistryObject<I> object = new RegistryObject<>(modid + ":" + id, supplier);
        entries.put(id, object);
        return object;
    }

    public void register(IEventBus modBus) {
        modBus.register(this);
    }

    @SubscribeEvent
    public void onRegister(RegisterEvent event) {
        entries.values().forEach(RegistryObject::fill);
    }
}
