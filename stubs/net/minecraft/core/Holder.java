// Stand-in for the host class net.minecraft.core.Holder: only the members the mod calls, doing plain work.
package net.minecraft.core;

public interface Holder<T> {
    /** value */
    T m_203334_();
}
