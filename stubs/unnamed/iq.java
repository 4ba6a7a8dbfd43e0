package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the client's world: the entities the server sent, by entity id. */
public class iq extends vq {
    private final Map<Integer, ms> byId = new HashMap<>();

    /** Adds the entity the server spawned under its id. */
    public void a(int id, ms entity) {
        entity.f = id;
        byId.put(id, entity);
    }

    public ms a(int id) {
        return byId.get(id);
    }
}
