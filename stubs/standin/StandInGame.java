// Stand-in for the game's start-up and client loop, not Minecraft's: it loads the mod as Forge does and
// plays a short scripted session, printing each sound that the mod played.
package standin;

import com.daldera.sounds.ClientCombatSoundController;
import com.daldera.sounds.DaldeRaMod;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public final class StandInGame {
    public static final IEventBus FORGE_BUS = new EventBus();
    private static final Minecraft MINECRAFT = Minecraft.m_91087_();
    private static int ticks;

    static {
        FMLJavaModLoadingContext context = new FMLJavaModLoadingContext();
        new DaldeRaMod(context);
        // Only this one class is registered, read from its annotation; Forge instead scans the mod
        // for every @EventBusSubscriber class.
        Mod.EventBusSubscriber subscriber = ClientCombatSoundController.class.getAnnotation(Mod.EventBusSubscriber.class);
        if (Arrays.asList(subscriber.value()).contains(Dist.CLIENT)) {
            IEventBus bus = subscriber.bus() == Mod.EventBusSubscriber.Bus.FORGE ? FORGE_BUS : context.getModEventBus();
            bus.register(ClientCombatSoundController.class);
        }
        // A single RegisterEvent fills every deferred entry at once, where Forge posts one per
        // registry.
        context.getModEventBus().post(new RegisterEvent());
    }

    private StandInGame() {
    }

    /** Posts one client tick, START then END, and returns the sounds played in it. */
    public static List<Level.PlayedSound> tick() {
        LocalPlayer player = MINECRAFT.f_91074_;
        List<Level.PlayedSound> played = player == null ? new ArrayList<>() : player.level.played;
        int before = played.size();
        // The two phases follow each other directly; the game runs its own tick work between them.
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        FORGE_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        return new ArrayList<>(played.subList(before, played.size()));
    }

    public static void main(String[] args) {
        LocalPlayer player = new LocalPlayer();
        MINECRAFT.f_91074_ = player;
        ItemStack[] hotbar = player.inventory.hotbar;
        hotbar[0] = new ItemStack(new SwordItem());
        hotbar[1] = new ItemStack(new BowItem());
        hotbar[2] = new ItemStack(new ShieldItem());
        run("joins the world, sword in hand", 1, player, 0);
        MINECRAFT.f_91066_.f_92096_.down = true;
        run("presses and holds the attack key", 3, player, 0);
        MINECRAFT.f_91066_.f_92096_.down = false;
        player.inventory.f_35977_ = 1;
        run("selects the bow", 1, player, 0);
        player.useItem = hotbar[1];
        run("draws it", 10, player, 0);
        player.useItem = ItemStack.f_41583_;
        run("looses it", 1, player, 0);
        player.inventory.f_35977_ = 2;
        player.useItem = hotbar[2];
        run("selects and raises the shield", 5, player, 0);
        player.useItem = ItemStack.f_41583_;
        player.armor[0] = new ItemStack(new ArmorItem(ArmorMaterials.CHAIN, 1));
        run("lowers it and walks in chainmail boots", 20, player, 0.2);
        player.armor[0] = player.armor[1] = player.armor[2] = new ItemStack(new ArmorItem(ArmorMaterials.IRON, 2));
        player.sprinting = true;
        run("runs in three iron pieces", 12, player, 0.28);
        player.sprinting = false;
        player.sneaking = true;
        run("sneaks", 20, player, 0.065);
    }

    private static void run(String action, int count, LocalPlayer player, double step) {
        System.out.printf("from tick %d, the player %s%n", ticks + 1, action);
        for (int i = 0; i < count; i++) {
            ticks++;
            player.x += step;
            for (Level.PlayedSound sound : tick()) {
                System.out.printf("  tick %d: %s (volume %.2f, pitch %.3f)%n", ticks, sound.event().location,
                        sound.volume(), sound.pitch());
            }
        }
    }
}
