package org.cocos2dx.cpp;

/**
 * Values that WayManager sets for the native game to read.
 */
public class CJni {
    public static WayManager lo_NoodleUml;
    public static int lo_StartManagedMissing = 0;
    public static int lo_PlwomenAdBatch = 0;
}
