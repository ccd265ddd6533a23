// Stand-in for the host class net.minecraft.client.CameraType: only the members the mod calls, doing plain work.
package net.minecraft.client;

public enum CameraType { FIRST_PERSON, THIRD_PERSON_BACK, THIRD_PERSON_FRONT }
