// Stand-in for the host class net.minecraftforge.client.event.RenderPlayerEvent: only the members the mod calls, doing plain work.
package net.minecraftforge.client.event;

import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class RenderPlayerEvent extends Event {
    private final Player player;
    private final PlayerRenderer renderer;
    protected RenderPlayerEvent(Player player, PlayerRenderer renderer) { this.player = player; this.renderer = renderer; }
    public Player getEntity() { return player; }
    public PlayerRenderer getRenderer() { return renderer; }
    /**
     * Pre is not marked cancelable here, unlike Forge, where cancelling it stops the player being
     * drawn.
     */
    public static class Pre extends RenderPlayerEvent { public Pre(Player p, PlayerRenderer r) { super(p, r); } }
    public static class Post extends RenderPlayerEvent { public Post(Player p, PlayerRenderer r) { super(p, r); } }
}
