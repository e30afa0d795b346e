// Stand-in for the game's FolderRepositorySource: only its folder pack detector's look at one path, which the mod hooks.
package net.minecraft.server.packs.repository;

import java.nio.file.Path;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public class FolderRepositorySource {
    static class FolderPackDetector {
        // The game's folder and zip packs are not part of the stand-in, so it finds none of its own.
        public @Nullable Pack.ResourcesSupplier detectPackResources(Path path, List<?> foundSymLinks) {
            return null;
        }
    }
}
