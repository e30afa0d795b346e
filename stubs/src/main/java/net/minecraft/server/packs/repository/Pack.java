// Stand-in for the game's Pack: how a pack is opened, and the reading of its pack.mcmeta overlays.
package net.minecraft.server.packs.repository;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.server.packs.PackLocationInfo;
import net.minecraft.server.packs.PackMetadataResources;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.resources.IoSupplier;
import org.jetbrains.annotations.Nullable;

public class Pack {
    public interface ResourcesSupplier {
        PackMetadataResources openMetadata(PackLocationInfo location);

        Stream<PackResources> openResources(PackLocationInfo location, Metadata metadata);
    }

    public record Metadata(List<String> overlays) {
    }

    // Null when the pack has no readable pack.mcmeta.
    public static @Nullable Metadata readPackMetadata(PackLocationInfo location, ResourcesSupplier supplier) {
        try (PackMetadataResources resources = supplier.openMetadata(location)) {
            IoSupplier<InputStream> mcmeta = resources.getRootResource("pack.mcmeta");
            if (mcmeta == null) {
                return null;
            }
            JsonObject json;
            try (InputStream stream = mcmeta.get()) {
                json = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            List<String> overlays = new ArrayList<>();
            if (json.has("overlays")) {
                // Every overlay entry is taken here, while the game keeps only those whose formats
                // include its own pack format.
                for (JsonElement entry : json.getAsJsonObject("overlays").getAsJsonArray("entries")) {
                    overlays.add(entry.getAsJsonObject().get("directory").getAsString());
                }
            }
            return new Metadata(overlays);
        } catch (IOException e) {
            return null;
        }
    }
}
