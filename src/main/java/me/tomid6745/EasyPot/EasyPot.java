/*
 * Sells splash potions for in-game money through the Vault economy. On enable, the plugin saves
 * its config, registers itself as an event listener and binds the shared static econ provider; if
 * Vault or an economy provider is missing, it disables itself. Each of the five handlers gets
 * every player interaction and acts only when the player holds its ingredient, has the matching
 * permission and right-clicks air. It then withdraws the price read from the config key for that
 * potion and, if the withdrawal succeeds, adds one splash potion to the inventory.
 */
package me.tomid6745.EasyPot;

import java.util.logging.Logger;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.Potion;
import org.bukkit.potion.PotionType;

public class EasyPot extends JavaPlugin implements Listener {
	
	/**
	 * Writes to the server's shared "Minecraft" logger; used only for the disable message.
	 */
	private static final Logger log = Logger.getLogger("Minecraft");
	/**
	 * Stays null until setupEconomy succeeds; every handler calls withdrawPlayer on it.
	 */
	public static Economy econ = null;
	
	/**
	 * Returns true only if the Vault plugin is loaded, an Economy service is registered and its
	 * provider is non-null; an early false leaves econ unchanged.
	 */
	private boolean setupEconomy() // Check if we have Vault (Needed for this Plugin)
	{
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer()
				.getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		econ = rsp.getProvider();
		return econ != null;
	}
	
	/**
	 * Placed before every purchase message: the gold plugin name in gray brackets.
	 */
	String prefix = ChatColor.GRAY + "[" + ChatColor.GOLD + "EasyPot" + ChatColor.GRAY + "] ";

	public void onEnable() { // ENABLE
		
		// Merges default values into the config and saves it, so the later getDouble and getString
		// price reads find values on disk.
		getConfig().options().copyDefaults(true); // Easy to make a config
		this.saveConfig();
		
		// Registers all five handlers below, before the Vault check runs.
		getServer().getPluginManager().registerEvents(this, this);

		// The return skips the rest of enable once the plugin has been disabled.
		if (!setupEconomy()) { // If no Vault, Disable the plugin
			log.severe(String.format("[%s] - Disabled due to no Vault dependency found!",
							getDescription().getName()));
			getServer().getPluginManager().disablePlugin(this);
			return;
		}

	}


                    /*                                             
                    *                       BEGIN EVENT HANDLERS                                         *
                    */
	
    @EventHandler
    public void onSpidereye(PlayerInteractEvent event) 
    {
        // The checks are nested: permission, then held item, then action. Only RIGHT_CLICK_AIR
        // passes, so left clicks and clicks on blocks are ignored.
        Player player = event.getPlayer();
        if(player.hasPermission("easypot.invis"))
        {
         if(player.getItemInHand().getType() == Material.FERMENTED_SPIDER_EYE)
         {
         	if(event.getAction().equals(Action.RIGHT_CLICK_AIR))
         	{
	            // Reads the price as a double from "Invisibility"; for example, a value of 25
	            // withdraws 25.0.
	            EconomyResponse r = econ.withdrawPlayer(player, this.getConfig().getDouble("Invisibility"));
	            // The potion and message are given only on a successful withdrawal, so a player
	            // without enough funds gets nothing and no message.
	            if(r.transactionSuccess())
	            {
        		// Shows the config value as written, as a string, rather than the parsed double
        		// that was charged.
        		player.sendMessage(prefix + "$" + this.getConfig().getString("Invisibility") 
         			+ " Has been taken from your account for transforming a Spidereye into invis potion!");
		        // Builds a splash variant of the potion type, then turns it into a stack of one.
		        Potion potion = new Potion(PotionType.INVISIBILITY); // Get the needed potion, a single splash potion
		        potion.setSplash(true);
		            
		        ItemStack item = potion.toItemStack(1);

		        player.getInventory().addItem(item);
	            // Resends the inventory to the client so the new potion shows at once.
	            player.updateInventory();
	            }
         	}
         }
     }
    }
    
