// Stand-in for the Bukkit API: a block, with the light level that the stand-in server holds for it.
package org.bukkit.block;

public class Block {

	private final byte lightLevel;

	public Block(byte lightLevel) {
		this.lightLevel = lightLevel;
	}

	public byte getLightLevel() {
		return lightLevel;
	}

}
