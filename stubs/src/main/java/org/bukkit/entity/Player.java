package org.bukkit.entity;

import java.net.InetSocketAddress;
import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;

/** Stand-in for the Bukkit API, which no registry serves: a player with an address, the permissions granted to it and its online state. */
public class Player extends LivingEntity
{
	private final String name;
	private final InetSocketAddress address;
	private final Set<String> permissions = new HashSet<String>();
	private boolean online = true;

	public Player(String name, InetSocketAddress address, Location location)
	{
		super(EntityType.PLAYER, location);
		this.name = name;
		this.address = address;
	}

	public String getName() { return name; }

	public InetSocketAddress getAddress() { return address; }

	public boolean hasPermission(String permission) { return permissions.contains(permission); }

	public void addPermission(String permission) { permissions.add(permission); }

	public boolean isOnline() { return online; }

	public void setOnline(boolean online) { this.online = online; }
}
