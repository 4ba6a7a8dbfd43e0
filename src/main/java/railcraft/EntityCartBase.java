/*
 * Base cart entity built from a network packet: spawn stores dataInt[0] in field f and turns the
 * next three ints into coordinates, keeping both the decoded and the raw values.
 */
package railcraft;

import unnamed.ISpawnable;
import unnamed.Packet230ModLoader;
import unnamed.ajl;
import unnamed.vq;

public abstract class EntityCartBase
  extends ajl
  implements ISpawnable
{
  public EntityCartBase(vq world)
  {
    super(world);
  }
  
  public EntityCartBase(vq world, double x, double y, double z)
  {
    super(world, x, y, z, 3);
  }
  
  public void spawn(Packet230ModLoader packet)
  {
    this.f = packet.dataInt[0];
    // positions arrive as fixed-point values scaled by 32
    double x = packet.dataInt[1] / 32.0D;
    double y = packet.dataInt[2] / 32.0D;
    double z = packet.dataInt[3] / 32.0D;
    // The position is set with H added to y, while l, m and n keep the plain coordinates.
    d(x, y + this.H, z);
    this.l = x;
    this.m = y;
    this.n = z;
    // The raw scaled ints are kept as well; for example, dataInt[1] = 320 gives x = 10.0, while ah
    // stays 320.
    this.ah = packet.dataInt[1];
    this.ai = packet.dataInt[2];
    this.aj = packet.dataInt[3];
    this.v = 0.0F;
    this.u = 0.0F;
  }
}