    @EventHandler
    public void onGhastTear(PlayerInteractEvent event)
    {
        // Same flow as onSpidereye, with permission easypot.regen, a held Ghast Tear and price key
        // "Regeneration".
        Player player = event.getPlayer();
        if(player.hasPermission("easypot.regen"))
        {
         if(player.getItemInHand().getType() == Material.GHAST_TEAR)
         {
         	if(event.getAction().equals(Action.RIGHT_CLICK_AIR))
         	{
	            EconomyResponse r = econ.withdrawPlayer(player, this.getConfig().getDouble("Regeneration"));
	            if(r.transactionSuccess())
	            {
        		player.sendMessage(prefix + "$" + this.getConfig().getString("Regeneration") 
         			+ " Has been taken from your account for transforming a Ghast Tear into a Regeneration potion!");
		        Potion potion = new Potion(PotionType.REGEN); // Get the needed potion, a single splash potion
		        potion.setSplash(true);
		            
		        ItemStack item = potion.toItemStack(1);

		        player.getInventory().addItem(item);
	            player.updateInventory();
	            }
         	}
         }
     }
    }
    
    @EventHandler
    public void onBlazePowder(PlayerInteractEvent event)
    {
        // Same flow, with permission easypot.strength, Blaze Powder and price key "Strength".
        Player player = event.getPlayer();
        if(player.hasPermission("easypot.strength"))
        {
         if(player.getItemInHand().getType() == Material.BLAZE_POWDER)
         {
         	if(event.getAction().equals(Action.RIGHT_CLICK_AIR))
         	{
	            EconomyResponse r = econ.withdrawPlayer(player, this.getConfig().getDouble("Strength"));
	            if(r.transactionSuccess())
	            {
        		player.sendMessage(prefix + "$" + this.getConfig().getString("Strength") 
         			+ " Has been taken from your account for transforming a bit of Blaze Powder into a Strength potion!");
		        Potion potion = new Potion(PotionType.STRENGTH); // Get the needed potion, a single splash potion
		        potion.setSplash(true);
		            
		        ItemStack item = potion.toItemStack(1);

		        player.getInventory().addItem(item);
	            player.updateInventory();
	            }
         	}
         }
     }
    }
    
    @EventHandler
    public void onMagmaCream(PlayerInteractEvent event)
    {
        // Same flow, with permission easypot.fireresistance, Magma Cream and price key
        // "FireResistance".
        Player player = event.getPlayer();
        if(player.hasPermission("easypot.fireresistance"))
        {
         if(player.getItemInHand().getType() == Material.MAGMA_CREAM)
         {
         	if(event.getAction().equals(Action.RIGHT_CLICK_AIR))
         	{
	            EconomyResponse r = econ.withdrawPlayer(player, this.getConfig().getDouble("FireResistance"));
	            if(r.transactionSuccess())
	            {
        		player.sendMessage(prefix + "$" + this.getConfig().getString("FireResistance") 
         			+ " Has been taken from your account for transforming a bit of Magma Cream into a Fire Resistance potion!");
		        Potion potion = new Potion(PotionType.FIRE_RESISTANCE); // Get the needed potion, a single splash potion
		        potion.setSplash(true);
		            
		        ItemStack item = potion.toItemStack(1);

		        player.getInventory().addItem(item);
	            player.updateInventory();
	            }
         	}
         }
     }
    }
    
    @EventHandler
    public void onGlisteringMelon(PlayerInteractEvent event)
    {
        // Same flow, with permission easypot.instanthealth, a held SPECKLED_MELON and price key
        // "InstantHealth".
        Player player = event.getPlayer();
        if(player.hasPermission("easypot.instanthealth"))
        {
         if(player.getItemInHand().getType() == Material.SPECKLED_MELON)
         {
         	if(event.getAction().equals(Action.RIGHT_CLICK_AIR))
         	{
	            EconomyResponse r = econ.withdrawPlayer(player, this.getConfig().getDouble("InstantHealth"));
	            if(r.transactionSuccess())
	            {
        		player.sendMessage(prefix + "$" + this.getConfig().getString("InstantHealth") 
         			+ " Has been taken from your account for transforming a bit of Melon into a Instant Health potion!");
		        // INSTANT_HEAL is the splash instant health type given for the melon.
		        Potion potion = new Potion(PotionType.INSTANT_HEAL); // Get the needed potion, a single splash potion
		        potion.setSplash(true);
		            
		        ItemStack item = potion.toItemStack(1);

		        player.getInventory().addItem(item);
	            player.updateInventory();
	            }
         	}
         }
     }
    }
}
