/*
 * Tests the .cats pack format through helpers that build packs from a map of paths to text. A pack
 * serves namespaced resources and root files, lists resources under a path at any depth, and names
 * its namespaces. Invalid paths and namespaces are skipped with a warning on stderr. Overlays
 * listed in pack.mcmeta win over the primary files, a .cats.zip is read through its pack.cats
 * entry, and a file that cannot be opened is logged and yields an empty pack.
 */
package me.taldenor.catharsis.features.pack

import java.nio.file.Path
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.io.path.outputStream
import kotlin.io.path.writeBytes
import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertNull
import me.taldenor.catharsis.captureErr
import me.taldenor.catharsis.cats
import me.taldenor.catharsis.catsPack
import me.taldenor.catharsis.id
import me.taldenor.catharsis.openPack
import me.taldenor.catharsis.read
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.PackType
import net.minecraft.server.packs.resources.IoSupplier
import org.junit.jupiter.api.io.TempDir

class CatsPackTest {
    private val assets = PackType.CLIENT_RESOURCES

    @Test
    fun `a pack serves resources, root resources, deep listings and namespaces, skipping bad names`() {
        // lateinit because these are assigned inside the captureErr lambda and read after it.
        lateinit var listed: Map<Identifier, IoSupplier<*>>
        lateinit var namespaces: Set<String>
        val pack = catsPack(
            mapOf(
                "pack.mcmeta" to "{}",
                "assets/ns/a.json" to "a",
                "assets/ns/deep/er/b.json" to "b",
                "assets/ns/deep/Bad.json" to "bad",
                "assets/Bad/c.json" to "c",
            ),
        )
        // The warnings about bad names come out while listing resources and reading namespaces, so
        // both calls run inside the capture.
        val warnings = captureErr {
            listed = mutableMapOf<Identifier, IoSupplier<*>>().also { out -> pack.listResources(assets, "ns", "deep") { id, supplier -> out[id] = supplier } }
            namespaces = pack.getNamespaces(assets)
        }
        assertEquals("a", pack.getResource(assets, id("ns:a.json"))!!.read())
        // A directory is not a resource, so asking for ns:deep gives null.
        assertNull(pack.getResource(assets, id("ns:deep")))
        assertNull(pack.getResource(assets, id("ns:missing.json")))
        assertEquals("{}", pack.getRootResource("pack.mcmeta")!!.read())
        // deep/Bad.json is skipped for its capital letter, so only the nested b.json is listed,
        // under its full path.
        assertEquals(listOf(id("ns:deep/er/b.json")), listed.keys.toList())
        assertEquals("b", listed.values.single().read())
        // Bad is dropped as a namespace name, leaving only ns.
        assertEquals(setOf("ns"), namespaces)
        assertContains(warnings, "Invalid path in .cats pack ns:deep/Bad.json")
        assertContains(warnings, "Non [a-z0-9_.-] character in namespace Bad")
    }

    @Test
    fun `overlays come before the primary`() {
        val pack = catsPack(
            mapOf(
                "pack.mcmeta" to """{"overlays": {"entries": [{"directory": "extra"}]}}""",
                "assets/ns/a.json" to "primary",
                "assets/ns/b.json" to "primary",
                "extra/assets/ns/a.json" to "overlay",
            ),
        )
        assertEquals("overlay", pack.getResource(assets, id("ns:a.json"))!!.read())
        // b.json has no overlay copy, so the primary file is used.
        assertEquals("primary", pack.getResource(assets, id("ns:b.json"))!!.read())
    }

    @Test
    fun `a cats zip is read through its pack cats`(@TempDir dir: Path) {
        val path = dir.resolve("p.cats.zip")
        // The zip holds only a pack.cats entry, whose bytes are a whole cats pack.
        ZipOutputStream(path.outputStream()).use {
            it.putNextEntry(ZipEntry("pack.cats"))
            it.write(cats(mapOf("assets/ns/a.json" to "zipped")))
        }
        assertEquals("zipped", openPack(path).getResource(assets, id("ns:a.json"))!!.read())
    }

    @Test
    fun `a broken file is logged and gives an empty pack`(@TempDir dir: Path) {
        // A short text that is not a valid pack, so opening it fails.
        val path = dir.resolve("broken.cats").apply { writeBytes("CATS!".toByteArray()) }
        // The broken file still opens, as a pack with no namespaces, and the failure goes to
        // stderr.
        val warnings = captureErr { assertEquals(setOf(), openPack(path).getNamespaces(assets)) }
        assertContains(warnings, "Failed to open cats pack at $path")
        val notZip = dir.resolve("empty.cats.zip")
        // A zip without pack.cats logs a warning that names the missing entry.
        ZipOutputStream(notZip.outputStream()).use { it.putNextEntry(ZipEntry("other")) }
        assertContains(captureErr { openPack(notZip) }, "does not contain pack.cats")
    }
}
