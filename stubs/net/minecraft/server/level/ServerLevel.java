// Stand-in for Minecraft; particles belong to the renderer.
package net.minecraft.server.level;

public class ServerLevel extends net.minecraft.world.level.Level {
	public ServerLevel() { super(false); }

	public void sendParticles(String type, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {}
}
