package unnamed;

/** Stand-in for the client's world of a server: remote, its entities found by the ids the server gave. */
public class iq extends vq {
    public iq() {
        isRemote = true;
    }

    /** Adds the entity the server spawned under its id. */
    public void a(int id, ms entity) {
        entity.f = id;
        a(entity);
    }

    public ms a(int id) {
        for (ms entity : entities) {
            if (entity.f == id) {
                return entity;
            }
        }
        return null;
    }
}
