/*
 * Draws minecarts and whatever block a cart subclass carries. renderCart blends the cart's
 * position between ticks, moves it onto the point cart.i gives, and turns it along that line. It
 * then adds a hurt wobble, draws the carried block at 0.75 scale for subclasses, and finally draws
 * the cart model tinted by light. Tank carts show their liquid through display lists that
 * getDisplayLists builds once per liquid id and caches. It reaches BuildCraft's RenderEntityBlock
 * by reflection, looking up the handles on the first build and keeping them in fields.
 */
package railcraft.render;

import forge.ITextureProvider;
import forge.MinecraftForgeClient;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import org.lwjgl.opengl.GL11;

import railcraft.Railcraft;
import railcraft.common.RailcraftBlocks;
import railcraft.common.carts.EntityCartChest;
import railcraft.common.carts.EntityCartEnergy;
import railcraft.common.carts.EntityCartSteam;
import railcraft.common.carts.EntityCartTNT;
import railcraft.common.carts.EntityCartTank;

import unnamed.abs;
import unnamed.aiw;
import unnamed.ajl;
import unnamed.bk;
import unnamed.ep;
import unnamed.ga;
import unnamed.hb;
import unnamed.ms;
import unnamed.oe;
import unnamed.ti;
import unnamed.uc;
import unnamed.vq;
import unnamed.ww;

public class RenderCart extends ti {

    /**
     * Reflection handles into RenderEntityBlock and its first nested class; they are filled on the
     * first display-list build and reused after that.
     */
    private Class renderEntityBlock = null;
    private Class blockInterface = null;
    private Field texture = null;
    private Field minX = null;
    private Field minY = null;
    private Field minZ = null;
    private Field maxX = null;
    private Field maxY = null;
    private Field maxZ = null;
    private Method renderBlock = null;
    /**
     * True when only the seven-argument renderBlock was found; it picks which argument list invoke
     * passes.
     */
    private boolean newMethod;
    /**
     * Fill levels per liquid; stage s is compiled with a liquid height of s/100 of a block.
     */
    private static final int displayStages = 100;
    /**
     * Liquid id mapped to its int[] of list ids, or to null once a build for that id failed.
     */
    private Map liquidDisplayLists = new HashMap();
    protected hb modelMinecart;

    public RenderCart() {
        g = 0.5F;
        modelMinecart = new abs();
    }

