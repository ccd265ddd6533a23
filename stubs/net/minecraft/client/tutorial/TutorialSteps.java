// Stand-in for the host class net.minecraft.client.tutorial.TutorialSteps: only the members the mod calls, doing plain work.
package net.minecraft.client.tutorial;

public enum TutorialSteps { MOVEMENT, NONE }
