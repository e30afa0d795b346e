// Stand-in for the game's ReloadableResourceManager: the resources of the packs last loaded, reloaded synchronously.
package net.minecraft.server.packs.resources;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;

public class ReloadableResourceManager implements ResourceManager {
    private final PackType type;
    private final List<ResourceManagerReloadListener> listeners = new ArrayList<>();
    private ResourceManager resources;

    public ReloadableResourceManager(PackType type) {
        this.type = type;
        this.resources = new MultiPackResourceManager(type, List.of());
    }

    public void registerReloadListener(ResourceManagerReloadListener listener) {
        listeners.add(listener);
    }

    /**
     * Listeners run at once on the calling thread and the old packs stay open, whereas the game
     * closes them and reloads through executors.
     */
    public void createReload(List<PackResources> packs) {
        resources = new MultiPackResourceManager(type, packs);
        for (ResourceManagerReloadListener listener : listeners) {
            listener.onResourceManagerReload(this);
        }
    }

    @Override
    public Optional<Resource> getResource(Identifier location) {
        return resources.getResource(location);
    }

    @Override
    public Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter) {
        return resources.listResources(path, filter);
    }
}
