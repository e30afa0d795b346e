/*
 * Hands back each pack's config as a JSON object, through one CachedFile per pack name that is
 * made on first request and kept in a map.
 */
package me.taldenor.catharsis.features.pack.config

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import me.taldenor.catharsis.utils.CachedFile
import net.fabricmc.loader.api.FabricLoader

/**
 * The user's config of each pack, `config/catharsis/packs/<pack>.json`, read again when it changes.
 */
object PackConfigHandler {
    private val configs = mutableMapOf<String, CachedFile<JsonObject>>()

    fun getConfig(pack: String): JsonObject = configs.getOrPut(pack) {
        // Null text, text that is not valid JSON, or JSON that is not an object each give an empty
        // JsonObject rather than an error.
        CachedFile(FabricLoader.getInstance().configDir.resolve("catharsis/packs/$pack.json")) { file ->
            file?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()
        }
    }.getValue()
}
