// Stand-in for the game's PackDetector: only its look at one path of the pack folder, which the mod hooks.
package net.minecraft.server.packs.repository;

import java.nio.file.Path;
import java.util.List;
import org.jetbrains.annotations.Nullable;

public abstract class PackDetector<T> {
    // The game's folder and zip packs are not part of the stand-in, so it finds none of its own.
    public @Nullable T detectPackResources(Path path, List<?> foundSymLinks) {
        return null;
    }
}
