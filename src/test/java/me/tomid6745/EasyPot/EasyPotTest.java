/*
 * Drives the plug-in through the stub Server: each test enables it on a temporary plugins folder,
 * fires clicks written as text, then checks the potion given, the first message shown and the
 * balance left.
 */
package me.tomid6745.EasyPot;

import static org.junit.Assert.*;

import java.nio.file.*;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class EasyPotTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;

	/**
	 * Each call builds a new Server with empty balances and no listeners, but it reuses the same
	 * plugins folder, so a config.yml saved by one start is read by the next.
	 */
	private void start(boolean vault, boolean economy) throws Exception {
		server = new Server(vault, economy);
		server.load(plugins.getRoot());
	}

	@Test
	public void enableWritesThePricesAndChargesAnEditedOne() throws Exception {
		start(true, true);
		Path config = plugins.getRoot().toPath().resolve("EasyPot/config.yml");
		String text = new String(Files.readAllBytes(config));
		assertEquals("Invisibility: 50\nRegeneration: 40\nStrength: 30\nFireResistance: 20\nInstantHealth: 10\n", text);
		// Only the Invisibility price contains 50, so this edit sets it to 7; the second start
		// reads it, and an invisibility click at 100 then leaves 100 - 7 = 93.
		Files.write(config, text.replace("50", "7").getBytes());
		start(true, true);
		server.click("Steve 100 FERMENTED_SPIDER_EYE RIGHT_CLICK_AIR easypot.invis");
		assertEquals(93, server.balances.get("Steve"), 0);
	}

	@Test
	public void withoutVaultOrEconomyItIsDisabled() throws Exception {
		for (boolean vault : new boolean[] {false, true}) {
			// The first pass has an economy but no Vault; the second has Vault but no economy.
			start(vault, !vault);
			assertNull(server.getPluginManager().getPlugin("EasyPot"));
			assertTrue(server.click("Steve 100 GHAST_TEAR RIGHT_CLICK_AIR easypot.regen").getInventory().isEmpty());
		}
	}

	@Test
	public void eachIngredientBuysItsSplashPotionAtItsPrice() throws Exception {
		start(true, true);
		for (String row : new String[] {"FERMENTED_SPIDER_EYE invis INVISIBILITY 50", "GHAST_TEAR regen REGEN 40",
				"BLAZE_POWDER strength STRENGTH 30", "MAGMA_CREAM fireresistance FIRE_RESISTANCE 20",
				"SPECKLED_MELON instanthealth INSTANT_HEAL 10"}) {
			String[] words = row.split(" ");
			Player player = server.click("Steve 100 " + words[0] + " RIGHT_CLICK_AIR easypot." + words[1]);
			assertTrue(player.shown.get(0).contains("$" + words[3] + " Has been taken"));
			// Every click makes a fresh Player, so the inventory holds only this one potion.
			assertEquals("[1 SPLASH " + words[2] + " POTION]", player.getInventory().toString());
			// click resets the balance to 100 first, so balances do not add up across rows; for
			// example, the regen row expects 100 - 40 = 60.
			assertEquals(100 - Double.valueOf(words[3]), server.balances.get("Steve"), 0);
		}
	}

	@Test
	public void tooLittleMoneyNoPermissionAnotherItemOrABlockGiveAndTakeNothing() throws Exception {
		start(true, true);
		// Each line breaks one condition: 39 is below the 40 regen price, no permission is given,
		// a potion is held, or a block is clicked.
		for (String line : new String[] {"39 GHAST_TEAR RIGHT_CLICK_AIR easypot.regen", "100 GHAST_TEAR RIGHT_CLICK_AIR",
				"100 POTION RIGHT_CLICK_AIR easypot.regen", "100 GHAST_TEAR RIGHT_CLICK_BLOCK easypot.regen"}) {
			Player player = server.click("Steve " + line);
			assertTrue(player.getInventory().isEmpty() && player.shown.isEmpty());
			assertEquals(Double.valueOf(line.split(" ")[0]), server.balances.get("Steve"));
		}
	}
}
