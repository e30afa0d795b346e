/*
 * Checks the mixins by calling them through reflection. The mixin configs named in fabric.mod.json
 * are read and their client classes loaded. Each bootstrap mixin's static handler is called, and
 * the events it posts are caught by Posted. Two handlers are invoked directly: the clipboard fix,
 * with operations that throw or return false, on a live SDL video subsystem; and the pack
 * detector, with a CallbackInfoReturnable, on files in a temporary folder.
 */
package me.taldenor.catharsis.mixins

import com.llamalad7.mixinextras.injector.wrapoperation.Operation
import java.nio.file.Path
import kotlin.io.path.writeBytes
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertTrue
import me.taldenor.catharsis.Catharsis
import me.taldenor.catharsis.cats
import me.taldenor.catharsis.id
import me.taldenor.catharsis.json
import me.taldenor.catharsis.read
import me.taldenor.catharsis.start
import net.minecraft.client.renderer.item.properties.numeric.RangeSelectItemModelProperties
import net.minecraft.resources.Identifier
import net.minecraft.server.packs.PackLocationInfo
import net.minecraft.server.packs.PackType
import net.minecraft.server.packs.repository.Pack
import org.junit.jupiter.api.io.TempDir
import org.lwjgl.sdl.SDLClipboard
import org.lwjgl.sdl.SDLHints
import org.lwjgl.sdl.SDLInit
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable
import tech.evberio.skyblockapi.api.SkyBlockAPI
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent
import tech.evberio.skyblockapi.api.events.base.Subscription
import tech.evberio.skyblockapi.mixins.fixes.ClipboardManagerMixin

class MixinsTest {
    private object Posted {
        /**
         * Collects the simple class name of each SkyBlockEvent posted after registration.
         */
        val events = mutableListOf<String>()

        @Subscription
        fun onEvent(event: SkyBlockEvent) {
            events += event.javaClass.simpleName
        }
    }

    /**
     * Reads a mixin config from the classpath and loads each class listed under client, prefixed
     * with the config's package. Class.forName throws if a listed class is absent.
     */
    private fun listed(config: String): List<Class<*>> {
        val json = json(javaClass.getResource("/$config")!!.readText()).asJsonObject
        return json["client"].asJsonArray.map { Class.forName(json["package"].asString + "." + it.asString) }
    }

    @Test
    fun `every mixin is listed in a config the mod names, and each bootstrap mixin posts its event`() {
        val configs = json(javaClass.getResource("/fabric.mod.json")!!.readText()).asJsonObject["mixins"].asJsonArray.map { it.asString }
        val mixins = configs.flatMap(::listed)
        // ClipboardManagerMixin lives in the SkyBlockAPI package and is still expected among the
        // listed classes.
        assertTrue(ClipboardManagerMixin::class.java in mixins)
        // start runs before Posted is registered, so only events posted by the bootstrap calls
        // below are collected.
        start()
        SkyBlockAPI.eventBus.register(Posted)
        // Mixins in packages ending in .bootstrap declare a static catharsis$bootstrap handler,
        // called here with a null receiver and a null CallbackInfo.
        mixins.filter { it.packageName.endsWith(".bootstrap") }.forEach { mixin ->
            mixin.getDeclaredMethod("catharsis\$bootstrap", org.spongepowered.asm.mixin.injection.callback.CallbackInfo::class.java)
                .apply { isAccessible = true }.invoke(null, null)
        }
        // Sorted, because the order of the classes in the configs decides the order of posting.
        assertEquals(
            listOf("ConditionalProperties", "ItemModels", "ItemTintSource", "NumericProperties", "SelectProperties").map { "Bootstrap${it}Event" },
            Posted.events.sorted(),
        )
        // After the bootstrap, catharsis:pet_exp is a known id in the vanilla numeric property
        // mapper.
        assertTrue(RangeSelectItemModelProperties.ID_MAPPER.codec(Identifier.CODEC).parse(com.mojang.serialization.JsonOps.INSTANCE, json("\"catharsis:pet_exp\"")).isSuccess)
    }

    @Test
    fun `text that ran out of memory is set again through a null-terminated UTF-8 buffer`() {
        // The dummy video driver lets SDL start its video subsystem, which the clipboard calls
        // need.
        SDLHints.SDL_SetHint(SDLHints.SDL_HINT_VIDEO_DRIVER, "dummy")
        assertTrue(SDLInit.SDL_Init(SDLInit.SDL_INIT_VIDEO))
        val fix = ClipboardManagerMixin::class.java.declaredMethods.single { it.name.endsWith("fixLargeClipboardText") }.apply { isAccessible = true }
        // The wrapped operation throws OutOfMemoryError. The fix then sets the text itself,
        // returns true, and leaves the accented letters intact on the clipboard.
        val outOfMemory = Operation<Boolean> { throw OutOfMemoryError() }
        assertEquals(true, fix.invoke(ClipboardManagerMixin(), "héllo wörld", outOfMemory))
        assertEquals("héllo wörld", SDLClipboard.SDL_GetClipboardText())
        // When the wrapped operation returns false without throwing, that result is passed
        // through.
        assertEquals(false, fix.invoke(ClipboardManagerMixin(), "unused", Operation<Boolean> { false }))
        SDLInit.SDL_Quit()
    }

    @Test
    fun `a cats file in the resource pack folder is opened as a cats pack, any other path is left to the game`(@TempDir dir: Path) {
        // Found by the end of its name and made accessible so it can be called directly.
        val handler = PackDetectorMixin::class.java.declaredMethods.single { it.name.endsWith("detectCatsPack") }.apply { isAccessible = true }
        // Calls the handler with a path, an empty list and a cancellable callback, then returns
        // the callback so its return value and cancelled state can be checked.
        fun detect(path: Path) = CallbackInfoReturnable<Pack.ResourcesSupplier>("detectPackResources", true).also { handler.invoke(PackDetectorMixin(), path, listOf<Any>(), it) }
        // The file ends in .cats, so the returned supplier opens it as a cats pack.
        val supplier = detect(dir.resolve("p.cats").apply { writeBytes(cats(mapOf("assets/ns/a.json" to "served"))) }).returnValue
        val pack = supplier.openResources(PackLocationInfo("p.cats"), Pack.Metadata(listOf())).findFirst().get()
        assertEquals("served", pack.getResource(PackType.CLIENT_RESOURCES, id("ns:a.json"))!!.read())
        // A .zip path is not taken, so the callback stays uncancelled and the game handles the
        // path as usual.
        assertFalse(detect(dir.resolve("p.zip")).isCancelled)
    }
}
