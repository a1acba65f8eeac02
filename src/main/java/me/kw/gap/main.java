/*
 * Assigns players to groups by running a console command, and records each assignment in the
 * plugin config with the player's name as the key and the group as the value. onEnable registers
 * the class as its own listener, seeds and saves config defaults, and schedules the reloaders
 * task. The appoint and fire commands write entries, and alist reads them back by walking the
 * players Bukkit has on record. The prefix and no-permission strings from the config appear in
 * every reply.
 */
package me.kw.gap;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class main extends JavaPlugin implements Listener{

	
	public ChatColor RED = ChatColor.RED; 
	public ChatColor DARK_RED = ChatColor.DARK_RED; 
	public ChatColor GRAY = ChatColor.GRAY; 
	public ChatColor DARK_GRAY = ChatColor.DARK_GRAY; 
	public ChatColor GREEN = ChatColor.GREEN; 
	public ChatColor DARK_GREEN = ChatColor.DARK_GREEN; 
	public ChatColor YELLOW = ChatColor.YELLOW; 
	public ChatColor GOLD = ChatColor.GOLD; 
	/**
	 * PURPLE holds DARK_PURPLE and AQUA holds DARK_AQUA, so these two fields do not carry the
	 * colour their names suggest.
	 */
	public ChatColor PURPLE = ChatColor.DARK_PURPLE; 
	public ChatColor LIGHT_PURPLE = ChatColor.LIGHT_PURPLE; 
	public ChatColor BLACK = ChatColor.BLACK; 
	public ChatColor BLUE = ChatColor.BLUE; 
	public ChatColor DARK_BLUE = ChatColor.DARK_BLUE; 
	public ChatColor AQUA = ChatColor.DARK_AQUA; 
	public ChatColor WHITE = ChatColor.WHITE; 
	
	
	 
	@Override
	public void onEnable(){
	Bukkit.getPluginManager().registerEvents(this, this);
	
	Bukkit.getLogger().info(ChatColor.RED + "[GroupApointerPex] Developed By ExampleDev");
	Bukkit.broadcastMessage(ChatColor.RED + "[GroupApointerPex Developed By ExampleDev");
	
	// addDefault only fills keys that are absent. copyDefaults(true) followed by saveConfig writes
	// them to disk and keeps any values that are already there.
	getConfig().addDefault("prefix", "§6[GroupApointerPex]");
	getConfig().addDefault("noPermissionMessage", " &cYou do not have permission to use this command.");
	
	getConfig().options().copyDefaults(true);
	saveConfig();
	
	 // The first run comes after 20 ticks, which is one second at 20 ticks per second, with later
	 // attempts every 10 ticks.
	 reloaders.runTaskTimer(this, 20L, 10);
    
	}
	

	///////////////////////////////////////////////////////////////////////Events////////////////////////////
	
	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent e){

		// The prefix is sent as stored, so only section-sign codes like the one in its default
		// colour it here.
		if(e.getPlayer().hasPermission("essentials.*"))
		{
			e.getPlayer().sendMessage(getConfig().getString("prefix") + ChatColor.GOLD + " Coded And Developed By ExampleDev");
		}
	
		
	}
	
	@EventHandler
	public void onPlayerChatEvent(AsyncPlayerChatEvent e){
		
		
		// Every message starting with '>' is cancelled and reaches no one, matched keyword or not.
		// Only '>gapCheck' in any letter case gets a reply.
		if(e.getMessage().startsWith(">")){
			
			e.setCancelled(true);
			
			if(e.getMessage().equalsIgnoreCase(">gapCheck")){
				e.getPlayer().sendMessage(ChatColor.GOLD + "This server is running GroupApointerPex");
				Bukkit.broadcastMessage(getConfig().getString("prefix") + ChatColor.GOLD + "§2This server is now verified as an official GroupAppointerPEX user");
				
			}
			
		}
	}
	
