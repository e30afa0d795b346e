// Stand-in for the .cats reader (CatsFile, CatsEntry). Own container format, big-endian as java.io.DataOutput writes it:
// the 4 bytes "CATS", an int file count, then per file a writeUTF path relative to the root ("assets/x/a.png"),
// an int length and that many bytes. Entries are keyed by full path ("/assets/x/a.png"); directories end in "/".
package me.taldenor.cats.api

import java.io.ByteArrayInputStream
import java.io.DataInputStream
import java.io.EOFException
import java.io.InputStream
import java.nio.file.Files
import java.nio.file.Path

sealed class CatsEntry {
    class File internal constructor(internal val data: ByteArray) : CatsEntry()

    class Directory internal constructor() : CatsEntry() {
        internal val children = LinkedHashMap<String, CatsEntry>()

        fun entries(): Map<String, CatsEntry> = children
    }
}

class CatsFile(data: ByteArray) {
    private val entries = HashMap<String, CatsEntry>()

    constructor(path: Path) : this(Files.readAllBytes(path))

    init {
        val root = CatsEntry.Directory()
        entries["/"] = root
        val input = DataInputStream(ByteArrayInputStream(data))
        check(String(input.readNBytes(4)) == "CATS") { "Not a .cats file" }
        repeat(input.readInt()) {
            val path = "/" + input.readUTF()
            val length = input.readInt()
            val bytes = input.readNBytes(length)
            if (bytes.size != length) throw EOFException("Truncated .cats file at $path")
            var dir = root
            var end = path.indexOf('/', 1)
            while (end >= 0) {
                val key = path.substring(0, end + 1)
                dir = dir.children.getOrPut(key) { CatsEntry.Directory().also { entries[key] = it } } as CatsEntry.Directory
                end = path.indexOf('/', end + 1)
            }
            val file = CatsEntry.File(bytes)
            dir.children[path] = file
            entries[path] = file
        }
    }

    fun getEntry(path: String): CatsEntry? = entries[path]

    fun getInputStream(entry: CatsEntry.File): InputStream = ByteArrayInputStream(entry.data)
}
