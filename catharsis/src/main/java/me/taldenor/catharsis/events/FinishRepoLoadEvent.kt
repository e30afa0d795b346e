/*
 * A singleton event that lets handlers read a named file from CatharsisRemoteRepo as JSON, or get
 * null.
 */
package me.taldenor.catharsis.events

import com.google.gson.JsonElement
import me.taldenor.catharsis.repo.CatharsisRemoteRepo
import tech.evberio.skyblockapi.api.events.base.SkyBlockEvent

object FinishRepoLoadEvent: SkyBlockEvent() {
    fun getAsJson(file: String): JsonElement? {
        // Nothing is cached here, so every call goes back to the repo.
        return CatharsisRemoteRepo.getFileContentAsJson(file)
    }
}
