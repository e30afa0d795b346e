/*
 * Serves resource pack files out of one CatsFile by turning the game's pack lookups into entry
 * paths under a prefix. Single lookups, recursive listing and namespace discovery each build a
 * path from the prefix plus the pack type directory, then query the file's entries. A null file
 * makes every lookup find nothing, so a pack that failed to open behaves as an empty pack.
 */
package me.taldenor.catharsis.features.pack

import java.io.InputStream
import java.util.ArrayDeque
import me.taldenor.catharsis.Catharsis
import me.taldenor.cats.api.CatsEntry
import me.taldenor.cats.api.CatsFile
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.AbstractPackMetadataResources
import net.minecraft.server.packs.PackLocationInfo
import net.minecraft.server.packs.PackResources
import net.minecraft.server.packs.PackType
import net.minecraft.server.packs.resources.IoSupplier

/**
 * The prefix is joined to paths with no separator, so it needs its trailing slash: the default "/"
 * reads from the root, and an overlay uses "/name/".
 */
class CatsPackResources(
    location: PackLocationInfo,
    private val prefix: String = "/",
    private val file: CatsFile?,
) : AbstractPackMetadataResources(location), PackResources {

    private fun getPathWithPrefix(path: String) = "$prefix$path"

    /**
     * Root elements are joined with "/", so the single element "pack.mcmeta" is looked up at
     * prefix plus "pack.mcmeta".
     */
    override fun getRootResource(vararg elements: String): IoSupplier<InputStream>? {
        return this.getResource(elements.joinToString("/"))
    }

    override fun getResource(type: PackType, location: Identifier): IoSupplier<InputStream>? {
        // For example, client assets minecraft:textures/a.png becomes
        // "assets/minecraft/textures/a.png" before the prefix is added.
        return this.getResource("${type.directory}/${location.namespace}/${location.path}")
    }

    private fun getResource(path: String): IoSupplier<InputStream>? {
        return file?.getEntry(getPathWithPrefix(path))?.let {
            // A directory entry is not a readable resource, so it returns null just like a missing
            // entry.
            if (it !is CatsEntry.File) return null
            // The stream is opened lazily, only when the game invokes the supplier.
            IoSupplier { file.getInputStream(it) }
        }
    }

    override fun listResources(type: PackType, namespace: String, path: String, output: PackResources.ResourceOutput) {
        val dir = getPathWithPrefix("${type.directory}/$namespace/")
        // Directory lookups end with "/", as in getNamespaces; a missing entry or a file at this
        // path lists nothing.
        val entry = file?.getEntry("$dir$path/")

        (entry as? CatsEntry.Directory)?.let {
            // queue -> instead of recursive
            val queue = ArrayDeque<CatsEntry.Directory?>()
            // This is a breadth-first walk: subdirectories go on the queue, and pollFirst returns
            // null once the queue is empty, which ends the loop.
            var nextEntry: CatsEntry.Directory? = it
            while (nextEntry != null) {
                for ((name, entry) in nextEntry.entries()) {
                    when (entry) {
                        is CatsEntry.Directory -> {
                            queue.add(entry)
                        }

                        is CatsEntry.File -> {
                            // Entry names are cut at dir's length, so they carry the full prefixed
                            // path. With dir "/assets/minecraft/", the entry
                            // "/assets/minecraft/models/x.json" gives minecraft:models/x.json.
                            val result = Identifier.tryBuild(namespace, name.substring(dir.length))
                            if (result != null) {
                                output.accept(result, IoSupplier { file.getInputStream(entry) })
                            } else {
                                // A name that breaks identifier rules is logged and skipped, and
                                // the listing continues.
                                Catharsis.warn("Invalid path in .cats pack $namespace:${name.removePrefix(dir)}")
                            }
                        }

                        else -> {}
                    }
                }

                nextEntry = queue.pollFirst()
            }
        }
    }

    override fun getNamespaces(type: PackType): Set<String> {
        val path = getPathWithPrefix("${type.directory}/")
        val entry = file?.getEntry(path)

        val namespaces = mutableSetOf<String>()
        (entry as? CatsEntry.Directory)?.let {
            // Only direct child directories count as namespaces; loose files under the type
            // directory are ignored.
            for ((name, _) in it.entries().filter { it.value is CatsEntry.Directory }) {
                // With path "/assets/", the entry "/assets/minecraft/" yields "minecraft".
                val namespace = name.removePrefix(path).removeSuffix("/")
                if (Identifier.isValidNamespace(namespace)) {
                    namespaces.add(namespace)
                } else {
                    Catharsis.warn("Non [a-z0-9_.-] character in namespace $namespace in .cats pack")
                }
            }
        }
        // The set is empty when the type directory is missing or is not a directory.
        return namespaces
    }

    /**
     * There is nothing to release here; the CatsFile is shared with every other instance that
     * CatsResourceSupplier builds.
     */
    override fun close() {}
}
