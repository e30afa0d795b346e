// Stand-in for SkyBlockAPI's Json helper: reads JSON with gson.
package tech.evberio.skyblockapi.utils.json

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.InputStream

object Json {
    @PublishedApi
    internal val gson = Gson()

    inline fun <reified T> InputStream.readJson(): T = gson.fromJson(reader(), object : TypeToken<T>() {}.type)
}
