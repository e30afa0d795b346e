// Stand-in for the game's ResourceManager: the files of a stack of packs, later packs winning.
package net.minecraft.server.packs.resources;

import java.util.Map;
import java.util.Optional;
import java.util.function.Predicate;
import net.minecraft.resources.Identifier;

public interface ResourceManager {
    Optional<Resource> getResource(Identifier location);

    // Every file under path/ in every namespace that passes the filter.
    Map<Identifier, Resource> listResources(String path, Predicate<Identifier> filter);
}
