// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.world.level.*;

public class ServerLevel extends Level {
	private GameRules gameRules = new GameRules();
	public ServerLevel(int surface) { super(false, surface); }
	public GameRules getGameRules() { return gameRules; }
}
