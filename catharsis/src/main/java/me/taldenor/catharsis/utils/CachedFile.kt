/*
 * Builds a value from a file's text and caches it. The value is rebuilt when its time to live runs
 * out or when the file's modification time is newer than the last build. The supplier gets null
 * when the file is missing or cannot be read. The class can also be used as a property delegate.
 */
package me.taldenor.catharsis.utils

import java.nio.file.Files
import java.nio.file.Path
import kotlin.io.path.exists
import kotlin.io.path.readText
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

class CachedFile<Type>(
    private val path: Path,
    private val timeToLive: Duration = Duration.INFINITE,
    private val supplier: (file: String?) -> Type,
) {
    private val content = CachedValue(timeToLive) {
        if (path.exists()) {
            supplier(runCatching { path.readText() }.getOrNull())
        } else {
            supplier(null)
        }
    }
    /**
     * The modification time is cached for 2.5 seconds, so the disk is checked at most that often
     * and an edit may be noticed up to 2.5 seconds late.
     */
    private val lastModified = CachedValue(2.5.toDuration(DurationUnit.SECONDS)) {
        if (path.exists()) {
            runCatching { Files.getLastModifiedTime(path) }.getOrNull()?.toMillis()
        } else null
    }

    operator fun <This> getValue(thisRef: This, property: Any?) = getValue()
    fun getValue(): Type {
        // Reload the content when the file changed on disk after it was last read
        lastModified.getValue()?.let {
            val lastUpdated = content.lastUpdated.toEpochMilliseconds()
            // For example, content built at 1000 ms and a file modified at 1500 ms leads to
            // invalidation and a rebuild.
            if (lastUpdated < it) {
                content.invalidate()
            }
        }

        return content.getValue()
    }
}
