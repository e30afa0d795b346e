/*
 * Opens one .cats pack from disk and hands out CatsPackResources views over it for the game's pack
 * repository. The file is loaded once, when the supplier is constructed. Every metadata or
 * resource request then wraps that same CatsFile and differs only in its path prefix, so overlays
 * are subdirectories inside the one file rather than separate archives.
 */
package me.taldenor.catharsis.features.pack

import java.nio.file.Path
import java.util.stream.Stream
import java.util.zip.ZipFile
import me.taldenor.catharsis.Catharsis
import me.taldenor.cats.api.CatsFile
import net.minecraft.server.packs.OverlayedPackResources
import net.minecraft.server.packs.PackLocationInfo
import net.minecraft.server.packs.PackMetadataResources
import net.minecraft.server.packs.PackResources
import net.minecraft.server.packs.repository.Pack

class CatsResourceSupplier(path: Path) :
    Pack.ResourcesSupplier {
    /**
     * Failures are reported under this message; if the result is null, every view built below acts
     * as an empty pack.
     */
    private val file = Catharsis.runCatching("Failed to open cats pack at $path") {
        if (path.fileName.toString().endsWith(".zip")) {
            // For a .zip, only the pack.cats entry is used. It is read fully into memory so the
            // zip can be closed before the CatsFile is built from those bytes.
            ZipFile(path.toFile()).use { zip ->
                val entry = zip.getEntry("pack.cats")
                    ?: error(".cats.zip file at $path does not contain pack.cats")

                val data = zip.getInputStream(entry).use { stream ->
                    stream.readAllBytes()
                }

                CatsFile(data)
            }
        } else {
            // Any other path is handed to CatsFile directly as a raw .cats file.
            CatsFile(path)
        }
    }

    override fun openMetadata(location: PackLocationInfo): PackMetadataResources {
        return CatsPackResources(location, "/", file)
    }

    override fun openResources(
        location: PackLocationInfo,
        metadata: Pack.Metadata
    ): Stream<PackResources> {
        val primary = CatsPackResources(location, "/", file)
        // Each overlay name becomes a prefix, so overlay "v2" reads from "/v2/assets/...".
        val overlays = metadata.overlays()
            .map { overlay ->
                CatsPackResources(location, "/$overlay/", file)
            }
        // With no overlays, the primary view is returned unwrapped.
        return Stream.of(if (overlays.isEmpty()) primary else OverlayedPackResources(primary, overlays))
    }
}
