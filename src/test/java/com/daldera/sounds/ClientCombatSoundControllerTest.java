package com.daldera.sounds;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.UseAnim;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.RegistryObject;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import standin.StandInGame;

class ClientCombatSoundControllerTest {
    /**
     * The one shared instance, which StandInGame also reads, so a field set here is what every
     * later tick sees; a test that changes a field must restore it.
     */
    private static final Minecraft MINECRAFT = Minecraft.m_91087_();
    /**
     * Shared pieces whose second argument is defense: chain gives 1 and iron gives 2.
     */
    private static final ArmorItem CHAIN = new ArmorItem(ArmorMaterials.CHAIN, 1);
    private static final ArmorItem IRON = new ArmorItem(ArmorMaterials.IRON, 2);
    private LocalPlayer player;

    /** Idle ticks with a new, still, empty-handed player bring the controller to a known state. */
    @BeforeEach
    void idle() {
        // A new player per test also brings a new level, so its played list starts empty.
        player = new LocalPlayer();
        MINECRAFT.f_91074_ = player;
        // Releasing the key first means a later press(true) counts as a fresh press, not a held
        // key.
        press(false);
        ticks(10, 0);
    }

    /** Runs client ticks, moving the player by step in each; returns the paths of the sounds played. */
    private List<String> ticks(int count, double step) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            player.x += step;
            // Stripping the namespace turns daldera:sword.swing into sword.swing; x moves before
            // the tick, so each tick sees that tick's movement.
            StandInGame.tick().forEach(sound -> paths.add(sound.event().location.toString().replace("daldera:", "")));
        }
        return paths;
    }

    private List<String> press(boolean down) {
        MINECRAFT.f_91066_.f_92096_.down = down;
        return ticks(1, 0);
    }

    private void hold(Item item) {
        // Writes into the selected slot, so the next tick sees a new item in the same slot rather
        // than a slot change.
        player.inventory.hotbar[player.inventory.f_35977_] = new ItemStack(item);
    }

    @Test
    void registersEachSoundUnderItsIdAsSoundsJsonNamesIt() throws Exception {
        Set<String> ids = new TreeSet<>();
        for (Field field : SoundEventRegistry.class.getFields()) {
            if (field.getType() == RegistryObject.class) {
                // SWORD_SWING becomes sword.swing; only the first underscore turns into a dot, so
                // ARMOR_HEAVY_RUN becomes armor.heavy_run.
                String id = field.getName().toLowerCase().replaceFirst("_", ".");
                // get() throws unless RegisterEvent has been posted; StandInGame's static block
                // posts it, and the setup's ticks load that class before this test runs.
                SoundEvent event = (SoundEvent) ((RegistryObject<?>) field.get(null)).get();
                assertEquals("daldera:" + id, event.location.toString());
                ids.add(id);
            }
        }
        byte[] json = getClass().getResourceAsStream("/assets/daldera/sounds.json").readAllBytes();
        // Any quoted key followed by a colon, one space and an opening brace counts as a sound
        // entry.
        Matcher keys = Pattern.compile("\"([^\"]+)\": \\{").matcher(new String(json, StandardCharsets.UTF_8));
        // Set equality fails when a sound is missing from either side.
        assertEquals(ids, new TreeSet<>(keys.results().map(key -> key.group(1)).toList()));
    }

    @Test
    void attackPressSwingsByItemOncePerPressOutsideTheCooldown() {
        // An empty hand swings as blunt.
        assertEquals(List.of("blunt.swing"), press(true));
        assertEquals(List.of(), press(false));
        // A fresh press two ticks after the swing falls inside the cooldown, and keeping the key
        // down on the next tick does not repeat the swing.
        assertEquals(List.of(), press(true));
        assertEquals(List.of(), press(true));
        hold(new SwordItem());
        // The equip sound plays on the release tick because the held item changed, whatever the
        // key does.
        assertEquals(List.of("sword.equip"), press(false));
        // Five ticks after the first swing the cooldown is over.
        assertEquals(List.of("sword.swing"), press(true));
        hold(new PickaxeItem());
        assertEquals(List.of("tool.equip"), press(false));
        // This idle tick puts the next press three ticks after the sword swing; without it the
        // press would land two ticks after, which the first case shows is ignored.
        ticks(1, 0);
        assertEquals(List.of("tool.swing"), press(true));
    }

    @Test
    void slotOrItemChangePlaysTheEquipSoundOfTheFirstMatchingKind() {
        Item edibleShield = new ShieldItem();
        edibleShield.edible = true;
        // The expected order shows which kind wins: an edible shield gives food.equip, so
        // edibility is checked before the shield kind, while iron armor falls to blunt and a plain
        // item to utility.
        Item[] items = {new SwordItem(), new CrossbowItem(), Items.f_42736_, edibleShield, new ShieldItem(),
            new HoeItem(), IRON, new Item()};
        List<String> played = new ArrayList<>();
        for (int slot = 1; slot <= items.length; slot++) {
            player.inventory.hotbar[slot] = new ItemStack(items[slot - 1]);
            // Each pass changes both slot and item and runs one tick, so each tick yields exactly
            // one equip sound.
            player.inventory.f_35977_ = slot;
            played.addAll(ticks(1, 0));
        }
        assertEquals(List.of("sword.equip", "bow.equip", "potion.equip", "food.equip", "shield.equip", "tool.equip",
                "blunt.equip", "utility.equip"), played);
        hold(new BowItem());
        assertEquals(List.of("bow.equip"), ticks(1, 0));
        // Damaging the held stack in place is not an item change, so nothing plays.
        player.m_21205_().damage = 1;
        assertEquals(List.of(), ticks(1, 0));
        // Switching to the empty slot 0 is silent, because an empty hand has no equip sound.
        player.inventory.f_35977_ = 0;
        assertEquals(List.of(), ticks(1, 0));
    }

    @Test
    void useOfBowPullsAndLoosesAndOfShieldRaisesOnce() {
        // A blocking animation alone, without being a ShieldItem, counts as a shield.
        Item blocking = new Item();
        blocking.useAnim = UseAnim.BLOCK;
        Item[] items = {new BowItem(), new CrossbowItem(), new ShieldItem(), blocking, new Item()};
        // Bow and crossbow pull while in use and loose on release; a shield plays once across
        // three ticks of use.
        List<List<String>> expected = List.of(List.of("bow.pull", "bow.loose"), List.of("bow.pull", "bow.loose"),
                List.of("shield.use"), List.of("shield.use"), List.of());
        for (int i = 0; i < items.length; i++) {
            // Setting useItem without selecting the item leaves the hotbar alone, so no equip
            // sound mixes in; each item gets three ticks of use and one of release.
            player.useItem = new ItemStack(items[i]);
            List<String> played = ticks(3, 0);
            player.useItem = ItemStack.f_41583_;
            played.addAll(ticks(1, 0));
            assertEquals(expected.get(i), played);
        }
    }

    /** One tick moving in this armor and gait, then idle ticks to end the step cooldown. */
    private List<String> step(boolean sprinting, boolean sneaking, Item... armor) {
        for (int slot = 0; slot < 4; slot++) {
            // Slots beyond the given pieces are emptied, so a call never inherits armor from the
            // call before it.
            player.armor[slot] = slot < armor.length ? new ItemStack(armor[slot]) : ItemStack.f_41583_;
        }
        player.sprinting = sprinting;
        player.sneaking = sneaking;
        // A move of 0.05 along x is enough for a step; the ten idle ticks after it drain the step
        // cooldown, so the next call starts fresh.
        List<String> played = ticks(1, 0.05);
        ticks(10, 0);
        return played;
    }

    @Test
    void armorStepSoundFollowsTierThenGait() {
        ArmorItem diamond = new ArmorItem(ArmorMaterials.DIAMOND, 3);
        ArmorItem chest = new ArmorItem(ArmorMaterials.IRON, 6);
        ArmorItem light = new ArmorItem(ArmorMaterials.LEATHER, 5);
        // A diamond piece still gives crystal beside chain, and with both gait flags set sneaking
        // wins over sprinting.
        assertEquals(List.of("armor.crystal_walk"), step(false, false, CHAIN, diamond));
        assertEquals(List.of("armor.crystal_run"), step(true, false, new ArmorItem(ArmorMaterials.NETHERITE, 3)));
        assertEquals(List.of("armor.crystal_foot"), step(true, true, diamond));
        assertEquals(List.of("armor.medium_walk"), step(false, false, CHAIN, IRON, IRON));
        assertEquals(List.of("armor.medium_foot"), step(false, true, CHAIN));
        // Chain alone and chain with two iron are medium, three iron of defense 2 are heavy, yet
        // one iron piece of defense 6 is medium, so the tier does not follow total defense alone.
        assertEquals(List.of("armor.heavy_walk"), step(false, false, IRON, IRON, IRON));
        assertEquals(List.of("armor.heavy_run"), step(true, false, chest, chest));
        assertEquals(List.of("armor.heavy_foot"), step(false, true, chest, chest));
        assertEquals(List.of("armor.medium_walk"), step(false, false, chest));
        assertEquals(List.of("armor.medium_run"), step(true, false, IRON, IRON));
        assertEquals(List.of("armor.medium_foot"), step(false, true, IRON, IRON));
        // Leather has no foot sound: sneaking in it plays light_walk.
        assertEquals(List.of("armor.light_walk"), step(false, true, light));
        assertEquals(List.of("armor.light_run"), step(true, false, light));
    }

    @Test
    void noStepOffGroundSwimmingRidingBarelyMovingOrUnarmored() {
        player.armor[0] = new ItemStack(IRON);
        // A move of 0.04 in a tick stays silent, while 0.05 plays below.
        assertEquals(List.of(), ticks(1, 0.04));
        player.onGround = false;
        assertEquals(List.of(), ticks(1, 0.05));
        player.onGround = true;
        player.swimming = true;
        assertEquals(List.of(), ticks(1, 0.05));
        player.swimming = false;
        player.riding = true;
        assertEquals(List.of(), ticks(1, 0.05));
        player.riding = false;
        // With no pieces, step empties all four slots and clears both gait flags, so the boots
        // must be put back next.
        assertEquals(List.of(), step(false, false));
        player.armor[0] = new ItemStack(IRON);
        // Nothing has played in this test, so no cooldown is running and this first qualifying
        // move plays.
        assertEquals(List.of("armor.light_walk"), ticks(1, 0.05));
    }

    @Test
    void stepsAreTenTicksApartWalkingAndSixRunning() {
        player.armor[0] = new ItemStack(IRON);
        // Ten moving ticks give one step: the first tick plays and the next falls due on the
        // eleventh.
        assertEquals(List.of("armor.light_walk"), ticks(10, 0.1));
        assertEquals(List.of("armor.light_walk"), ticks(1, 0.1));
        // Idle ticks end the walking cooldown before sprinting starts.
        ticks(10, 0);
        player.sprinting = true;
        // Running steps come six ticks apart: one in the first six ticks, the next on the seventh.
        assertEquals(List.of("armor.light_run"), ticks(6, 0.1));
        assertEquals(List.of("armor.light_run"), ticks(1, 0.1));
    }

    @Test
    void startPhaseNoPlayerPauseScreenOrSpectatorPlayNothingAndSkipTheTick() {
        MINECRAFT.f_91066_.f_92096_.down = true;
        // Only the START phase is posted, and nothing plays although the key is down.
        StandInGame.FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        // The level is read directly because a lone phase post is not a full tick.
        assertEquals(List.of(), player.level.played);
        Runnable[] gates = {() -> MINECRAFT.f_91074_ = null, () -> MINECRAFT.paused = true,
            () -> MINECRAFT.f_91080_ = new Screen(), () -> player.spectator = true};
        for (Runnable gate : gates) {
            gate.run();
            // Each gate on its own blocks the press, even with the key down.
            assertEquals(List.of(), press(true));
            MINECRAFT.f_91074_ = player;
            MINECRAFT.paused = false;
            MINECRAFT.f_91080_ = null;
            player.spectator = false;
            // The swing plays with the key still down from the gated tick, so the gated tick did
            // not record the press.
            assertEquals(List.of("blunt.swing"), press(true));
            press(false);
            // Releasing and idling clears the cooldown before the next gate.
            ticks(2, 0);
        }
    }
}
