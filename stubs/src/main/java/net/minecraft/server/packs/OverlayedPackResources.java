// Stand-in for the game's OverlayedPackResources: a pack whose overlays, the last first, take precedence over it.
package net.minecraft.server.packs;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import net.minecraft.resources.Identifier;
import net.minecraft.server.packs.resources.IoSupplier;
import org.jetbrains.annotations.Nullable;

public class OverlayedPackResources implements PackResources {
    private final PackResources primary;
    private final List<PackResources> packs = new ArrayList<>();

    public OverlayedPackResources(PackResources primary, List<PackResources> overlays) {
        this.primary = primary;
        packs.add(primary);
        packs.addAll(overlays);
    }

    @Override
    public @Nullable IoSupplier<InputStream> getRootResource(String... elements) {
        return primary.getRootResource(elements);
    }

    @Override
    public @Nullable IoSupplier<InputStream> getResource(PackType type, Identifier location) {
        for (int i = packs.size() - 1; i >= 0; i--) {
            IoSupplier<InputStream> resource = packs.get(i).getResource(type, location);
            if (resource != null) {
                return resource;
            }
        }
        return null;
    }

    @Override
    public void listResources(PackType type, String namespace, String path, ResourceOutput output) {
        Map<Identifier, IoSupplier<InputStream>> merged = new LinkedHashMap<>();
        for (PackResources pack : packs) {
            pack.listResources(type, namespace, path, merged::put);
        }
        merged.forEach(output);
    }

    @Override
    public Set<String> getNamespaces(PackType type) {
        Set<String> namespaces = new HashSet<>();
        for (PackResources pack : packs) {
            namespaces.addAll(pack.getNamespaces(type));
        }
        return namespaces;
    }

    @Override
    public void close() {
        packs.forEach(PackResources::close);
    }
}
