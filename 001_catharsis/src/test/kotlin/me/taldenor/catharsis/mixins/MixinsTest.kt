package me.taldenor.catharsis.mixins

import com.llamalad7.mixinextras.injector.wrapoperation.Operation
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertTrue
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.json
import me.taldenor.catharsis.start
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties
import net.minecraft.resources.Identifier
import org.lwjgl.sdl.SDLClipboard
import org.lwjgl.sdl.SDLHints
import org.lwjgl.sdl.SDLInit
import tech.evberio.skyblockapi.api.SkyBlockAPI
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent
import tech.evberio.skyblockapi.api.events.base.Subscription
import tech.evberio.skyblockapi.mixins.fixes.ClipboardManagerMixin

class MixinsTest {
    private object Posted {
        val events = mutableListOf<String>()

        @Subscription
        fun onEvent(event: SkyBlockEvent) {
            events += event.javaClass.simpleName
        }
    }

    private fun listed(config: String): List<Class<*>> {
        val json = json(javaClass.getResource("/$config")!!.readText()).asJsonObject
        return json["client"].asJsonArray.map { Class.forName(json["package"].asString + "." + it.asString) }
    }

    @Test
    fun `every mixin is listed in a config the mod names, and each bootstrap mixin posts its event`() {
        val configs = json(javaClass.getResource("/fabric.mod.json")!!.readText()).asJsonObject["mixins"].asJsonArray.map { it.asString }
        val mixins = configs.flatMap(::listed)
        assertTrue(ClipboardManagerMixin::class.java in mixins)
        start()
        SkyBlockAPI.eventBus.register(Posted)
        mixins.filter { it.packageName.endsWith(".bootstrap") }.forEach { mixin ->
            mixin.getDeclaredMethod("catharsis\$bootstrap", org.spongepowered.asm.mixin.injection.callback.CallbackInfo::class.java)
                .apply { isAccessible = true }.invoke(null, null)
        }
        assertEquals(
            listOf("ConditionalProperties", "ItemModels", "ItemTintSource", "NumericProperties", "SelectProperties").map { "Bootstrap${it}Event" },
            Posted.events.sorted(),
        )
        assertTrue(RangeSelectItemModelProperties.ID_MAPPER.codec(Identifier.CODEC).parse(com.mojang.serialization.JsonOps.INSTANCE, json("\"catharsis:pet_exp\"")).isSuccess)
    }

    @Test
    fun `text that ran out of memory is set again through a null-terminated UTF-8 buffer`() {
        SDLHints.SDL_SetHint(SDLHints.SDL_HINT_VIDEO_DRIVER, "dummy")
        assertTrue(SDLInit.SDL_Init(SDLInit.SDL_INIT_VIDEO))
        val fix = ClipboardManagerMixin::class.java.declaredMethods.single { it.name.endsWith("fixLargeClipboardText") }.apply { isAccessible = true }
        val outOfMemory = Operation<Boolean> { throw OutOfMemoryError() }
        assertEquals(true, fix.invoke(ClipboardManagerMixin(), "héllo wörld", outOfMemory))
        assertEquals("héllo wörld", SDLClipboard.SDL_GetClipboardText())
        assertEquals(false, fix.invoke(ClipboardManagerMixin(), "unused", Operation<Boolean> { false }))
        SDLInit.SDL_Quit()
    }
}
