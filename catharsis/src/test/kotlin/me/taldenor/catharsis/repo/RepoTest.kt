/*
 * Writes an item file into the repo folder under the config directory and registers a listener on
 * the SkyBlockAPI event bus. It then loads the repo and checks that the finish event gave the
 * listener that file back as JSON. It also checks that the event gives null for a path that was
 * never written.
 */
package me.taldenor.catharsis.repo

import kotlin.io.path.createDirectories
import kotlin.io.path.writeText
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import me.taldenor.catharsis.events.FinishRepoLoadEvent
import me.taldenor.catharsis.json
import net.fabricmc.loader.api.FabricLoader
import tech.evberio.skyblockapi.api.SkyBlockAPI
import tech.evberio.skyblockapi.api.events.base.Subscription

class RepoTest {
    private object Loaded {
        /**
         * Never cleared, so the final check expects exactly one event to have reached onLoaded.
         */
        var files = mutableListOf<Any?>()

        @Subscription
        fun onLoaded(event: FinishRepoLoadEvent) {
            files += event.getAsJson("items/hyperion.json")
        }
    }

    @Test
    fun `the repo loads its local copy, then posts FinishRepoLoadEvent`() {
        FabricLoader.getInstance().configDir.resolve("catharsis/repo/items").createDirectories()
            .resolve("hyperion.json").writeText("""{"name": "Hyperion"}""")
        SkyBlockAPI.eventBus.register(Loaded)
        CatharsisRemoteRepo.load()
        assertEquals(listOf<Any?>(json("""{"name": "Hyperion"}""")), Loaded.files)
        assertNull(FinishRepoLoadEvent.getAsJson("items/missing.json"))
    }
}
