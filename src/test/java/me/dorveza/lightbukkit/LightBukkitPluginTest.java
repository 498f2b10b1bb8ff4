package me.dorveza.lightbukkit;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

// Each test plays a session on the stand-in server; "= " lines are what it prints, without colours and chat name.
class LightBukkitPluginTest {

	/**
	 * Output is compared as one string, so every expected line must match in content and order,
	 * with nothing else printed between them.
	 */
	private void play(String session) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		Server server = new Server(new PrintStream(out, true, "UTF-8"));
		server.load(getClass().getClassLoader());
		// With the "= " lines removed only actions remain; the server runs them until the reader
		// is exhausted, since no session here sends stop.
		server.run(new BufferedReader(new StringReader(session.replaceAll("(?m)^= .*\n", ""))));
		// The expected text keeps the "= " lines without their prefix; the printed text loses each
		// § with the character after it and the plug-in's chat prefix, then each double space
		// becomes one.
		assertEquals(session.replaceAll("(?m)^(?!= ).*\n", "").replaceAll("(?m)^= ", ""),
				out.toString("UTF-8").replaceAll("\u00a7.|\\[LightBukkit] ", "").replace("  ", " "));
	}

	@Test
	void lightSaysWhetherLightModeIsOn() throws Exception {
		play("""
			join a
			a /light
			= [a] You don't have permission to do that!
			perm a lightbukkit.check
			a /light
			= [a] LightMode is disabled!
			perm a lightbukkit.toggle
			a /light on
			= [a] LightMode is now enabled!
			a /light
			= [a] LightMode is enabled!
			perm a lightbukkit.active
			a /light
			= [a] LightMode is forced on!
			= [a] LightMode is now disabled!
			= a level 0 at 0 0 0
			""");
	}

	@Test
	void lightOnShowsTheBlocksLightOnce() throws Exception {
		// Player a's level of 30 survives LightMode: list shows the block's 12 while it is on, and
		// disabling gives back 30.
		play("""
			setlight 0 0 0 12
			join a
			level a 30
			a /light on
			= [a] You don't have permission to do that!
			perm a lightbukkit.toggle
			a /light on
			= [a] LightMode is now enabled!
			a /light on
			= [a] LightMode was already enabled!
			list
			= a level 12 at 0 0 0
			perm a lightbukkit.active
			a /light on
			= [a] The server administrator has forced LightMode on!
			= [a] LightMode is now disabled!
			= a level 30 at 0 0 0
			""");
	}

	@Test
	void lightOffGivesEachPlayerTheirOwnLevelBack() throws Exception {
		play("""
			perm a lightbukkit.toggle
			perm b lightbukkit.toggle
			join a
			join b
			level a 10
			level b 20
			a /light on
			= [a] LightMode is now enabled!
			b /light on
			= [b] LightMode is now enabled!
			b /light off
			= [b] LightMode is now disabled!
			b /light off
			= [b] LightMode was already disabled!
			a /light off
			= [a] LightMode is now disabled!
			= a level 10 at 0 0 0
			= b level 20 at 0 0 0
			""");
	}

	@Test
	void wrongUseGetsTheUsage() throws Exception {
		play("""
			/light
			= [console] You have to be a player to excecute that command!
			= [console] /light [on|off]
			perm a lightbukkit.toggle
			join a
			a /light ON
			= [a] Invalid command syntax. Type: /info help
			= [a] /light [on|off]
			a /light on off
			= [a] Invalid command syntax. Type: /info help
			= [a] /light [on|off]
			= a level 0 at 0 0 0
			""");
	}

	@Test
	void joinShowsTheLightOnlyWhenForcedOn() throws Exception {
		play("""
			setlight 0 0 0 9
			perm a lightbukkit.active
			join a
			join b
			= a level 9 at 0 0 0
			= b level 0 at 0 0 0
			""");
	}

	@Test
	void moveShowsTheDestinationsLightInLightMode() throws Exception {
		// At 1 0 0, a (toggled on) and b (forced on) take the light of 4 while c keeps 0; on
		// disable only a returns to its own level of 0.
		play("""
			setlight 1 0 0 4
			perm a lightbukkit.toggle
			perm b lightbukkit.active
			join a
			join b
			join c
			a /light on
			= [a] LightMode is now enabled!
			move a 1 0 0
			move b 1 0 0
			move c 1 0 0
			list
			= a level 4 at 1 0 0
			= b level 4 at 1 0 0
			= c level 0 at 1 0 0
			= [a] LightMode is now disabled!
			= a level 0 at 1 0 0
			= b level 4 at 1 0 0
			= c level 0 at 1 0 0
			""");
	}

	@Test
	void disableRestoresOnlinePlayersAndSkipsOfflineOnes() throws Exception {
		// b quits while in LightMode, so it gets no disable message and the closing list shows a
		// only.
		play("""
			perm a lightbukkit.toggle
			perm b lightbukkit.toggle
			join a
			join b
			level a 30
			a /light on
			= [a] LightMode is now enabled!
			b /light on
			= [b] LightMode is now enabled!
			quit b
			= [a] LightMode is now disabled!
			= a level 30 at 0 0 0
			""");
	}

}
