/*
 * Stateless helpers built around one shared Random, Location text conversion and int parsing.
 */
package me.dalrano.SwapMania.Util;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;

public class Utils {
	private static final Random random = new Random();

	/**
	 * max is exclusive and min inclusive.
	 */
	public static int randomInt(int max, int min){
		// max - min must be positive or nextInt throws; randomInt(5, 2) is nextInt(3) + 2, which
		// gives 2, 3 or 4.
		return random.nextInt(max - min) + min;
	}
	/**
	 * Writes world;x;y;z;yaw;pitch. A null location gives null.
	 */
	public static String LocationConverter(Location loc){
		if(loc == null){
			return null;
		}
		return loc.getWorld().getName()+";"+loc.getX()+";"+loc.getY()+";"+loc.getZ()+";"+loc.getYaw()+";"+loc.getPitch();
	}
	public static Location StringLocConverter(String s){
		if(s == null){
			return null;
		}
		// Needs all six fields in the order LocationConverter writes them; a world name that is
		// not loaded leaves the world null.
		String[] p = s.split(";");
		return new Location(Bukkit.getWorld(p[0]), Double.valueOf(p[1]), Double.valueOf(p[2]), Double.valueOf(p[3]), Float.valueOf(p[4]), Float.valueOf(p[5]));
	}
	public static boolean isInteger(String s){
		try {
			Integer.parseInt(s);
			return true;
		}
		catch (NumberFormatException e){
			return false;
		}
	}
}
