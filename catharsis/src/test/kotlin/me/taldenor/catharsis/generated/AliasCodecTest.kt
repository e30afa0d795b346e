/*
 * Tests the alias map codecs on JSON maps. A field may be read under any of its names, two names
 * present at once is an error, and writing uses the first name. The optional form gives empty when
 * no name is present and, once copied as lenient, also when the value fails to decode.
 */
package me.taldenor.catharsis.generated

import com.mojang.serialization.Codec
import com.mojang.serialization.JsonOps
import java.util.Optional
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import me.taldenor.catharsis.json

class AliasCodecTest {
    private val ops = JsonOps.INSTANCE

    /**
     * Turns JSON text into a MapLike that the map codecs decode directly.
     */
    private fun map(text: String) = ops.getMap(json(text)).getOrThrow()

    @Test
    fun `a value is read under any alias, two at once are refused, and it is written under the first`() {
        val codec = AliasMapCodec(listOf("color", "colour"), Codec.INT)
        assertEquals(5, codec.decode(ops, map("""{"colour": 5}""")).getOrThrow())
        // Both aliases present is refused even though each holds a valid int.
        assertTrue(codec.decode(ops, map("""{"color": 1, "colour": 2}""")).isError)
        assertTrue(codec.decode(ops, map("{}")).isError)
        assertEquals(json("""{"color": 5}"""), codec.codec().encodeStart(ops, 5).getOrThrow())
    }

    @Test
    fun `the optional one gives empty when absent, and when lenient on a bad value`() {
        // Starts strict, so a bad value is an error until the codec is copied as lenient.
        val codec = OptionalAliasMapCodec(listOf("a", "b"), false, Codec.INT)
        assertEquals(Optional.empty(), codec.decode(ops, map("{}")).getOrThrow())
        assertEquals(Optional.of(2), codec.decode(ops, map("""{"b": 2}""")).getOrThrow())
        assertTrue(codec.decode(ops, map("""{"a": 1, "b": 2}""")).isError)
        assertTrue(codec.decode(ops, map("""{"a": "x"}""")).isError)
        assertEquals(Optional.empty(), codec.copy(lenient = true).decode(ops, map("""{"a": "x"}""")).getOrThrow())
        assertEquals(json("""{"a": 2}"""), codec.codec().encodeStart(ops, Optional.of(2)).getOrThrow())
        // An empty optional writes no field.
        assertEquals(json("{}"), codec.codec().encodeStart(ops, Optional.empty()).getOrThrow())
    }
}
