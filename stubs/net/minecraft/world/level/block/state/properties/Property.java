// Stand-in for the host class net.minecraft.world.level.block.state.properties.Property: only the members the mod calls, doing plain work.
package net.minecraft.world.level.block.state.properties;

public class Property<T> {
    public final String name;
    public Property(String name) { this.name = name; }
    @Override public String toString() { return name; }
}
