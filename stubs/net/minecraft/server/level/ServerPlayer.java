// Minecraft stand-in.
package net.minecraft.server.level;

import net.minecraft.world.entity.player.*;
import net.minecraft.world.level.*;

public class ServerPlayer extends Player {
	public ServerPlayer(ServerLevel level) { super(level); }
	public void setGameMode(GameType gameMode) {
		getAbilities().instabuild = gameMode == GameType.CREATIVE;
		getAbilities().flying &= getAbilities().instabuild;
	}
}
