package unnamed;

/** An entity that the server spawns by its net id; the spawn packet carries its entity id and position. */
public interface ISpawnable
{
    void spawn(Packet230ModLoader packet);
}