    public void renderCart(ajl cart, double posX, double posY, double posZ, float yaw, float partialTicks) {
        GL11.glPushMatrix();

        // Blends last-tick and current coordinates by partialTicks; e.g. N=10, o=11 and
        // partialTicks 0.25 give 10.25.
        double interpX = cart.N + (cart.o - cart.N) * partialTicks;
        double interpY = cart.O + (cart.p - cart.O) * partialTicks;
        double interpZ = cart.P + (cart.q - cart.P) * partialTicks;
        double offset = 0.30000001192092896D;

        // Only when cart.i yields a point is the cart moved there and its yaw and pitch rebuilt
        // from the points cart.a gives at +0.3 and -0.3; otherwise the passed yaw and interpolated
        // pitch stand.
        bk pos = cart.i(interpX, interpY, interpZ);
        float pitch = cart.x + (cart.v - cart.x) * partialTicks;
        if (pos != null) {
            bk posFront = cart.a(interpX, interpY, interpZ, offset);
            bk posBack = cart.a(interpX, interpY, interpZ, -offset);

            // A missing end point falls back to the centre point; if both are missing, dir comes
            // out zero and the angle update is skipped.
            if (posFront == null) {
                posFront = pos;
            }

            if (posBack == null) {
                posBack = pos;
            }

            // Height is the mean of the two end points, so on a slope the cart sits midway between
            // them.
            posX += pos.a - interpX;
            posY += (posFront.b + posBack.b) / 2.0D - interpY;
            posZ += pos.c - interpZ;

            bk dir = posBack.c(-posFront.a, -posFront.b, -posFront.c);
            if (dir.d() != 0.0D) {
                dir = dir.c();

                // Yaw is atan2 of dir's z and x parts in degrees, e.g. dir (0,0,1) gives 90; pitch
                // is atan of the y part times 73.
                yaw = (float) (Math.atan2(dir.c, dir.a) * 180D / Math.PI);
                pitch = (float) (Math.atan(dir.b) * 73D);
            }

        }
        // Translate, then yaw about Y, then pitch about Z, so the pitch is applied in the
        // already-turned frame.
        GL11.glTranslatef((float) posX, (float) posY, (float) posZ);
        GL11.glRotatef(180F - yaw, 0.0F, 1.0F, 0.0F);
        GL11.glRotatef(-pitch, 0.0F, 0.0F, 1.0F);

        // Both values are eased by partialTicks; a negative damage value is clamped to 0, so it
        // cannot flip the wobble's sign.
        float rollingAmplitude = cart.o() - partialTicks;
        float damageLeft = cart.n() - partialTicks;

        if (damageLeft < 0.0F) {
            damageLeft = 0.0F;
        }

        if (rollingAmplitude > 0.0F) {
            // E.g. rollingAmplitude 2 and damageLeft 5 give ga.a(2) * 2 * 5 / 10 = ga.a(2) before
            // the cap.
            float angle = ga.a(rollingAmplitude) * rollingAmplitude * damageLeft / 10F;

            // Caps the wobble at 0.8 degrees either way, then turns it by cart.p(), the roll
            // direction.
            angle = Math.max(Math.min(angle, 0.8F), -0.8F);
            angle = angle * cart.p();

            GL11.glRotatef(angle, 1.0F, 0.0F, 0.0F);
        }

        // Brightness is lifted 40% of the way to 1, e.g. 0.5 becomes 0.7; it lights the carried
        // block and tints the cart model.
        float light = cart.a(partialTicks);
        light += (1 - light) * 0.4f;

        // Plain ajl carts skip this branch and draw only the shell; subclasses draw their block at
        // 0.75 scale with the lighting bits saved around it.
        if (cart.getClass() != ajl.class) {
            a("/terrain.png");
            float scale = 0.75F;
            GL11.glScalef(scale, scale, scale);
            GL11.glPushAttrib(GL11.GL_LIGHTING_BIT);
            if (cart instanceof EntityCartChest) {
                // Each branch reverses its own translate and rotate, so the shared scale undo and
                // the cart model start from the same matrix.
                GL11.glTranslatef(-0.5F, 0.0F, 0.5F);
                GL11.glRotatef(90F, 0.0F, 1.0F, 0.0F);
                new uc().a(oe.aw, 0, light);
                GL11.glRotatef(-90F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.5F, 0.0F, -0.5F);
            } else if (cart instanceof EntityCartSteam) {
                GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
                GL11.glRotatef(90F, 0.0F, 1.0F, 0.0F);
                new uc().a(oe.aD, 0, light);
                GL11.glRotatef(-90F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.0F, -0.3125F, 0.0F);
            } else if (cart instanceof EntityCartTNT) {
                // The TNT branch wraps its drawing in push/pop, so the swell scale below does not
                // reach the cart model.
                GL11.glPushMatrix();
                GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
                GL11.glRotatef(90F, 0.0F, 1.0F, 0.0F);
                EntityCartTNT tnt = (EntityCartTNT) cart;
                // In the last 10 ticks of a primed fuse the block swells: a fuse term of 5 gives
                // 0.5, raised to the fourth power 0.0625, so the scale is 1.01875; at 0 it reaches
                // 1.3.
                if (tnt.primed && tnt.fuse - partialTicks + 1.0F < 10F) {
                    float tntScale = 1.0F - (tnt.fuse - partialTicks + 1.0F) / 10F;
                    if (tntScale < 0.0F) {
                        tntScale = 0.0F;
                    }
                    if (tntScale > 1.0F) {
                        tntScale = 1.0F;
                    }
                    tntScale *= tntScale;
                    tntScale *= tntScale;
                    tntScale = 1.0F + tntScale * 0.3F;
                    GL11.glScalef(tntScale, tntScale, tntScale);
                }
                new uc().a(oe.ao, 0, light);
                // In every other 5-tick window of the fuse, the block is drawn again untextured
                // and unlit in white. Alpha grows toward 0.8 as the fuse runs down, e.g. a fuse
                // term of 50 gives 0.4; the GL state is then restored.
                if (tnt.primed && (tnt.fuse / 5) % 2 == 0) {
                    GL11.glDisable(GL11.GL_TEXTURE_2D);
                    GL11.glDisable(GL11.GL_LIGHTING);
                    GL11.glEnable(GL11.GL_BLEND);
                    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_DST_ALPHA);
                    float alpha = (1.0F - (tnt.fuse - partialTicks + 1.0F) / 100F) * 0.8F;
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, alpha);
                    new uc().a(oe.ao, 0, 1.0F);
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    GL11.glDisable(GL11.GL_BLEND);
                    GL11.glEnable(GL11.GL_LIGHTING);
                    GL11.glEnable(GL11.GL_TEXTURE_2D);
                }
                GL11.glPopMatrix();
            } else if (cart instanceof EntityCartTank) {
                GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
                GL11.glRotatef(90F, 0.0F, 1.0F, 0.0F);
                // With no tank block in RailcraftBlocks, only oe.O is drawn and no liquid is
                // shown.
                if (RailcraftBlocks.getBlockBuildcraftTank() == null) {
                    new uc().a(oe.O, 0, light);
                } else {
                    GL11.glPushMatrix();
                    // Widening X and Z by 4/3 cancels the 0.75 scale for the tank and its liquid.
                    GL11.glScalef(1.3333334f, 1f, 1.3333334f);

                    EntityCartTank tank = (EntityCartTank) cart;
                    // Render Liquid in the tank
                    int liquid = tank.getLiquidId();
                    // Liquid is drawn only for a non-zero quantity and id, and only if its lists
                    // were built.
                    if (tank.getLiquidQuantity() != 0 && liquid != 0) {
                        int[] displayLists = getDisplayLists(tank.getLiquidId());
                        if (displayLists != null) {
                            GL11.glPushMatrix();
                            GL11.glDisable(GL11.GL_LIGHTING);

                            Object liquidBlock = null;
                            // Ids below oe.m's length look up a block, others an item in ww.e;
                            // that object's texture file is bound only if it provides one, else
                            // /terrain.png.
                            if (liquid < oe.m.length) {
                                liquidBlock = oe.m[liquid];
                            } else {
                                liquidBlock = ww.e[liquid];
                            }
                            if (liquidBlock != null && liquidBlock instanceof ITextureProvider) {
                                MinecraftForgeClient.bindTexture(((ITextureProvider) liquidBlock).getTextureFile());
                            } else {
                                MinecraftForgeClient.bindTexture("/terrain.png");
                            }

                            float cap = tank.getCartTankCapacity();
                            // The fill fraction is capped at 1 and indexes lists 0 to 99: half
                            // full gives (int)(0.5*99) = 49, full gives 99.
                            float level = Math.min(tank.getLiquidQuantity(), cap) / cap;
                            // Select the correct used Display List based on
                            // the fill % of the Tank
                            GL11.glCallList(displayLists[(int) (level * 99f)]);

                            GL11.glEnable(GL11.GL_LIGHTING);
                            GL11.glPopMatrix();
                        }
                    }

                    // The tank shell is drawn after the liquid, with its own texture file bound,
                    // then unbound.
                    MinecraftForgeClient.bindTexture(((ITextureProvider) RailcraftBlocks.getBlockBuildcraftTank()).getTextureFile());
                    new uc().a(RailcraftBlocks.getBlockBuildcraftTank(), 0, light);
                    MinecraftForgeClient.unbindTexture();

                    GL11.glScalef(0.75f, 1f, 0.75f);
                    GL11.glPopMatrix();
                }
                GL11.glRotatef(-90F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.0F, -0.3125F, 0.0F);

            } else if (cart instanceof EntityCartEnergy) {
                // The block and its metadata come from the cart, and the block's texture file is
                // bound for this draw only.
                EntityCartEnergy energyCart = (EntityCartEnergy) cart;
                oe energyBlock = energyCart.getIC2Block();
                MinecraftForgeClient.bindTexture(((ITextureProvider) energyBlock).getTextureFile());
                GL11.glTranslatef(0.0F, 0.3125F, 0.0F);
                GL11.glRotatef(90F, 0.0F, 1.0F, 0.0F);
                new uc().a(energyBlock, energyCart.getIC2BlockMetadata(), light);
                GL11.glRotatef(-90F, 0.0F, 1.0F, 0.0F);
                GL11.glTranslatef(0.0F, -0.3125F, 0.0F);
                MinecraftForgeClient.unbindTexture();
            }
            // Undoes the 0.75 scale (1/0.75 ≈ 1.333) and restores the lighting bits pushed before
            // the branch.
            GL11.glScalef(1.0F / scale, 1.0F / scale, 1.0F / scale);
            GL11.glPopAttrib();
        }
        // The colour is fixed at white, so every channel is 1.0 and the tint equals light.
        int color = 0xffffff;

        float red = (color >> 16 & 0xff) / 255.0F;
        float green = (color >> 8 & 0xff) / 255.0F;
        float blue = (color & 0xff) / 255.0F;

        GL11.glColor4f(red * light, green * light, blue * light, 1.0F);
        a("/item/cart.png");
        // The model is drawn with X and Y flipped and at a scale of 0.0625, one sixteenth.
        GL11.glScalef(-1F, -1F, 1F);
        modelMinecart.a(cart, 0.0F, 0.0F, -0.1F, 0.0F, 0.0F, 0.0625F);
        GL11.glPopMatrix();
    }

    /**
     * Entity entry point; it casts to ajl, so only carts may be passed.
     */
    @Override
    public void a(ms entity, double x, double y, double z, float yaw, float partialTicks) {
        renderCart((ajl) entity, x, y, z, yaw, partialTicks);
    }

    private int[] getDisplayLists(int liquid) {
        // Display lists are built once per liquid id and cached; a failed build is stored as null,
        // so it is never retried.
        if (liquidDisplayLists.containsKey(liquid)) {
            return (int[]) liquidDisplayLists.get(liquid);
        }

        int[] displayLists = new int[displayStages];
        // The array goes into the cache before building; a later failure replaces it with null.
        liquidDisplayLists.put(liquid, displayLists);
        try {
            // Lookups run once: the block description is the first nested class of
            // RenderEntityBlock, read through its public texture and bounds fields.
            if (renderEntityBlock == null) {
                renderEntityBlock = Class.forName("buildcraft.core.RenderEntityBlock");

                Class subclasses[] = renderEntityBlock.getClasses();
                blockInterface = subclasses[0];

                texture = blockInterface.getField("texture");
                minX = blockInterface.getField("minX");
                minY = blockInterface.getField("minY");
                minZ = blockInterface.getField("minZ");
                maxX = blockInterface.getField("maxX");
                maxY = blockInterface.getField("maxY");
                maxZ = blockInterface.getField("maxZ");

                // Fall back to the signature with the extra boolean argument
                try {
                    renderBlock = renderEntityBlock.getMethod("renderBlock", blockInterface, vq.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE);
                } catch (NoSuchMethodException ex) {
                    // newMethod records which signature exists; the seven-argument form takes an
                    // aiw world and two booleans.
                    renderBlock = renderEntityBlock.getMethod("renderBlock", blockInterface, aiw.class, Integer.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE, Boolean.TYPE);
                    newMethod = true;
                }
            }

            // A new description object per liquid; its texture is the block's bN for ids below
            // oe.m's length, else the item's b(0).
            Object block = blockInterface.newInstance();
            if (liquid < oe.m.length) {
                texture.set(block, oe.m[liquid].bN);
            } else {
                texture.set(block, ww.e[liquid].b(0));
            }

            // Each stage gets a list id from ep.a(1) and compiles the same footprint, 0.135 to
            // 0.865 in X and Z, with height s/100: stage 0 is flat, stage 99 reaches 0.99.
            for (int s = 0; s < displayStages; ++s) {
                displayLists[s] = ep.a(1);

                GL11.glNewList(displayLists[s], GL11.GL_COMPILE);

                minX.set(block, 0.135);
                minY.set(block, 0);
                minZ.set(block, 0.135);
                maxX.set(block, 0.865);
                maxY.set(block, (float) s / displayStages);
                maxZ.set(block, 0.865);

                if (newMethod) {
                    // Called as static with a null target at 0,0,0, so the list holds no world
                    // position and is placed by the current matrix when called.
                    renderBlock.invoke(null, blockInterface.cast(block), Railcraft.getWorld(), 0, 0, 0, false, true);
                } else {
                    renderBlock.invoke(null, blockInterface.cast(block), Railcraft.getWorld(), 0, 0, 0, false);
                }

                GL11.glEndList();
            }

        } catch (Exception ex) {
            Railcraft.log(Level.WARNING, "Error building the liquid display lists: " + ex);
            // A list left open by the failure is closed, so later calls are drawn again.
            if (GL11.glGetInteger(GL11.GL_LIST_INDEX) != 0) {
                GL11.glEndList();
            }
            displayLists = null;
            liquidDisplayLists.put(liquid, null);
        }

        // Returns the filled array, or null after a failure, and the liquid is then skipped.
        return displayLists;
    }
}
