// Stand-in for Forge's class, not the real one.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public final class RegistryObject<T> {
    private final String id;
    private final Supplier<? extends T> supplier;
    private T value;

    RegistryObject(String id, Supplier<? extends T> supplier) {
        this.id = id;
        this.supplier = supplier;
    }

    void fill() {
        value = supplier.get();
    }

    /**
     * Throws IllegalStateException when empty; Forge's throws NullPointerException.
     */
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + id);
        }
        return value;
    }
}
