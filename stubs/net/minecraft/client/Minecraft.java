package net.minecraft.client;

import java.io.File;

import unnamed.EntityPlayer;
import unnamed.EntityRenderer;
import unnamed.ModLoader;
import unnamed.NetClientHandler;
import unnamed.NetClientPlayerController;
import unnamed.PlayerController;
import unnamed.RenderEngine;
import unnamed.RenderGlobal;
import unnamed.Session;
import unnamed.SoundManager;
import unnamed.World;
import unnamed.iq;
import unnamed.mq;
import unnamed.ug;
import unnamed.vq;
import unnamed.xb;

/**
 * Stand-in for the game client: its world, player, controller over a recorded connection, and a
 * main that starts the client and has ModLoader load the mods. Nothing is drawn.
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

    public Minecraft(File dir) {
        this.F = dir;
        theMinecraft = this;
    }

    /** Joins a world over a new connection: the controller, then the player it creates. */
    public void startGame() {
        theWorld = new World();
        f = new iq();
        h = new xb(f, session.username);
        NetClientHandler connection = sendQueue = new NetClientHandler(this);
        playerController = new NetClientPlayerController(this, connection);
        playerController.setWorld(theWorld);
        thePlayer = playerController.createPlayer(theWorld);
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
        Minecraft mc = new Minecraft(new File(args.length > 0 ? args[0] : "minecraft"));
        mc.F.mkdirs();
        mc.startGame();
        System.out.println("Client started in " + mc.F.getAbsolutePath());
        ModLoader.loadMods();
        System.out.println(ModLoader.mods.size() + " mods loaded: " + ModLoader.mods);
    }
}
