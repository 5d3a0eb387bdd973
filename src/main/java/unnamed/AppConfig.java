package unnamed;

import javax.microedition.lcdui.Font;

/**
 * The app's settings: the screen size, the fonts and the names shown in the menus.
 */
public final class AppConfig
{
	/* Set by SplashCanvas before the menu is built. */
	public static int screenWidth;
	public static int screenHeight;

	public static Font menuFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public static Font defaultFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_SMALL);

	/* Filled by MenuCanvas.buildMainMenu. */
	public static String[] mainMenuItems;

	/* Only the first four categories have a description file. */
	public static String[] categoryNames = { "Sweet", "Snack", "Drink", "Main Course" };

	/* The dishes of each category, in the order of that category's description file. */
	public static String[][] dishNames = {
		{ "Gujiya", "Malpua", "Coconut Ladoo" },
		{ "Dahi Vada", "Mathri", "Aloo Tikki" },
		{ "Thandai", "Kanji", "Mango Lassi" },
		{ "Puran Poli", "Chole", "Dum Aloo" }
	};

	/* Each dish's description holds one "~" section per tab. */
	public static String[] detailTabs = { "Ingredients", "Method", "Tips" };
}
