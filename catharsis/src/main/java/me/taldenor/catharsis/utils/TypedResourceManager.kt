/*
 * Loads JSON resources through a ResourceManager, passes each parsed element to a
 * TypedResourceParser and remembers the Result per identifier and parser. getOrLoad fills the
 * cache through load, and loadAll walks a directory through getOrLoad, so directory loads share
 * that cache.
 */
package me.taldenor.catharsis.utils

import com.google.gson.JsonElement
import kotlin.jvm.optionals.getOrNull
import me.taldenor.catharsis.Catharsis
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.resources.ResourceManager
import tech.evberio.skyblockapi.utils.json.Json

class TypedResourceManager(private val resources: ResourceManager) {
    /**
     * getOrPut treats a null entry as absent, so missing resources are looked up again, while
     * successes and failures stay cached.
     */
    private val cache = mutableMapOf<Pair<Identifier, TypedResourceParser<*>>, Result<*>?>()

    @Suppress("UNCHECKED_CAST")
    fun <T> getOrLoad(id: Identifier, parser: TypedResourceParser<T>): Result<T>? =
        cache.getOrPut(id to parser) { load(id, parser) } as Result<T>?

    private fun <T> load(id: Identifier, parser: TypedResourceParser<T>): Result<T>? {
        // Open or read errors return as failures, and a missing resource leaves element null.
        val element = resources.getResource(id).getOrNull()
            ?.let { resource -> runCatching { resource.open().use { with(Json) { it.readJson<JsonElement>() } } } }
            ?.onFailure { return Result.failure(it) }
            ?.getOrThrow()

        if (element != null) {
            return runCatching { parser.parse(element).getOrThrow() }
        }
        return null
    }

    /**
     * Every JSON file under [directory] that parses, keyed by its path below it without ".json"; a file
     * that fails is logged and left out.
     */
    fun <T> loadAll(directory: String, parser: TypedResourceParser<T>): Map<Identifier, T> =
        resources.listResources(directory) { it.path.endsWith(".json") }.keys.mapNotNull { file ->
            val id = Identifier.fromNamespaceAndPath(file.namespace, file.path.removePrefix("$directory/").removeSuffix(".json"))
            getOrLoad(file, parser)?.onFailure { Catharsis.warn("Failed to load $file", it) }?.getOrNull()?.let { id to it }
        }.toMap()
}
