// Stand-in for the host class net.minecraftforge.event.RegisterCommandsEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.event;

import com.mojang.brigadier.CommandDispatcher;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.eventbus.api.Event;

public class RegisterCommandsEvent extends Event {
    private final CommandDispatcher<CommandSourceStack> dispatcher;
    public RegisterCommandsEvent(CommandDispatcher<CommandSourceStack> d) { dispatcher = d; }
    public CommandDispatcher<CommandSourceStack> getDispatcher() { return dispatcher; }
}
