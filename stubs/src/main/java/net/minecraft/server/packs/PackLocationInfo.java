// Stand-in for the game's PackLocationInfo: the id of a pack.
package net.minecraft.server.packs;

public record PackLocationInfo(String id) {
}
