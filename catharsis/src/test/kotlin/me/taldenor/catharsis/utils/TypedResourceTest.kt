/*
 * Builds a resource manager over one in-memory pack and checks TypedResourceManager. A parsed
 * result is cached per id and parser. Malformed JSON or a codec that does not fit gives a failed
 * result, and a resource absent from the pack gives null.
 */
package me.taldenor.catharsis.utils

import com.mojang.serialization.Codec
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.test.assertSame
import kotlin.test.assertTrue
import me.taldenor.catharsis.catsPack
import me.taldenor.catharsis.id
import me.taldenor.catharsis.utils.types.IntPredicate
import net.minecraft.server.packs.PackType
import net.minecraft.server.packs.resources.MultiPackResourceManager

class TypedResourceTest {
    @Test
    fun `a resource is parsed once per id and parser, a failure is a failed result and a missing one null`() {
        val pack = catsPack(mapOf("assets/ns/range.json" to """{"min": 1, "max": 2}""", "assets/ns/broken.json" to "{"))
        val manager = TypedResourceManager(MultiPackResourceManager(PackType.CLIENT_RESOURCES, listOf(pack)))
        val parser = TypedResourceParser(IntPredicate.CODEC)
        val range = manager.getOrLoad(id("ns:range.json"), parser)
        assertEquals(IntPredicate.Range(1, 2), range!!.getOrThrow())
        // A freshly made parser over the same codec still gets the identical cached object, so
        // parsers with equal codecs share one cache entry; a STRING codec on the same object gets
        // a new, failed parse.
        assertSame(range, manager.getOrLoad(id("ns:range.json"), TypedResourceParser(IntPredicate.CODEC)))
        assertTrue(manager.getOrLoad(id("ns:range.json"), TypedResourceParser(Codec.STRING))!!.isFailure)
        assertTrue(manager.getOrLoad(id("ns:broken.json"), parser)!!.isFailure)
        assertNull(manager.getOrLoad(id("ns:missing.json"), parser))
    }
}
