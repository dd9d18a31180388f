// Stand-in.
package net.minecraft.client;

public enum ParticleStatus { ALL, DECREASED, MINIMAL }
