// Minecraft stand-in.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.*;
import net.minecraft.world.level.*;

public class Shulker extends Mob implements Enemy {
	public Shulker(EntityType<? extends Shulker> type, Level level) { super(type, level); }
}