///////////////////////////////////////////////////////////////////////Commands////////////////////////////
		
		public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
		{
			

		
		
			
			// A sender holding neither gmp.gmp nor gmp.* skips this block silently. The method
			// still returns true, so nothing is shown.
			if (cmd.getName().equalsIgnoreCase("gmp") && (sender.hasPermission("gmp.gmp") || sender.hasPermission("gmp.*")))
			{
				sender.sendMessage("==========Group Apointer Pex===========");
				sender.sendMessage("==========Created By ExampleDev========");
				sender.sendMessage("==============Version 1.2============");
				sender.sendMessage("=====================================");
				
				if(sender.hasPermission("gap.appoint")){
					sender.sendMessage("/appoint <user> <group>");
				}
				
				if(sender.hasPermission("gap.fire")){
					sender.sendMessage("/fire <user>");
				}
				
				if(sender.hasPermission("gap.list")){
					sender.sendMessage("/alist");
				}
				
				
			}
			
			
			if (cmd.getName().equalsIgnoreCase("appoint"))
			{
				
				if(sender.hasPermission("gap.appoint") || sender.hasPermission("gap.*")){
					
					// Arguments past the second are ignored. With fewer than two, only the usage
					// line is sent and nothing is changed.
					if(args.length < 2){
						
						sender.sendMessage(getConfig().getString("prefix") + RED + " Avaliable Arguments Are: /appint <user> <group>");
						
					}else{
							
						
						// The command runs as the console, so the sender's own rights in that
						// other plugin do not matter. Example: /appoint Alex mod dispatches 'pex
						// user Alex group set mod'.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + args[0] + " group set " + args[1]);
						sender.sendMessage(getConfig().getString("prefix") + " " + GREEN + args[0] + GREEN + "'s was appointed as a(n): " + args[1]);

						// Entries share the top level of the config with prefix and
						// noPermissionMessage. saveConfig writes them at once so they survive a
						// restart.
						getConfig().set(Bukkit.getOfflinePlayer(args[0]).getName(), args[1]);
						saveConfig();
						
	
			
					}
					
					
				}else{
					
					// Both strings get their & codes translated here, so the default's &c shows as
					// red.
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + ChatColor.translateAlternateColorCodes('&', getConfig().getString("noPermissionMessage")));
				
					return true;
					
				}
				
				
				
			}
			
			
			
			if (cmd.getName().equalsIgnoreCase("fire"))
			{
				if(sender.hasPermission("gap.fire") || sender.hasPermission("gap.*")){
					
					if(args.length < 1){
						
						sender.sendMessage(getConfig().getString("prefix") + RED + " Avaliable Arguments Are: /fire <user>");
						
					}else{
						
						
						
						// Firing stores the value 'default', which alist then treats as not
						// appointed.
						Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "pex user " + args[0] + " group set default");
						sender.sendMessage(getConfig().getString("prefix") + " " + RED + args[0] + RED + "'s was fired!");
						
	
						getConfig().set(Bukkit.getOfflinePlayer(args[0]).getName(), "default");
						saveConfig();
	
						
					}
					
				}else{
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + ChatColor.translateAlternateColorCodes('&', getConfig().getString("noPermissionMessage")));
				
					return true;
				}
				
			}
			
			
if (cmd.getName().equalsIgnoreCase("alist"))
			
			{
				
				if(sender.hasPermission("gap.list") || sender.hasPermission("gap.*")){
					
					

					
					sender.sendMessage(getConfig().getString("prefix") + GOLD + "Showing all appointed users:");
					

					
					
					
					// Only names returned by getOfflinePlayers are checked, so config keys for
					// other names are never listed.
					for (OfflinePlayer op : Bukkit.getOfflinePlayers())
				      	{
						
						// A player is shown only if their value exists and is not 'default',
						// 'Default' or the text 'null'. For example, Alex set to mod prints, while
						// Alex set to default does not.
						if(!"default".equals(getConfig().getString(op.getName())) && !"Default".equals(getConfig().getString(op.getName())) && getConfig().getString(op.getName()) != null && !"null".equals(getConfig().getString(op.getName()))){
							
								sender.sendMessage(getConfig().getString("prefix") + GREEN + " " + op.getName() + " is appointed as a(n): " + getConfig().getString(op.getName()));
							
						}
						
						
				      	}
				
				
					

					
					}else{
					
					sender.sendMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("prefix")) + ChatColor.translateAlternateColorCodes('&', getConfig().getString("noPermissionMessage")));
				 return true;
				 
				}
				
				
				
			}
			

			// Every path returns true, so Bukkit never falls back to printing the command's usage.
			return true;
		}
		
		
		  // Reloads the config once, then stops repeating
		  public BukkitRunnable reloaders = new BukkitRunnable(){
			  
		    // If reloadConfig throws, the exception is swallowed and the task is not cancelled. It
		    // then tries again every 10 ticks until a reload succeeds.
		    public void run(){
		     
		     try {
		    	 reloadConfig();
		    	
		    	 this.cancel();
		    	 
		    	 return;
		    	 
		     }catch (Exception e) {
		      return;
		     }
		     
		   }
		   
		  };
	
	}
