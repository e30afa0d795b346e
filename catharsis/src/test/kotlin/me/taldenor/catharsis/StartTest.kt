/*
 * Starts the mod through the loader, then posts a numeric properties event with a recording
 * callback.
 */
package me.taldenor.catharsis

import kotlin.test.Test
import kotlin.test.assertEquals
import me.taldenor.catharsis.events.BootstrapNumericPropertiesEvent
import net.minecraft.resources.Identifier

class StartTest {
    @Test
    fun `the launcher calls the entrypoint, which registers every module on the bus once`() {
        start()
        val registered = mutableListOf<Identifier>()
        // If the module were registered twice, each id would be recorded twice and the equality
        // would fail.
        BootstrapNumericPropertiesEvent { id, _ -> registered += id }.post()
        assertEquals(listOf("enchanted_book_level", "rune_level", "pet_exp", "pet_candy_used").map(Catharsis::id), registered)
    }
}
