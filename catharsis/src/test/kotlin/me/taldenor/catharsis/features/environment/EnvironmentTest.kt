/*
 * Tests the environmental attribute providers and modifier conditions decoded from JSON. A
 * provider either overrides the incoming value, applies a modifier to it with or without an
 * explicit type, or reads a value from a pack config file written to the Fabric config directory.
 * getValue takes the current value, a position and a null third argument. Conditions are constant,
 * tied to a loaded area, or an and of other conditions; the area ones need reload to load
 * test:everywhere first.
 */
package me.taldenor.catharsis.features.environment

import com.mojang.serialization.Codec
import kotlin.io.path.createDirectories
import kotlin.io.path.writeText
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFalse
import kotlin.test.assertNull
import kotlin.test.assertTrue
import me.taldenor.catharsis.fails
import me.taldenor.catharsis.features.environment.conditions.ConstantCondition
import me.taldenor.catharsis.features.environment.conditions.EnvironmentalAndCondition
import me.taldenor.catharsis.features.environment.conditions.EnvironmentalAreaCondition
import me.taldenor.catharsis.features.environment.conditions.EnvironmentalModifierCondition
import me.taldenor.catharsis.features.environment.provider.EnvironmentalAttributeProvider
import me.taldenor.catharsis.id
import me.taldenor.catharsis.read
import me.taldenor.catharsis.reload
import net.fabricmc.loader.api.FabricLoader
import net.minecraft.world.attribute.EnvironmentAttributes
import net.minecraft.world.phys.Vec3

class EnvironmentTest {
    private val pos = Vec3(0.5, 64.0, -3.5)

    @Test
    fun `providers override, modify with or without a type, or read the pack's config`() {
        // Writes catharsis/packs/sky.json in the config directory, which the config provider reads
        // by pack name.
        FabricLoader.getInstance().configDir.resolve("catharsis/packs").createDirectories()
            .resolve("sky.json").writeText("""{"color": 255, "name": "blue"}""")
        val sky = EnvironmentalAttributeProvider.createCodec(EnvironmentAttributes.SKY_COLOR).codec()
        // 1193046 is 0x123456, and it is returned whatever the input.
        assertEquals(0x123456, sky.read("""{"type": "override", "value": 1193046}""").getValue(0, pos, null))
        // With no type, the modified form is assumed: 0x11 plus 1122867 (0x112233) gives 0x112244.
        assertEquals(0x112244, sky.read("""{"modifier": "add", "argument": 1122867}""").getValue(0x000011, pos, null))
        assertEquals(7, sky.read("""{"type": "modified", "modifier": "override", "argument": 7}""").getValue(0, pos, null))
        assertEquals(255, sky.read("""{"type": "config", "pack": "sky", "id": "color"}""").getValue(0, pos, null))
        // name holds a string, not an int colour, so the provider gives null.
        assertNull(sky.read("""{"type": "config", "pack": "sky", "id": "name"}""").getValue(0, pos, null))
        // No pack file named none exists, so the result is null.
        assertNull(sky.read("""{"type": "config", "pack": "none", "id": "color"}""").getValue(0, pos, null))
        val clouds = EnvironmentalAttributeProvider.createCodec(EnvironmentAttributes.CLOUD_HEIGHT).codec()
        // Cloud height is a float, so 2 times 1.5 gives 3.
        assertEquals(3f, clouds.read("""{"modifier": "multiply", "argument": 1.5}""").getValue(2f, pos, null))
        // The same config provider that decodes for sky colour is refused for cloud height.
        assertTrue(clouds.fails("""{"type": "config", "pack": "sky", "id": "color"}"""))
        assertTrue(sky.fails("""{"type": "unknown"}"""))
    }

    @Test
    fun `conditions are true, false or an area, and and needs all of them`() {
        reload("areas/everywhere.json" to """{"type": "catharsis:always_true"}""")
        // Conditions are built for an int attribute, and applies takes the value and then the
        // position.
        val codec = EnvironmentalModifierCondition.createCodec(Codec.INT).codec()
        assertTrue(codec.read("""{"type": "true"}""").applies(1, pos))
        assertFalse(codec.read("""{"type": "false"}""").applies(1, pos))
        assertTrue(codec.read("""{"type": "area", "area": "test:everywhere"}""").applies(1, pos))
        assertFalse(codec.read("""{"type": "area", "area": "test:elsewhere"}""").applies(1, pos))
        assertTrue(codec.fails("""{"type": "unknown"}"""))
        val area = EnvironmentalAreaCondition(id("test:everywhere"))
        // The and condition also has an applies that takes only a position.
        assertTrue(EnvironmentalAndCondition(ConstantCondition.True, area).applies(pos))
        assertFalse(EnvironmentalAndCondition(ConstantCondition.True, ConstantCondition.False).applies(1, pos))
        // An and with no conditions is true.
        assertTrue(EnvironmentalAndCondition<Any>().applies(pos))
    }
}
