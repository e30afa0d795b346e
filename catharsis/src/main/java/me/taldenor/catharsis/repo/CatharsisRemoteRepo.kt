/*
 * Reads every .json regular file under the repo folder into memory, keyed by its path relative to
 * that folder with / between parts, then posts FinishRepoLoadEvent. Lookups only read the map load
 * last built.
 */
package me.taldenor.catharsis.repo

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.nio.file.Files
import kotlin.io.path.exists
import kotlin.io.path.extension
import kotlin.io.path.isRegularFile
import kotlin.io.path.readText
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.events.FinishRepoLoadEvent
import net.fabricmc.loader.api.FabricLoader

/**
 * The repo's local copy, `config/catharsis/repo`: its JSON files by path below that folder.
 */
object CatharsisRemoteRepo {
    private var files: Map<String, JsonElement> = emptyMap()

    fun load() {
        val root = FabricLoader.getInstance().configDir.resolve("catharsis/repo")
        // The walk and every parse happen in one block, so a single bad file ends it and no file
        // from this load is kept; a null result becomes an empty map.
        files = Catharsis.runCatching("Failed to load the repo at $root") {
            if (!root.exists()) return@runCatching emptyMap()
            // The file list is gathered before parsing so the walk's stream is closed first;
            // root/items/a.json becomes the key items/a.json.
            Files.walk(root).use { paths -> paths.filter { it.isRegularFile() && it.extension == "json" }.toList() }
                .associate { root.relativize(it).joinToString("/") to JsonParser.parseString(it.readText()) }
        } ?: emptyMap()
        // Posted after files is replaced, even when the folder is absent or loading failed.
        FinishRepoLoadEvent.post()
    }

    /**
     * Keys keep the .json extension, so ask for items/a.json, not items/a.
     */
    fun getFileContentAsJson(file: String): JsonElement? = files[file]
}
