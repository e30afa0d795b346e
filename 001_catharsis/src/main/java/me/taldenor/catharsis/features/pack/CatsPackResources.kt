package me.taldenor.catharsis.features.pack

import java.io.InputStream
import me.taldenor.catharsis.Catharsis
import me.taldenor.cats.api.CatsEntry
import me.taldenor.cats.api.CatsFile
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.AbstractPackResources
import net.minecraft.server.packs.PackLocationInfo
import net.minecraft.server.packs.PackResources
import net.minecraft.server.packs.PackType
import net.minecraft.server.packs.resources.IoSupplier

class CatsPackResources(
    location: PackLocationInfo,
    private val prefix: String = "/",
    private val file: CatsFile?,
) : AbstractPackResources(location) {
    /**
     * Plain concatenation, so the prefix must end with "/".
     */
    private fun getPathWithPrefix(path: String) = prefix + path
    override fun getRootResource(vararg elements: String?): IoSupplier<InputStream>? = getResource(elements.joinToString("/"))

    override fun getResource(
        type: PackType,
        location: Identifier,
    ): IoSupplier<InputStream>? = getResource(type.directory + "/" + location.namespace + "/" + location.path)

    private fun getResource(path: String): IoSupplier<InputStream>? {
        val entry = this.file?.getEntry(getPathWithPrefix(path)) as? CatsEntry.File ?: return null

        // The entry was found only if file is non-null, so the assertion holds; each call opens a
        // new stream.
        return IoSupplier { file!!.getInputStream(entry) }
    }

    override fun listResources(
        type: PackType,
        namespace: String,
        path: String,
        output: PackResources.ResourceOutput,
    ) {
        val prefix = getPathWithPrefix(type.directory + "/" + namespace + "/")
        // Directory entries are looked up with a trailing "/".
        val directory = this.file?.getEntry(prefix + path + "/") as? CatsEntry.Directory ?: return
        val folders = ArrayDeque<CatsEntry.Directory>()

        // Walk the directory tree breadth-first, reporting every file found
        folders.add(directory)
        while (folders.isNotEmpty()) {
            val currentDir = folders.removeFirst()

            currentDir.entries().forEach {
                when (val entry = it.value) {
                    is CatsEntry.Directory -> {
                        folders.add(entry)
                    }
                    is CatsEntry.File -> {
                        // Entry keys are full paths, so dropping the prefix leaves the path under
                        // the namespace: prefix "/assets/ns/" and key "/assets/ns/textures/a.png"
                        // give "textures/a.png".
                        val name = it.key.substring(prefix.length)
                        val key = Identifier.tryBuild(namespace, name)
                        if (key == null) {
                            Catharsis.warn("Invalid path in .cats pack $namespace:${it.key.removePrefix(prefix)}")
                            // A bad path skips only that file; the rest are still listed.
                            return@forEach
                        }

                        output.accept(key, IoSupplier { file!!.getInputStream(entry) })
                    }
                }
            }
        }
    }

    override fun getNamespaces(type: PackType): Set<String> {
        val prefix = getPathWithPrefix(type.directory + "/")
        val namespaces = mutableSetOf<String>()

        // No file or no type directory yields an empty set.
        val directory = this.file?.getEntry(prefix) as? CatsEntry.Directory ?: return namespaces
        directory.entries().forEach {
            if (it.value is CatsEntry.Directory) {
                // Keys like "/assets/ns/" become the bare namespace "ns".
                val namespace = it.key.removePrefix(prefix).removeSuffix("/")
                if (!Identifier.isValidNamespace(namespace)) {
                    Catharsis.warn("Non [a-z0-9_.-] character in namespace $namespace in .cats pack")
                    return@forEach
                }

                namespaces.add(namespace)
            }
        }

        return namespaces
    }

    override fun close() = Unit
}
