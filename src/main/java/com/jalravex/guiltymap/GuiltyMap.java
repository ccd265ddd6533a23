/*
 * Mod entry point built by the mod loader. It queues all registry entries on the mod event bus and
 * adds two lifecycle listeners: one gives the statue entity its attributes, the other starts
 * networking during common setup.
 */
package com.jalravex.guiltymap;

import com.jalravex.guiltymap.item.StatueEntity;
import com.jalravex.guiltymap.net.Net;
import com.mojang.logging.LogUtils;

import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(GuiltyMap.MODID)
public class GuiltyMap {
    public static final String MODID = "guiltymap";
    public static final Logger LOG = LogUtils.getLogger();

    public GuiltyMap() {
        IEventBus bus = FMLJavaModLoadingContext.get().getModEventBus();
        // Registration has to happen here in the constructor, before the bus fires its register
        // events, or the deferred entries are never added.
        ModRegistry.register(bus);
        bus.addListener(this::common);
        bus.addListener(this::attributes);
    }

    private void attributes(EntityAttributeCreationEvent event) {
        // The statue type receives the attribute set built by StatueEntity.attributes().
        event.put(ModRegistry.STATUE.get(), StatueEntity.attributes().m_22265_());
    }

    private void common(FMLCommonSetupEvent event) {
        // enqueueWork runs Net::init on the main thread rather than inside the parallel setup
        // work.
        event.enqueueWork(Net::init);
    }
}
