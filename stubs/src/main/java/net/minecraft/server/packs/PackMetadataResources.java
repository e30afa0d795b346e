// Stand-in for the game's PackMetadataResources: the root files (pack.mcmeta) of a pack.
package net.minecraft.server.packs;

import java.io.InputStream;
import net.minecraft.server.packs.resources.IoSupplier;
import org.jetbrains.annotations.Nullable;

public interface PackMetadataResources extends AutoCloseable {
    @Nullable IoSupplier<InputStream> getRootResource(String... elements);

    @Override
    void close();
}
