/*
 * Checks CachedValue, which runs its loader once and then reuses the result, null included, until
 * invalidate() or a time to live runs out. Also checks CachedFile, which gives null for a missing
 * file and shows new contents only some time after the file changes.
 */
package me.taldenor.catharsis.utils

import java.nio.file.Files
import java.nio.file.Path
import java.nio.file.attribute.FileTime
import kotlin.io.path.writeText
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNull
import kotlin.time.Duration
import org.junit.jupiter.api.io.TempDir

class CachedTest {
    @Test
    fun `a value is kept, null too, until invalidated or past its time to live`() {
        var calls = 0
        // calls++.let { null } counts each call yet yields null, so one call for two reads shows
        // that null is cached too.
        val value = CachedValue { calls++.let { null } }
        value.getValue()
        value.getValue()
        assertEquals(1, calls)
        value.invalidate()
        value.getValue()
        assertEquals(2, calls)
        // With a zero time to live every read loads again, taking calls from 2 to 4.
        val expiring = CachedValue(Duration.ZERO) { calls++ }
        expiring.getValue()
        expiring.getValue()
        assertEquals(4, calls)
    }

    @Test
    fun `a file is read again once changed on disk, and a missing one gives null`(@TempDir dir: Path) {
        assertNull(CachedFile(dir.resolve("missing")) { it }.getValue())
        val path = dir.resolve("a.txt").apply { writeText("one") }
        val file = CachedFile(path) { it }
        assertEquals("one", file.getValue())
        path.writeText("two")
        Files.setLastModifiedTime(path, FileTime.fromMillis(System.currentTimeMillis() + 10_000))
        assertEquals("one", file.getValue())
        // The read just above still gave the old text despite the newer modification time; after
        // this 2.6-second sleep the new text comes back.
        Thread.sleep(2_600)
        assertEquals("two", file.getValue())
    }
}
