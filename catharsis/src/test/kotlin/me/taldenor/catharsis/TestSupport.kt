/*
 * Gives tests one path from JSON text to live game state: the client is started once through the
 * loader, file maps are written as CATS bytes to a temp file, opened with CatsResourceSupplier,
 * and fed to a resource reload. Smaller helpers parse JSON with codecs, build item stacks and
 * capture what is written to stderr.
 */
package me.taldenor.catharsis

import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.PrintStream
import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.writeBytes
import me.taldenor.catharsis.features.pack.CatsResourceSupplier
import net.fabricmc.loader.impl.launch.knot.KnotClient
import net.minecraft.client.Minecraft
import net.minecraft.core.component.DataComponents
import net.minecraft.network.chat.Component
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.PackLocationInfo
import net.minecraft.server.packs.PackResources
import net.minecraft.server.packs.repository.Pack
import net.minecraft.server.packs.resources.IoSupplier
import net.minecraft.world.item.Item
import net.minecraft.world.item.ItemStack
import net.minecraft.world.item.Items
import net.minecraft.world.item.component.CustomData

/**
 * lazy runs KnotClient.main on the first start() only; later calls return the stored result.
 */
private val started by lazy { KnotClient.main(emptyArray()) }

/** Starts the mod once, as the loader does. */
fun start() = started

fun json(text: String): JsonElement = JsonParser.parseString(text)

/**
 * getOrThrow throws on a decode error, so a bad test input fails with the codec's message.
 */
fun <T> Codec<T>.read(text: String): T = parse(JsonOps.INSTANCE, json(text)).getOrThrow()

/**
 * True when decoding fails, for tests that expect a rejection.
 */
fun <T> Codec<T>.fails(text: String) = parse(JsonOps.INSTANCE, json(text)).isError

fun id(text: String) = Identifier.parse(text)

/**
 * Reads the whole stream as UTF-8 text and closes it.
 */
fun IoSupplier<*>.read() = (get() as java.io.InputStream).use { String(it.readAllBytes()) }

/**
 * Defaults to paper; data must be a JSON object, since asJsonObject throws for anything else.
 */
fun stack(name: String? = null, data: String? = null, item: Item = Items.PAPER) = ItemStack(item).apply {
    name?.let { set(DataComponents.CUSTOM_NAME, Component.literal(it)) }
    data?.let { set(DataComponents.CUSTOM_DATA, CustomData(json(it).asJsonObject)) }
}

/** The stand-in reader's container: "CATS", a count, then each file's path, length and bytes. */
fun cats(files: Map<String, String>): ByteArray = ByteArrayOutputStream().also { bytes ->
    DataOutputStream(bytes).use { out ->
        out.writeBytes("CATS")
        // The count comes before the entries so a reader knows how many to read.
        out.writeInt(files.size)
        files.forEach { (path, text) ->
            out.writeUTF(path)
            // The length is the UTF-8 byte count, not the character count: "é" gives 2, not 1.
            out.writeInt(text.toByteArray().size)
            out.write(text.toByteArray())
        }
    }
}.toByteArray()

/** Opens a pack file the way the game does: its metadata first, then its resources. */
fun openPack(path: Path): PackResources {
    val supplier = CatsResourceSupplier(path)
    val location = PackLocationInfo(path.fileName.toString())
    // A null metadata is replaced by an empty Metadata so opening goes on; findFirst().get()
    // throws if no resources come back.
    return supplier.openResources(location, Pack.readPackMetadata(location, supplier) ?: Pack.Metadata(listOf())).findFirst().get()
}

/**
 * Each call writes a new temp file ending in .cats.
 */
fun catsPack(files: Map<String, String>): PackResources =
    openPack(Files.createTempFile("pack", ".cats").apply { writeBytes(cats(files)) })

/** Reloads the game's resources from one pack holding these files under assets/test/catharsis/. */
fun reload(vararg files: Pair<String, String>) {
    // Starting first gives Minecraft.getInstance() a running client to return.
    start()
    // "areas/x.json" becomes assets/test/catharsis/areas/x.json; with no files, the reload uses an
    // empty pack.
    Minecraft.getInstance().resourceManager.createReload(listOf(catsPack(files.associate { "assets/test/catharsis/${it.first}" to it.second })))
}

inline fun captureErr(block: () -> Unit): String {
    val old = System.err
    val out = ByteArrayOutputStream()
    // Autoflush pushes each println into the buffer before it is read.
    System.setErr(PrintStream(out, true))
    try {
        block()
    } finally {
        System.setErr(old)
    }
    // Decoded with the platform default charset.
    return out.toString()
}
