/*
 * Static fields shared program-wide, holding run flags, dialog and filter names, panel and image
 * positions, drag-and-drop results and string tables. No instance is needed; every part of the
 * program sees the same values.
 */
package TalnoLix.Tools;

public class GUIIntermidiate {
	public static boolean StartRun;
	public static boolean CameraOccupied;
	public static boolean RunWebserver;
  public static String Configdir;
	public static String dirbegin;

	public static String DialogName;
	public static String FilterName;
	public static String FilterType;


	public static int JPanelX;
	public static int JPanelY;
	public static int JPanelYinv;
	public static int  ShowImagePosX;
	public static int ShowImagePosY;
	public static int ShowImageSizeX;
	public static int ShowImageSizeY;
	public static int KeyPressed;
	/**
	 * Show starts true; the other booleans start false and the ints start at 0.
	 */
	public static boolean Show=true;
	public static boolean DisableShow = false;
	public static int  JPanelX2;
	public static int JPanelY2;
	public static int JPanelY2inv;

	public static int Threads;

	public static int DropX;
	public static int DropY;
	public static String Dir;
	public static String FileName;
	public static boolean Dropped;
	public static boolean KeepAspect;
	public static boolean JPanelPressed;
	/**
	 * 5 rows of 2010 entries, each null until set.
	 */
	public static String[][] Memory = new String[5][2010];
	/**
	 * Allocated when the class loads: 100×60×5×30 = 900,000 references, all null until filled.
	 */
	public static String[][][][] PreLoaded = new String[100][60][5][30];
	public static int LoadedConfigs = 0;
	public static String[][] AllThreads = new String[1000][4];
}
