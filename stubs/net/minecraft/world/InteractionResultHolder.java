// Stand-in for the host class net.minecraft.world.InteractionResultHolder: only the members the mod calls, doing plain work.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    public final InteractionResult result;
    public final T object;
    public InteractionResultHolder(InteractionResult result, T object) { this.result = result; this.object = object; }
    /** sidedSuccess */
    public static <T> InteractionResultHolder<T> m_19092_(T object, boolean clientSide) {
        return new InteractionResultHolder<>(InteractionResult.m_19078_(clientSide), object);
    }
}
