/*
 * Reloads with one valid and one broken area, checks that the broken one is reported on stderr and
 * left out while the valid one loads and matches, then reloads with nothing to show areas are not
 * kept across reloads.
 */
package me.taldenor.catharsis.features.area

import kotlin.test.Test
import kotlin.test.assertContains
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import me.taldenor.catharsis.captureErr
import me.taldenor.catharsis.id
import me.taldenor.catharsis.reload
import net.minecraft.core.BlockPos

class AreasTest {
    @Test
    fun `areas are loaded from the packs at each reload, a broken one left out`() {
        val warnings = captureErr {
            reload(
                "areas/hub/everywhere.json" to """{"type": "catharsis:always_true"}""",
                "areas/broken.json" to """{"type": "catharsis:unknown"}""",
            )
        }
        assertContains(warnings, "Failed to load test:catharsis/areas/broken.json")
        // The id drops areas/ and .json: areas/hub/everywhere.json in namespace test becomes
        // test:hub/everywhere.
        assertEquals(mapOf(id("test:hub/everywhere") to AlwaysTrueDefinition), Areas.loadedAreas)
        assertTrue(Areas.isInArea(BlockPos(1, 2, 3), id("test:hub/everywhere")))
        // An area that failed to load answers false rather than throwing.
        assertFalse(Areas.isInArea(BlockPos(1, 2, 3), id("test:broken")))
        reload()
        assertEquals(mapOf(), Areas.loadedAreas)
    }
}
