// Stand-in for the Fabric loader's Knot client launcher: calls the client entrypoints of every fabric.mod.json
// on the classpath, nothing else (no mixins, no game).
package net.fabricmc.loader.impl.launch.knot

import com.google.gson.JsonParser
import java.lang.reflect.Modifier
import net.fabricmc.api.ClientModInitializer

object KnotClient {
    @JvmStatic
    fun main(args: Array<String>) {
        val loader = KnotClient::class.java.classLoader
        for (url in loader.getResources("fabric.mod.json")) {
            val json = url.openStream().reader().use(JsonParser::parseReader).asJsonObject
            val client = json.getAsJsonObject("entrypoints")?.getAsJsonArray("client") ?: continue
            for (entry in client) {
                // An object entry may name an "adapter"; a Kotlin object is handled by its INSTANCE field.
                val name = if (entry.isJsonObject) entry.asJsonObject["value"].asString else entry.asString
                val cls = Class.forName(name, true, loader)
                val instance = cls.fields.find { it.name == "INSTANCE" && Modifier.isStatic(it.modifiers) }?.get(null)
                    ?: cls.getDeclaredConstructor().newInstance()
                (instance as ClientModInitializer).onInitializeClient()
            }
        }
    }
}
