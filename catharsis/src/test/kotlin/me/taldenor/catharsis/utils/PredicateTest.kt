/*
 * Reads IntPredicate and FloatPredicate through their codecs from a min/max object, a single
 * number or a list. It checks membership with the in operator and, for ints, the values the
 * predicate iterates. Text that is not a number fails to decode.
 */
package me.taldenor.catharsis.utils

import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import me.taldenor.catharsis.fails
import me.taldenor.catharsis.read
import me.taldenor.catharsis.utils.types.FloatPredicate
import me.taldenor.catharsis.utils.types.IntPredicate

class PredicateTest {
    /**
     * Drains the predicate's iterator into a list so tests can compare the values it yields.
     */
    private fun IntPredicate.values() = iterator().asSequence().toList()

    @Test
    fun `int predicates read a range, one value or a list`() {
        val range = IntPredicate.CODEC.read("""{"min": 1, "max": 3}""")
        assertEquals(listOf(1, 2, 3), range.values())
        assertTrue(3 in range)
        assertFalse(4 in range)
        assertEquals(listOf(5), IntPredicate.CODEC.read("5").values())
        // Compared as a set, so neither the order of the list nor the repeated 2 is checked.
        assertEquals(setOf(1, 2), IntPredicate.CODEC.read("[2, 1, 2]").values().toSet())
        assertTrue(IntPredicate.CODEC.fails("\"x\""))
    }

    @Test
    fun `float predicates read a range or values`() {
        val range = FloatPredicate.CODEC.read("""{"min": 0.5, "max": 1.5}""")
        assertTrue(1.5f in range)
        assertFalse(2f in range)
        assertTrue(0.25f in FloatPredicate.CODEC.read("[0.25, 4]"))
        assertFalse(1f in FloatPredicate.CODEC.read("0.25"))
    }

    @Test
    fun `a range with min above max holds nothing`() {
        // Range(3, 1) has its min above its max; it is expected to match nothing and iterate
        // nothing, not to be swapped into 1..3.
        assertFalse(2 in IntPredicate.Range(3, 1))
        assertEquals(listOf(), IntPredicate.Range(3, 1).values())
        assertFalse(2f in FloatPredicate.Range(3f, 1f))
    }
}
