/*
 * Plays client-side sounds for the local player on each end-of-tick client event by comparing this
 * tick's attack key, held item, item-use state and position with values stored on the previous
 * tick. onClientTick drops the slot and position baselines when there is no player, and skips the
 * tick when m_91104_() or m_5833_() is true or f_91080_ is non-null. Otherwise it runs four
 * handlers, and each keeps its own static fields and detects a change edge or a movement
 * threshold. Each handler picks a SoundEventRegistry entry by item class or armor makeup and hands
 * it to playLocal, which plays it at the player's position with a random pitch.
 */
package com.daldera.sounds;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = DaldeRaMod.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public final class ClientCombatSoundController {
    /**
     * Per-tick edge-detection state. It is static, so there is one set per client, and it lasts
     * across ticks and worlds, but leaving a world clears the slot and position baselines.
     */
    private static boolean lastAttackDown;
    /**
     * Ticks left before another swing sound may play; set to 3 after each swing and counted down
     * once per handled tick.
     */
    private static int attackCooldown;
    /**
     * Whether an item was in use on the previous handled tick, so handleUseAction can see the
     * first and last tick of a use.
     */
    private static boolean lastUsingItem;
    /**
     * Stack recorded when a use starts and kept until the use ends, so the end edge can still tell
     * a bow or crossbow from other items; reset to ItemStack.f_41583_ after the end is handled.
     */
    private static ItemStack lastUseItem = ItemStack.f_41583_;
    /**
     * -1 means no baseline yet: the next handleMainHandSwap call only records the slot and item
     * and plays nothing.
     */
    private static int lastSelectedSlot = -1;
    private static ItemStack lastMainHand = ItemStack.f_41583_;
    /**
     * False until handleArmorMovement has recorded a first position, so the first tick after a
     * reset measures no distance.
     */
    private static boolean hasLastPosition;
    private static double lastX;
    private static double lastZ;
    /**
     * Ticks left before another armor step sound: 6 after a sprinting step, 10 otherwise.
     */
    private static int armorStepCooldown;

    private ClientCombatSoundController() {
    }

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        // ClientTickEvent fires in both START and END phases; reacting to END alone runs the
        // handlers once per tick, which is what makes the cooldowns count in ticks.
        if (event.phase != TickEvent.Phase.END) {
            return;
        }

        Minecraft minecraft = Minecraft.m_91087_();
        LocalPlayer player = minecraft.f_91074_;
        if (player == null) {
            lastSelectedSlot = -1;
            hasLastPosition = false;
        }
        // While any of these hold, no handler runs: cooldowns freeze and the stored previous
        // values stay as they were, so the first handled tick afterwards compares against the
        // state from before.
        if (player == null || minecraft.m_91104_() || minecraft.f_91080_ != null || player.m_5833_()) {
            return;
        }

        // The handlers share only the player, each with its own fields, so this order only decides
        // which same-tick sound is started first.
        handleAttackInput(minecraft, player);
        handleMainHandSwap(player);
        handleUseAction(player);
        handleArmorMovement(player);
    }

    private static void handleAttackInput(Minecraft minecraft, LocalPlayer player) {
        // The count drops before the press test, so after a swing sets 3, a press one or two ticks
        // later is ignored and a press three ticks later plays (3 to 2, 1, then 0).
        if (attackCooldown > 0) {
            attackCooldown--;
        }

        boolean attackDown = minecraft.f_91066_.f_92096_.m_90857_();
        // Only react to the press edge, not to a held key
        if (attackDown && !lastAttackDown && attackCooldown == 0) {
            playLocal(player, selectSwingSound(player.m_21205_()), 0.80F, 0.12F);
            attackCooldown = 3;
        }

        // Stored even when the cooldown blocked the sound, so a press that fell inside the
        // cooldown does not play later while the key stays held.
        lastAttackDown = attackDown;
    }

    private static void handleMainHandSwap(LocalPlayer player) {
        int selected = player.m_150109_().f_35977_;
        ItemStack current = player.m_21205_();

        if (lastSelectedSlot == -1) {
            lastSelectedSlot = selected;
            lastMainHand = current.m_41777_();
            return;
        }

        boolean slotChanged = selected != lastSelectedSlot;
        // A sound plays on a slot change or on a different item in the same slot. Switching to a
        // stack for which m_41619_() is true plays nothing.
        boolean itemChanged = !ItemStack.m_41656_(current, lastMainHand);
        if ((slotChanged || itemChanged) && !current.m_41619_()) {
            playLocal(player, selectEquipSound(current), 0.75F, 0.08F);
        }

        // Both baselines advance on every handled tick, whether or not a sound played.
        lastSelectedSlot = selected;
        lastMainHand = current.m_41777_();
    }

    private static void handleArmorMovement(LocalPlayer player) {
        if (armorStepCooldown > 0) {
            armorStepCooldown--;
        }

        // Only X and Z are sampled, so movement that changes neither gives no step.
        double currentX = player.m_20185_();
        double currentZ = player.m_20189_();
        if (!hasLastPosition) {
            hasLastPosition = true;
            lastX = currentX;
            lastZ = currentZ;
            return;
        }

        double dx = currentX - lastX;
        double dz = currentZ - lastZ;
        double horizontalDistanceSq = (dx * dx) + (dz * dz);
        // More than 0.04 blocks of horizontal movement since the last tick
        if (horizontalDistanceSq > 0.0016D
                && armorStepCooldown == 0
                && player.m_20096_()
                && !player.m_6069_()
                && !player.m_20159_()) {
            boolean sprinting = player.m_20142_();
            boolean sneaking = player.m_6144_();
            SoundEvent stepSound = selectArmorStepSound(player, sprinting, sneaking);
            // Null means no armor piece was found; the cooldown then stays at 0, so a step can
            // play on the first tick armor is worn.
            if (stepSound != null) {
                playLocal(player, stepSound, 0.55F, 0.08F);
                armorStepCooldown = sprinting ? 6 : 10;
            }
        }

        // Stored every tick, even when no sound played, so distance is measured per tick and slow
        // movement below the threshold never adds up to a step.
        lastX = currentX;
        lastZ = currentZ;
    }

    /**
     * The first matching test wins: a SwordItem gets the sword swing, the listed tool classes get
     * the tool swing, and every other stack falls back to the blunt swing.
     */
    private static SoundEvent selectSwingSound(ItemStack stack) {
        if (stack.m_41720_() instanceof SwordItem) {
            return SoundEventRegistry.SWORD_SWING.get();
        }
        if (stack.m_41720_() instanceof AxeItem
                || stack.m_41720_() instanceof PickaxeItem
                || stack.m_41720_() instanceof ShovelItem
                || stack.m_41720_() instanceof HoeItem
                || stack.m_41720_() instanceof DiggerItem
                || stack.m_41720_() instanceof TridentItem) {
            return SoundEventRegistry.TOOL_SWING.get();
        }
        return SoundEventRegistry.BLUNT_SWING.get();
    }

    /**
     * The first matching test wins, so a stack that m_41614_() accepts is classed as food only if
     * it is not a sword, bow, crossbow or one of the three listed Items; an ArmorItem gets the
     * blunt sound only after every earlier test fails, and anything unmatched gets the utility
     * sound.
     */
    private static SoundEvent selectEquipSound(ItemStack stack) {
        if (stack.m_41720_() instanceof SwordItem) {
            return SoundEventRegistry.SWORD_EQUIP.get();
        }
        if (stack.m_41720_() instanceof BowItem || stack.m_41720_() instanceof CrossbowItem) {
            return SoundEventRegistry.BOW_EQUIP.get();
        }
        if (stack.m_150930_(Items.f_42589_) || stack.m_150930_(Items.f_42736_) || stack.m_150930_(Items.f_42739_)) {
            return SoundEventRegistry.POTION_EQUIP.get();
        }
        if (stack.m_41614_()) {
            return SoundEventRegistry.FOOD_EQUIP.get();
        }
        if (stack.m_41720_() instanceof ShieldItem) {
            return SoundEventRegistry.SHIELD_EQUIP.get();
        }
        if (stack.m_41720_() instanceof PickaxeItem
                || stack.m_41720_() instanceof AxeItem
                || stack.m_41720_() instanceof ShovelItem
                || stack.m_41720_() instanceof HoeItem
                || stack.m_41720_() instanceof DiggerItem
                || stack.m_41720_() instanceof TridentItem) {
            return SoundEventRegistry.TOOL_EQUIP.get();
        }
        if (stack.m_41720_() instanceof ArmorItem) {
            return SoundEventRegistry.BLUNT_EQUIP.get();
        }
        return SoundEventRegistry.UTILITY_EQUIP.get();
    }

    /**
     * Plays a sound on the first and the last tick of an item use as reported by m_6117_(); ticks
     * in the middle of a use play nothing.
     */
    private static void handleUseAction(LocalPlayer player) {
        boolean usingItem = player.m_6117_();

        if (usingItem && !lastUsingItem) {
            ItemStack useItem = player.m_21211_();
            if (useItem.m_41720_() instanceof BowItem || useItem.m_41720_() instanceof CrossbowItem) {
                playLocal(player, SoundEventRegistry.BOW_PULL.get(), 0.80F, 0.08F);
            } else if (useItem.m_41720_() instanceof ShieldItem || useItem.m_41780_() == UseAnim.BLOCK) {
                playLocal(player, SoundEventRegistry.SHIELD_USE.get(), 0.70F, 0.05F);
            }
            lastUseItem = useItem.m_41777_();
        } else if (!usingItem && lastUsingItem) {
            // Use ended: a bow or crossbow has been released
            if (lastUseItem.m_41720_() instanceof BowItem || lastUseItem.m_41720_() instanceof CrossbowItem) {
                playLocal(player, SoundEventRegistry.BOW_LOOSE.get(), 0.90F, 0.08F);
            }
            // The end edge checks lastUseItem rather than m_21211_(), so the release sound depends
            // on what was used when the use began.
            lastUseItem = ItemStack.f_41583_;
        }

        lastUsingItem = usingItem;
    }

    /**
     * Scans every stack from m_6168_(), counts ArmorItems, sums m_40404_() into a defense score
     * and notes chain, diamond or netherite materials, then picks a tier in fixed priority:
     * crystal, chain as medium, heavy, medium, then light.
     */
    private static SoundEvent selectArmorStepSound(LocalPlayer player, boolean sprinting, boolean sneaking) {
        int armorPieces = 0;
        int defenseScore = 0;
        boolean hasChain = false;
        boolean hasCrystalLikeArmor = false;

        for (ItemStack armor : player.m_6168_()) {
            if (!(armor.m_41720_() instanceof ArmorItem armorItem)) {
                continue;
            }

            armorPieces++;
            defenseScore += armorItem.m_40404_();
            if (armorItem.m_40401_() == ArmorMaterials.CHAIN) {
                hasChain = true;
            }
            if (armorItem.m_40401_() == ArmorMaterials.DIAMOND || armorItem.m_40401_() == ArmorMaterials.NETHERITE) {
                hasCrystalLikeArmor = true;
            }
        }

        // No armor means silence rather than a light step.
        if (armorPieces == 0) {
            return null;
        }

        // Material outranks count and score: a diamond helmet worn alone already gives the crystal
        // sound.
        if (hasCrystalLikeArmor) {
            if (sneaking) {
                return SoundEventRegistry.ARMOR_CRYSTAL_FOOT.get();
            }
            return sprinting
                    ? SoundEventRegistry.ARMOR_CRYSTAL_RUN.get()
                    : SoundEventRegistry.ARMOR_CRYSTAL_WALK.get();
        }

        if (hasChain) {
            if (sneaking) {
                return SoundEventRegistry.ARMOR_MEDIUM_FOOT.get();
            }
            return sprinting
                    ? SoundEventRegistry.ARMOR_MEDIUM_RUN.get()
                    : SoundEventRegistry.ARMOR_MEDIUM_WALK.get();
        }

        // Three pieces are heavy even with a score of 3; two pieces worth 5 and 6 give a score of
        // 11 and fail here, then pass the medium test below.
        if (defenseScore >= 12 || armorPieces >= 3) {
            if (sneaking) {
                return SoundEventRegistry.ARMOR_HEAVY_FOOT.get();
            }
            return sprinting
                    ? SoundEventRegistry.ARMOR_HEAVY_RUN.get()
                    : SoundEventRegistry.ARMOR_HEAVY_WALK.get();
        }

        if (defenseScore >= 6 || armorPieces >= 2) {
            if (sneaking) {
                return SoundEventRegistry.ARMOR_MEDIUM_FOOT.get();
            }
            return sprinting
                    ? SoundEventRegistry.ARMOR_MEDIUM_RUN.get()
                    : SoundEventRegistry.ARMOR_MEDIUM_WALK.get();
        }

        // The light tier has no sneaking variant, so a sneaking player who is not sprinting gets
        // the light walk sound.
        return sprinting
                ? SoundEventRegistry.ARMOR_LIGHT_RUN.get()
                : SoundEventRegistry.ARMOR_LIGHT_WALK.get();
    }

    private static void playLocal(LocalPlayer player, SoundEvent soundEvent, float volume, float pitchVariance) {
        if (soundEvent == null) {
            return;
        }
        // Pitch varies randomly within +/- half of pitchVariance around 1.0
        float pitch = 1.0F + ((player.m_9236_().m_213780_().m_188501_() - 0.5F) * pitchVariance);
        // Example: a draw of 0.9 with pitchVariance 0.12 gives 1.0 + 0.4 × 0.12 = 1.048; volume
        // passes through unchanged and the sound is placed at the player's own coordinates in
        // SoundSource.PLAYERS.
        player.m_9236_().m_7785_(
                player.m_20185_(),
                player.m_20186_(),
                player.m_20189_(),
                soundEvent,
                SoundSource.PLAYERS,
                volume,
                pitch,
                false
        );
    }
}
