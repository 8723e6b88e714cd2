// Minecraft stand-in.
package net.minecraft.world.entity.boss;

import net.minecraft.world.entity.*;
import net.minecraft.world.entity.boss.enderdragon.*;

public class EnderDragonPart extends Entity {
	/**
	 * Takes only the parent; Minecraft's also takes a name and size.
	 */
	public EnderDragonPart(EnderDragon parentMob) { super(parentMob.getType(), parentMob.level()); }
}
