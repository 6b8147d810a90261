/*
 * Mod entry point for the daldera id; its constructor attaches the sound event DeferredRegister to
 * the mod event bus so every entry declared in SoundEventRegistry gets registered.
 */
package com.daldera.sounds;

import com.mojang.logging.LogUtils;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(DaldeRaMod.MOD_ID)
public class DaldeRaMod {
    public static final String MOD_ID = "daldera";
    public static final Logger LOGGER = LogUtils.getLogger();

    public DaldeRaMod(FMLJavaModLoadingContext context) {
        IEventBus modEventBus = context.getModEventBus();
        SoundEventRegistry.SOUND_EVENTS.register(modEventBus);
    }
}
