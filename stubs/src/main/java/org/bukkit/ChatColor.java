// Stand-in for the Bukkit API: chat colours, each written as its colour code.
package org.bukkit;

public enum ChatColor {
	GOLD('6'), RESET('r'), RED('c'), GREEN('a');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

}
