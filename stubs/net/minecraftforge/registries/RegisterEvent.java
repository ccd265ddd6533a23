// Stand-in for the host class net.minecraftforge.registries.RegisterEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

/** Fired once per registry, in the host's order: blocks, items, entity types, tabs, sounds. */
public class RegisterEvent extends Event {
    public static final String[] ORDER = {"block", "item", "entity_type", "creative_mode_tab", "sound_event"};
    public final String registry;
    public RegisterEvent(String registry) { this.registry = registry; }
}
