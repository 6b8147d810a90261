/*
 * Declares the mod's sound events through one DeferredRegister. Each public field calls register
 * with an id, which queues a supplier that builds a SoundEvent under the daldera namespace. The
 * returned RegistryObject resolves only after DaldeRaMod has attached SOUND_EVENTS to the mod
 * event bus and registration has run. ClientCombatSoundController calls get() on these entries
 * when it plays a sound.
 */
package com.daldera.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class SoundEventRegistry {
    /**
     * Static fields initialize in declaration order, so SOUND_EVENTS must stay above the fields
     * that call register, or those calls would see null.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(
            ForgeRegistries.SOUND_EVENTS,
            DaldeRaMod.MOD_ID
    );

    /**
     * Each id is registered as daldera:<id>, for example daldera:sword.equip. The
     * sounds.json keys must match these exactly.
     */
    public static final RegistryObject<SoundEvent> SWORD_EQUIP = register("sword.equip");
    public static final RegistryObject<SoundEvent> SWORD_SWING = register("sword.swing");

    public static final RegistryObject<SoundEvent> BLUNT_EQUIP = register("blunt.equip");
    public static final RegistryObject<SoundEvent> BLUNT_SWING = register("blunt.swing");

    public static final RegistryObject<SoundEvent> TOOL_EQUIP = register("tool.equip");
    public static final RegistryObject<SoundEvent> TOOL_SWING = register("tool.swing");

    public static final RegistryObject<SoundEvent> UTILITY_EQUIP = register("utility.equip");
    public static final RegistryObject<SoundEvent> BOW_EQUIP = register("bow.equip");
    public static final RegistryObject<SoundEvent> BOW_PULL = register("bow.pull");
    public static final RegistryObject<SoundEvent> BOW_LOOSE = register("bow.loose");
    public static final RegistryObject<SoundEvent> SHIELD_EQUIP = register("shield.equip");
    public static final RegistryObject<SoundEvent> SHIELD_USE = register("shield.use");
    public static final RegistryObject<SoundEvent> FOOD_EQUIP = register("food.equip");
    public static final RegistryObject<SoundEvent> POTION_EQUIP = register("potion.equip");

    /**
     * Armor step ids come in weight tiers with walk and run variants; the light tier has no foot
     * variant, matching the choices in selectArmorStepSound.
     */
    public static final RegistryObject<SoundEvent> ARMOR_LIGHT_WALK = register("armor.light_walk");
    public static final RegistryObject<SoundEvent> ARMOR_LIGHT_RUN = register("armor.light_run");
    public static final RegistryObject<SoundEvent> ARMOR_MEDIUM_WALK = register("armor.medium_walk");
    public static final RegistryObject<SoundEvent> ARMOR_MEDIUM_RUN = register("armor.medium_run");
    public static final RegistryObject<SoundEvent> ARMOR_MEDIUM_FOOT = register("armor.medium_foot");
    public static final RegistryObject<SoundEvent> ARMOR_HEAVY_WALK = register("armor.heavy_walk");
    public static final RegistryObject<SoundEvent> ARMOR_HEAVY_RUN = register("armor.heavy_run");
    public static final RegistryObject<SoundEvent> ARMOR_HEAVY_FOOT = register("armor.heavy_foot");
    public static final RegistryObject<SoundEvent> ARMOR_CRYSTAL_WALK = register("armor.crystal_walk");
    public static final RegistryObject<SoundEvent> ARMOR_CRYSTAL_RUN = register("armor.crystal_run");
    public static final RegistryObject<SoundEvent> ARMOR_CRYSTAL_FOOT = register("armor.crystal_foot");
    public static final RegistryObject<SoundEvent> ARMOR_SLIMEY_WALK = register("armor.slimey_walk");
    public static final RegistryObject<SoundEvent> ARMOR_SLIMEY_RUN = register("armor.slimey_run");

    private SoundEventRegistry() {
    }

    /**
     * The supplier is not called here: the DeferredRegister runs it during registration, building
     * the event with m_262824_ from the namespaced ResourceLocation, and calling get() on the
     * result before then fails.
     */
    private static RegistryObject<SoundEvent> register(String id) {
        return SOUND_EVENTS.register(id, () -> SoundEvent.m_262824_(
                ResourceLocation.fromNamespaceAndPath(DaldeRaMod.MOD_ID, id)
        ));
    }
}
