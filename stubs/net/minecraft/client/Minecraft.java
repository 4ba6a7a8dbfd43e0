package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.EntityPlayer;
import unnamed.EntityRenderer;
import unnamed.ModLoader;
import unnamed.NetClientHandler;
import unnamed.NetClientPlayerController;
import unnamed.PlayerController;
import unnamed.RenderEngine;
import unnamed.RenderGlobal;
import unnamed.Session;
import unnamed.ShortPlayerController;
import unnamed.SoundManager;
import unnamed.World;
import unnamed.iq;
import unnamed.mq;
import unnamed.ug;
import unnamed.vq;
import unnamed.xb;

/**
 * Stand-in for the game client: its world, player, controller over a recorded connection, the
 * game tick, and a main that starts the client in a world it hosts (or, with --join, a server's)
 * and has ModLoader load the mods. Nothing is drawn.
 */
public class Minecraft {
    public static Minecraft theMinecraft;
    /** The client's folder (config, saves). */
    public final File F;
    public World theWorld;
    public EntityPlayer thePlayer;
    public PlayerController playerController;
    public final Session session = new Session("Player");
    public final SoundManager sndManager = new SoundManager();
    public final EntityRenderer entityRenderer = new EntityRenderer();
    public final RenderGlobal renderGlobal = new RenderGlobal();
    /** The world and player under their short names, the textures, the font, and the screen shown (null in the game). */
    public vq f;
    public xb h;
    public final RenderEngine p = new RenderEngine();
    public final mq q = new mq();
    public ug currentScreen;
    public int displayWidth = 854, displayHeight = 480;
    private NetClientHandler sendQueue;
    /** The player's clicks on the short-name world. */
    public ShortPlayerController clicks;

    public Minecraft(File dir) {
        this.F = dir;
        theMinecraft = this;
    }

    /** Joins a server's world over a new connection: the controller, then the player it creates. */
    public void startGame() {
        startGame(new iq());
    }

    /** Starts a world this client hosts itself, as single player does. */
    public void startSinglePlayer() {
        startGame(new vq());
    }

    private void startGame(vq world) {
        theWorld = new World();
        f = world;
        h = new xb(f, session.username);
        clicks = new ShortPlayerController(this);
        sendQueue = new NetClientHandler(this);
        playerController = new NetClientPlayerController(this, sendQueue);
        playerController.setWorld(theWorld);
        thePlayer = playerController.createPlayer(theWorld);
    }

    /** One game tick: the screen shown, the controller, then both worlds. */
    public void runTick() {
        if (currentScreen != null) {
            currentScreen.a();
        }
        playerController.updateController();
        theWorld.tick();
        f.tick();
    }

    /** Whether the world is a server's. */
    public boolean l() {
        return f != null && f.isRemote;
    }

    public NetClientHandler getSendQueue() {
        return sendQueue;
    }

    /** Shows the screen (null: back to the game) at half the display size; the old one is closed. */
    public void a(ug screen) {
        if (currentScreen != null) {
            currentScreen.e();
        }
        currentScreen = screen;
        if (screen != null) {
            screen.a(this, displayWidth / 2, displayHeight / 2);
        }
    }

    public static void main(String[] args) {
        List<String> rest = new ArrayList<>(Arrays.asList(args));
        boolean join = rest.remove("--join");
        Minecraft mc = new Minecraft(new File(rest.isEmpty() ? "minecraft" : rest.get(0)));
        mc.F.mkdirs();
        if (join) {
            mc.startGame();
        } else {
            mc.startSinglePlayer();
        }
        System.out.println("Client started in " + mc.F.getAbsolutePath());
        ModLoader.loadMods();
        System.out.println(ModLoader.mods.size() + " mods loaded: " + ModLoader.mods);
    }
}
