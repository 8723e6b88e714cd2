// Minecraft stand-in.
package net.minecraft.world.entity;

import java.util.concurrent.atomic.*;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.world.level.*;
import net.minecraft.world.level.levelgen.*;
import net.minecraft.world.phys.*;
import net.neoforged.neoforge.common.*;
import net.neoforged.neoforge.event.entity.*;

public abstract class Entity {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();
	private int id = ENTITY_COUNTER.incrementAndGet();
	private EntityType<?> type;
	private Level level;
	private RandomSource random = RandomSource.create();
	private CompoundTag persistentData = new CompoundTag();
	private EntityDimensions dimensions;
	private Vec3 position = Vec3.ZERO, deltaMovement = Vec3.ZERO;
	private float yRot, xRot;
	private boolean onGround, noGravity, removed, sprinting, shiftKeyDown, invisible;
	public double xOld, yOld, zOld, fallDistance;
	public int tickCount;
	public boolean horizontalCollision, verticalCollision, hurtMarked, wasTouchingWater, inLava;
	public Entity(EntityType<?> type, Level level) { this.type = type; this.level = level; this.dimensions = type.getDimensions(); }
	/**
	 * Unlike Minecraft's physics, this tick moves the entity by its raw motion with a flat 0.08
	 * gravity, no drag and no block collision. It lands wherever the next y would reach the
	 * motion-blocking heightmap and zeroes vertical motion there.
	 */
	public void tick() {
		xOld = getX();
		yOld = getY();
		zOld = getZ();
		tickCount++;
		Vec3 motion = deltaMovement;
		int surface = level.getHeight(Heightmap.Types.MOTION_BLOCKING, getBlockX(), getBlockZ());
		verticalCollision = onGround = getY() + motion.y <= surface;
		if (onGround) {
			fallDistance = 0;
			motion = new Vec3(motion.x, 0, motion.z);
		} else if (motion.y < 0)
			fallDistance -= motion.y;
		setPos(getX() + motion.x, Math.max(getY() + motion.y, surface), getZ() + motion.z);
		deltaMovement = noGravity ? motion : motion.add(0, -0.08, 0);
	}
	public int getId() { return id; }
	public EntityType<?> getType() { return type; }
	public Level level() { return level; }
	public RandomSource getRandom() { return random; }
	public CompoundTag getPersistentData() { return persistentData; }
	public double getX() { return position.x; }
	public double getY() { return position.y; }
	public double getZ() { return position.z; }
	public int getBlockX() { return (int) Math.floor(getX()); }
	public int getBlockZ() { return (int) Math.floor(getZ()); }
	public Vec3 position() { return position; }
	public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }
	public Vec3 getDeltaMovement() { return deltaMovement; }
	public void setDeltaMovement(Vec3 motion) { deltaMovement = motion; }
	public void setDeltaMovement(double x, double y, double z) { setDeltaMovement(new Vec3(x, y, z)); }
	public float getYRot() { return yRot; }
	public void setYRot(float yRot) { this.yRot = yRot; }
	public float getXRot() { return xRot; }
	public void setXRot(float xRot) { this.xRot = xRot; }
	public Vec3 getLookAngle() {
		double pitch = Math.toRadians(xRot), yaw = -Math.toRadians(yRot);
		return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}
	public float distanceTo(Entity other) { return (float) position.subtract(other.position).length(); }
	public float getBbWidth() { return dimensions.width(); }
	public float getBbHeight() { return dimensions.height(); }
	public AABB getBoundingBox() {
		double half = getBbWidth() / 2.0;
		return new AABB(getX() - half, getY(), getZ() - half, getX() + half, getY() + getBbHeight(), getZ() + half);
	}
	public void refreshDimensions() { dimensions = NeoForge.EVENT_BUS.post(new EntityEvent.Size(this, type.getDimensions())).getNewSize(); }
	public boolean onGround() { return onGround; }
	public boolean isNoGravity() { return noGravity; }
	public void setNoGravity(boolean noGravity) { this.noGravity = noGravity; }
	public boolean isInWater() { return wasTouchingWater; }
	public boolean isInLava() { return inLava; }
	public void resetFallDistance() { fallDistance = 0; }
	public boolean isSprinting() { return sprinting; }
	public void setSprinting(boolean sprinting) { this.sprinting = sprinting; }
	public boolean isShiftKeyDown() { return shiftKeyDown; }
	public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }
	public boolean isInvisible() { return invisible; }
	public void setInvisible(boolean invisible) { this.invisible = invisible; }
	public boolean isSpectator() { return false; }
	/**
	 * This and hasPassenger always report no riding, unlike Minecraft.
	 */
	public Entity getVehicle() { return null; }
	public boolean hasPassenger(Entity entity) { return false; }
	public void discard() { removed = true; }
	public boolean isRemoved() { return removed; }
	public boolean isAlive() { return !removed; }
}
