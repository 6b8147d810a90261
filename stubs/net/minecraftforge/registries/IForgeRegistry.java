// Stand-in for Forge's class, not the real one.
package net.minecraftforge.registries;

public interface IForgeRegistry<V> {
}
