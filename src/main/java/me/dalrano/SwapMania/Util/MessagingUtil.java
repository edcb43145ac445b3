/*
 * Holds the plugin's chat message templates, one String field per message, behind plain getters
 * and setters. It also keeps the FileConfiguration it was built with. The class never fills its
 * fields from that configuration, so each message stays null until its setter is called. Callers
 * such as SignListeners fetch a template, replace "{arena}" with the arena name and translate '&'
 * colour codes before sending it.
 */
package me.dalrano.SwapMania.Util;

import org.bukkit.configuration.file.FileConfiguration;

public class MessagingUtil {
	private String joinGame;
	private String leaveGame;
	private String win;
	private String lose;
	private String arenaCreate;
	private String arenaRemove;
	private String arenaSetPoint;
	private String noPerms;
	private String alreadyIn;
	private String notIn;
	
	/**
	 * Kept only so getConfig can return it; nothing in this class reads from it.
	 */
	private FileConfiguration config;
	
	public MessagingUtil(FileConfiguration config){
		this.config = config;
	}
	public FileConfiguration getConfig(){
		return this.config;
	}
	
	//Must use .replace("{arena}", arena)
	
	public String getNoPerms(){
		return this.noPerms;
	}
	public void setNoPerms(String s){
		this.noPerms = s;
	}
	
	public String getJoinGame(){
		return this.joinGame;
	}
	
	public void setJoinGame(String s){
		this.joinGame = s;
	}
	
	public String getLeaveGame(){
		return this.leaveGame;
	}
	public void setLeaveGame(String s){
		this.leaveGame = s;
	}
	
	public String getWin(){
		return this.win;
	}
	public void setWin(String s){
		this.win = s;
	}
	
	public String getLose(){
		return this.lose;
	}
	public void setLose(String s){
		this.lose = s;
	}
	
	public String getArenaCreate(){
		return this.arenaCreate;
	}
	public void setArenaCreate(String s){
		this.arenaCreate = s;
	}
	
	/**
	 * The "ArenaDelete" accessor pair reads and writes the arenaRemove field.
	 */
	public String getArenaDelete(){
		return this.arenaRemove;
	}
	public void setArenaDelete(String s){
		this.arenaRemove = s;
	}
	
	public String getArenaSetPoint(){
		return this.arenaSetPoint;
	}
	public void setArenaSetPoint(String s){
		this.arenaSetPoint = s;
	}
	public String getAlreadyIn() {
		return alreadyIn;
	}
	public void setAlreadyIn(String alreadyIn) {
		this.alreadyIn = alreadyIn;
	}
	public String getNotIn() {
		return notIn;
	}
	public void setNotIn(String notIn) {
		this.notIn = notIn;
	}
}
